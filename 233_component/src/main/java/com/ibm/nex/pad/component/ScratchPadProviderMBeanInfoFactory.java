/*
 * Builds the JMX MBeanInfo for a scratch pad provider, exposing a no-argument constructor, three
 * INFO operations (getContent, findContent and hasArea) and no notifications.
 */
package com.ibm.nex.pad.component;

import com.ibm.nex.core.util.mbeans.GenericMBeanInfoFactory;

import java.util.UUID;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

public class ScratchPadProviderMBeanInfoFactory extends GenericMBeanInfoFactory {
	public static final String HEADER = "$Header $";
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public MBeanInfo getProviderMBeanInfo() {

		// the default (basic) constructor
		MBeanConstructorInfo[] constructors = new MBeanConstructorInfo[1];
		constructors[0] = new MBeanConstructorInfo("Constructor",
				"Default Constructor", new MBeanParameterInfo[0]);

		// operations for this provider
		MBeanParameterInfo[] parms;
		// Operation slots are filled in order: 0 getContent, 1 findContent, 2 hasArea.
		MBeanOperationInfo[] operations = new MBeanOperationInfo[3];
		// getContent is described with the area name and the UUID of the stored content, matching
		// the provider interface.
		parms = new MBeanParameterInfo[2];
		parms[0] = getMBeanParameterInfo("areaName", String.class.getName(),
				"area name");
		parms[1] = getMBeanParameterInfo("UUID", UUID.class.getName(), "uuid");
		operations[0] = new MBeanOperationInfo("getContent", "getContent",
				parms, boolean.class.getName(), MBeanOperationInfo.INFO);

		// The tags varargs of findContent is described as a single String parameter named tag, so
		// JMX clients see four parameters.
		parms = new MBeanParameterInfo[4];
		parms[0] = getMBeanParameterInfo("areaName", String.class.getName(),
				"area name");
		parms[1] = getMBeanParameterInfo("contentType", String.class.getName(),
				"content type");
		parms[2] = getMBeanParameterInfo("category", String.class.getName(),
				"category");
		parms[3] = getMBeanParameterInfo("tag", String.class.getName(), "tag");
		operations[1] = new MBeanOperationInfo("findContent", "findContent",
				parms, boolean.class.getName(), MBeanOperationInfo.INFO);

		// hasArea needs only the area name.
		parms = new MBeanParameterInfo[1];
		parms[0] = getMBeanParameterInfo("areaName", String.class.getName(),
				"area name");
		operations[2] = new MBeanOperationInfo("hasArea", "hasArea", parms,
				boolean.class.getName(), MBeanOperationInfo.INFO);

		// The result is stored in the inherited mBeanInfo field and returned; each call builds a
		// fresh instance that replaces the stored one.
		mBeanInfo = new MBeanInfo(this.getClass().getName(),
				"DefaultMavenRepositoryProviderMBeanImpl", null, constructors,
				operations, new MBeanNotificationInfo[0]);
		return mBeanInfo;
	}
}
