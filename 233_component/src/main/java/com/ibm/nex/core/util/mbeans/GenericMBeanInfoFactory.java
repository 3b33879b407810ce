package com.ibm.nex.core.util.mbeans;

import javax.management.MBeanInfo;
import javax.management.MBeanParameterInfo;

/**
 * Base of the factories that describe a provider's or component's MBean.
 */
public abstract class GenericMBeanInfoFactory {

	protected MBeanInfo mBeanInfo;

	/**
	 * ProviderMBeanInfo asks for this on every call and keeps no copy, so each answer is whatever
	 * the subclass builds at that moment.
	 */
	public abstract MBeanInfo getProviderMBeanInfo();

	protected MBeanParameterInfo getMBeanParameterInfo(String name, String type, String description) {
		return new MBeanParameterInfo(name, type, description);
	}
}
