/*
 * Base for datastore environment providers that hold a Spring application context: doInit loads it
 * from resources/applicationContext.xml on the classpath and doDestroy drops the reference, while
 * subclasses supply initializeEnvironment and destroyEnvironment.
 */
package com.ibm.nex.propagation.component.store;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class AbstractDatastoreEnvironmentProvider  {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: $";
	
	protected ApplicationContext applicationContext;
	
	public abstract void initializeEnvironment(final String name);
	
	public abstract void destroyEnvironment();
	
	public void doInit() {
		// Each call builds a new context, so calling doInit twice replaces the first one.
		applicationContext = new ClassPathXmlApplicationContext("resources/applicationContext.xml");
		
		if (applicationContext == null) {
            throw new IllegalArgumentException("The 'applicationContext' is null");
        }	
	}
	
	public void doDestroy() {
		// Only clears the reference; getApplicationContext returns null after this until doInit
		// runs again.
		applicationContext = null;
	}
	
	public ApplicationContext getApplicationContext() {
		return applicationContext;
	}
	
	protected void init() {
	}

	protected void destroy() {
	}
}
