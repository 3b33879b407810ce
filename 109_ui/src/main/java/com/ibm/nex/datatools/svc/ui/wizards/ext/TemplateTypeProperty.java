/*
 * A typed property whose value is a template type descriptor. It hands the descriptor class, name
 * and value to the generic base constructor.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;

/**
 * Property holding a template type descriptor.
 * 
 */
public class TemplateTypeProperty extends
		AbstractProperty<TemplateTypeDescriptor> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public TemplateTypeProperty(String propertyName,
			TemplateTypeDescriptor propertyValue) {
		super(TemplateTypeDescriptor.class, propertyName, propertyValue);

	}

}
