/*
 * Exposes a restore request processor entry's request name and two selector values to the
 * Properties view as plain text descriptors.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * 
 * <code>RestoreRequestProcessorEntryPropertySource</code> provides the properties for
 * the <code>RestoreRequestProcessorEntry</code> definition.
 * 
 *
 */
public class RestoreRequestProcessorEntryPropertySource extends
		AbstractDefinitionPropertySource implements
		RestoreRequestProcessorEntryProperties {

public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Creates an array of <code>IPropertyDescriptor</code> elements for the 
	 * properties.
	 */
	protected IPropertyDescriptor[] createPropertyDescriptors() {
       // The ids come from RestoreRequestProcessorEntryProperties, so they stay identical to the
       // ones RestoreRequestProcessorEntrySection binds; a new array is returned on every call.
       return new IPropertyDescriptor[]{
			   new TextPropertyDescriptor(REQUEST_NAME, "Request name"), 
			   new TextPropertyDescriptor(SELECTOR_VALUE_1, "Selector value 1"),
			   new TextPropertyDescriptor(SELECTOR_VALUE_2, "Selector value 2"),
       };
	}

}
