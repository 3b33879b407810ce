/*
 * Holds a named ServiceTypeDescriptor as a property and returns ServiceTypeDescriptor.class as its
 * type, so callers of the base property API can check what kind of value it holds.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.ui.properties.AbstractBaseProperty;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;

public class ServceTypeProperty extends
		AbstractBaseProperty<ServiceTypeDescriptor> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public ServceTypeProperty(String propertyName,
			ServiceTypeDescriptor propertyValue) {
		super(propertyName, propertyValue);
	}

	@Override
	public Class<ServiceTypeDescriptor> getPropertyType() {
		return ServiceTypeDescriptor.class;
	}

}
