/*
 * Loads a Spring context from /META-INF/ApplicationBeanTest.xml on the classpath, fetches the bean
 * named "dummy" and checks that it reports the same context that created it.
 */
package com.ibm.nex.core.application;

import junit.framework.TestCase;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * <p>The test driver for the {@link AbstractApplicationBean} class.</p>
 * 
 *
 */
public class ApplicationBeanTest 
	extends TestCase 
{
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * <p>Test normal operation</p>
	 * 
	 */
	public void testNormalOperation()
	{
		ApplicationContext applicationContext = 
			new ClassPathXmlApplicationContext("/META-INF/ApplicationBeanTest.xml");
		DummyBean bean = (DummyBean)applicationContext.getBean("dummy");
		
		assertNotNull(bean);
		// assertSame compares identity, so a different context with equal content would still
		// fail.
		assertSame(applicationContext, bean.getApplicationContext());
	}
	
}
