/*
 * Contract for checking a property group's entered values, keyed by property reference, and
 * reporting the outcome as an IStatus. PropertyGroup creates implementations from its "validator"
 * attribute, and each one is given the composite that shows the group.
 */
package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPropertyGroupComposite;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;

public interface PropertyGroupValidator {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	public IStatus validatePropertyValues(Map<PropertyReference, String> propertyValues);
	
	public void setPropertyGroupComposite(GenericPropertyGroupComposite propertyGroupComposite);

}
