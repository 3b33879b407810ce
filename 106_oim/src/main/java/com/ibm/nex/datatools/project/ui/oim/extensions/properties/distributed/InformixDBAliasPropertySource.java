/*
 * Describes the Informix DB alias properties to the Properties view as 14 TextPropertyDescriptors,
 * one per id in InformixDBAliasProperties, each with an English display name. Because every
 * descriptor is a text descriptor, choice values such as load type or disable triggers are edited
 * as text in that view, while InformixDBAliasSection shows them as combos.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class InformixDBAliasPropertySource extends
		AbstractDefinitionPropertySource implements
		InformixDBAliasProperties {
	
	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Builds a new array on each call. The entries follow the same order as the controls in
	 * InformixDBAliasSection, not the order in which the interface declares its constants.
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		IPropertyDescriptor[] descriptors =  new IPropertyDescriptor[] {
			new TextPropertyDescriptor(LOAD_TYPE, "Load Type"),
			new TextPropertyDescriptor(PERFORM_LOAD, "Perform Load"),
			new TextPropertyDescriptor(DELETE_FILES_IF_SUCCESSFUL, "Delete Files If Successful"),
			new TextPropertyDescriptor(DELETE_FILES_IF_FAILURE, "Delete Files If Failure"),
			new TextPropertyDescriptor(LOAD_WHEN_SOURCE_IS_EMPTY, "Load When Source Is Empty"),
			new TextPropertyDescriptor(USE_NAMED_PIPE, "Use Named Pipe"),
			new TextPropertyDescriptor(CREATE_EXCEPTION_TABLES, "Create Exception Tables"),
			new TextPropertyDescriptor(DELETE_ROWS_FROM_EXISTING_EXCEPTION_TABLES, "Delete Rows From Existing Exception Tables"),
			new TextPropertyDescriptor(DISCARD_ROW_LIMIT, "Discard Row Limit"),
			new TextPropertyDescriptor(WORKSTATION_PATH_FOR_TEMPORARY_FILES, "Workstation Path For Temporary Files"),
			new TextPropertyDescriptor(ADDITIONAL_PARAMETERS, "Additional Parameters"),
			new TextPropertyDescriptor(DISABLE_TRIGGERS, "Disable Triggers"),
			new TextPropertyDescriptor(DISABLE_CONSTRAINTS, "Disable Constraints"),
			new TextPropertyDescriptor(COMMIT_FREQUENCY, "Commit Frequency")
		};
		
		return descriptors;
	}
}
