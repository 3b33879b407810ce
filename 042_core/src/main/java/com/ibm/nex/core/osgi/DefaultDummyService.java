package com.ibm.nex.core.osgi;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;

/**
 * A default service implementation of {@link DummyService}.
 * 
 */
public class DefaultDummyService extends AbstractLifecycle implements
		DummyService {

	/**
	 * Lifecycle service that counts doSomething calls. The factory test uses it to check that init
	 * and destroy are called.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private int count = 0;

	@Override
	public void doSomething() {

		// Calls are only counted while the instance is initialized.
		ensureIsInitialized();

		count++;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
	};

}
