/*
 * Base for validators of a group of properties: it keeps the composite it is attached to for
 * subclasses and accepts any set of values until a subclass overrides the check.
 */
package com.ibm.nex.dm.deidentification.ui.wizards;

import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPropertyGroupComposite;
import com.ibm.nex.datatools.policy.ui.utils.PropertyGroupValidator;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractPropertyGroupValidator implements PropertyGroupValidator {

	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";
	
	protected GenericPropertyGroupComposite propertyGroupComposite;

	@Override
	public void setPropertyGroupComposite(GenericPropertyGroupComposite propertyGroupComposite) {
		this.propertyGroupComposite = propertyGroupComposite;
	}

	/**
	 * Returns OK for every map, including an empty one; subclasses override this to report errors.
	 */
	@Override
	public IStatus validatePropertyValues(Map<PropertyReference, String> propertyValueMap) {
		return Status.OK_STATUS;
	}
}
