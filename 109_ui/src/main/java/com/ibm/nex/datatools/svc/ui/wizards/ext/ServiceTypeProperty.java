package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;

/**
 * The <code>ServiceTypeProperty</code> is a property implementation of a
 * Service Type Descriptor.
 * 
 * 
 */
public class ServiceTypeProperty extends AbstractProperty<ServiceTypeDescriptor> {

	/**
	 * Binds the ServiceTypeDescriptor class as this property's value type so the property context
	 * can return it typed.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010"; //$NON-NLS-1$
	
	/**
	 * Constructor.
	 * 
	 * @param propertyName
	 * @param propertyValue
	 */
	public ServiceTypeProperty(String propertyName,
			ServiceTypeDescriptor propertyValue) {
		super(ServiceTypeDescriptor.class, propertyName, propertyValue);
	}

}
