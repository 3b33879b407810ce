package com.ibm.nex.core.util.mbeans;

import javax.management.MBeanInfo;

/**
 * The MBean description of a provider, built by a {@link GenericMBeanInfoFactory}.
 */
public class ProviderMBeanInfo {

	private GenericMBeanInfoFactory factory;

	public ProviderMBeanInfo(GenericMBeanInfoFactory factory) {
		if (factory == null) {
			throw new IllegalArgumentException("The argument 'factory' is null");
		}
		this.factory = factory;
	}

	/**
	 * Nothing is cached; each call goes back to the factory, which the constructor made sure is
	 * not null.
	 */
	public MBeanInfo getProviderMBeanInfo() {
		return factory.getProviderMBeanInfo();
	}
}
