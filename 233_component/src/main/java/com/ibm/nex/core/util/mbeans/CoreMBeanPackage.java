package com.ibm.nex.core.util.mbeans;

/**
 * Creates the MBean descriptions of the core providers and components.
 */
public class CoreMBeanPackage {

	public static final CoreMBeanPackage mBeanPackage = new CoreMBeanPackage();

	/**
	 * Each call wraps the factory in a new ProviderMBeanInfo, which throws
	 * IllegalArgumentException when it is null.
	 */
	public ProviderMBeanInfo createProviderMBeanInfo(GenericMBeanInfoFactory factory) {
		return new ProviderMBeanInfo(factory);
	}
}
