package com.ibm.nex.core.osgi;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;

/**
 * Simple service implementation of {@link CompositeOneService}.
 * 
 */
public class DefaultCompositeOneService extends AbstractLifecycle implements
		CompositeOneService {

	/**
	 * Composite service that delegates to a SimpleService. The SimpleService must be set before
	 * init.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private SimpleService simpleService;

	public SimpleService getSimpleService() {
		return simpleService;
	}

	public void setSimpleService(SimpleService simpleService) {
		this.simpleService = simpleService;
	}

	@Override
	public void delegateSomething() {

		// Throws unless the service is initialized, so a destroyed instance never reaches the
		// reference cleared by doDestroy.
		ensureIsInitialized();

		// Delegate to the service
		simpleService.doSomething();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {

		// Ensure simple service is not null
		if (simpleService == null) {
			// Failing here makes init fail, so an instance without its dependency never becomes
			// INITIALIZED.
			throw new IllegalStateException("A simple service has not been set");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		// Drops the dependency so a destroyed instance holds no service reference.
		simpleService = null;
	};

}
