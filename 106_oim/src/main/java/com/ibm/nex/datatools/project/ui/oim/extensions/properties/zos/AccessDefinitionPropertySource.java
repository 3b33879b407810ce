/*
 * Declares the ten property descriptors that a standard Eclipse properties sheet shows for an
 * access definition, one per key inherited from AccessDefinitionProperties.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * This property source maps the properties of an access definition to the appropriate property descriptors
 * 
 * 
 */
public class AccessDefinitionPropertySource extends AbstractDefinitionPropertySource implements
		AccessDefinitionProperties {

	/**
	 * The copyright declaration
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Descriptors are created fresh on each call and returned in the same order as the keys are
	 * declared.
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Each TextPropertyDescriptor pairs a property key, used as the id, with its display label
		// and is edited as free text, including the yes/no and count values.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(NAME, "Name"),
				new TextPropertyDescriptor(DESCRIPTION, "Description"),
				new TextPropertyDescriptor(DEFAULT_CREATOR_ID, "Default Creator ID"),
				new TextPropertyDescriptor(START_TABLE_NAME, "Start Table Name"),
				new TextPropertyDescriptor(INITIAL_DISPLAY, "Initial Display"),
				new TextPropertyDescriptor(USE_NEW, "Use New"),
				new TextPropertyDescriptor(POINT_AND_SHOOT_ROW_LIST_DATA_SET, "Point and Shoot Row List Dataset"),
				new TextPropertyDescriptor(COLUMN_NAME, "Column Name"),
				new TextPropertyDescriptor(ROW_COUNT, "Row Count"),
				new TextPropertyDescriptor(VALUE_COUNT, "Value Count")
				};
	}
}
