/*
 * Builds the JMX MBeanInfo for the scratch pad component: one no-argument constructor, one
 * operation and no notifications.
 */
package com.ibm.nex.pad.component;

import com.ibm.nex.core.util.mbeans.GenericMBeanInfoFactory;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

public class ScratchPadComponentMBeanInfoFactory extends
		GenericMBeanInfoFactory {
	public static final String HEADER = "$Header $";
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public MBeanInfo getProviderMBeanInfo() {

		// the default (basic) constructor
		MBeanConstructorInfo[] constructors = new MBeanConstructorInfo[1];
		constructors[0] = new MBeanConstructorInfo("Constructor",
				"Default Constructor", new MBeanParameterInfo[0]);

		// operations for this provider
		MBeanParameterInfo[] parms;
		// The single operation, getProviderNames, takes no parameters and has INFO impact, marking
		// it as read-only.
		MBeanOperationInfo[] operations = new MBeanOperationInfo[1];
		parms = new MBeanParameterInfo[0];
		operations[0] = new MBeanOperationInfo("getProviderNames",
				"getProviderNames", parms, boolean.class.getName(),
				MBeanOperationInfo.INFO);

		// The result is stored in the inherited mBeanInfo field and also returned, so each call
		// rebuilds and replaces it; the reported class name is that of the runtime class.
		mBeanInfo = new MBeanInfo(this.getClass().getName(),
				"DefaultScratchPadComponentMBeanImpl", null, constructors,
				operations, new MBeanNotificationInfo[0]);
		return mBeanInfo;
	}

}
