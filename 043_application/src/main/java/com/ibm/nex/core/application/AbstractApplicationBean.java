package com.ibm.nex.core.application;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Base of the beans of an application's Spring context that need the context itself.
 */
public abstract class AbstractApplicationBean 
	implements ApplicationContextAware 
{
	private ApplicationContext applicationContext;

	public void setApplicationContext(ApplicationContext applicationContext) 
		throws BeansException 
	{
		// Spring sets this while the bean is initialized. Before that, getApplicationContext
		// returns null.
		this.applicationContext = applicationContext;
	}

	/**
	 * <p>Return the application context that created this bean</p>
	 * 
	 * @return the application context
	 */
	protected ApplicationContext getApplicationContext()
	{
		return applicationContext;
	}
}
