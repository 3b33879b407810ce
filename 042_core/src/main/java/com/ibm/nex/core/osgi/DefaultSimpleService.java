package com.ibm.nex.core.osgi;

/**
 * Simple service implementation of {@link SimpleService}.
 * 
 */
public class DefaultSimpleService implements SimpleService {

	/**
	 * Service with no dependencies, used both directly and as a dependency of the composites.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	@Override
	public void doSomething() {
	}

}
