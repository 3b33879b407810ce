package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;

import org.eclipse.core.runtime.IStatus;

/**
 * Implemented by classes named in the validator attribute of an extension element and created
 * reflectively.
 */
public interface PropertyValidator {
	
	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	/**
	 * Validate a property value
	 * @param propertyDescriptor the property descriptor
	 * @param propertyValue the property value
	 * @return the status of the validated property value
	 */
	IStatus validatePropertyValue(PolicyPropertyDescriptor propertyDescriptor, String propertyValue);

}
