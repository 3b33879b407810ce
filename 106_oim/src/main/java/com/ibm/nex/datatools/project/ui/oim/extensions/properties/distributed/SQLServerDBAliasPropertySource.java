/*
 * Lists a SQL Server DB alias's load settings for the Properties view as text descriptors, one for
 * each id the section also edits.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * 
 * <code>SQLServerDBAliasPropertySource</code> provides the properties for
 * the <code>SQLServerDBAlias</code> definition.
 * 
 *
 */
public class SQLServerDBAliasPropertySource extends
		AbstractDefinitionPropertySource implements
		SQLServerDBAliasProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Creates an array of <code>IPropertyDescriptor</code> elements for the
	 * properties.
	 */
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The thirteen descriptors follow the same order as the controls SQLServerDBAliasSection
		// creates, so a property added to one list should be added to the other at the same place
		// to keep them matching. Each is a TextPropertyDescriptor, so combo-backed choices and the
		// discard row limit are edited here as unchecked text. A new array is built on every call.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(LOAD_TYPE, "Load Type"),
				new TextPropertyDescriptor(PERFORM_LOAD, "Perform Load"),
				new TextPropertyDescriptor(DELETE_FILES_IF_SUCCESSFUL,
						"Delete Files If Successful"),
				new TextPropertyDescriptor(DELETE_FILES_IF_FAILURE,
						"Delete Files If Failure"),
				new TextPropertyDescriptor(LOAD_WHEN_SOURCE_IS_EMPTY,
						"Load When Source Is Empty"),
				new TextPropertyDescriptor(USE_NAMED_PIPE,
						"Use Named Pipe"),
				new TextPropertyDescriptor(USE_DISCARD_FILE,
						"useDiscardFile"),
				new TextPropertyDescriptor(DISCARD_ROW_LIMIT,
						"Discard Row Limit"),
				new TextPropertyDescriptor(WORKSTATION_PATH_FOR_TEMPORARY_FILES,
						"Workstation Path For Temporary Files"),				
				new TextPropertyDescriptor(ADDITIONAL_PARAMETERS,
						"Additional Parameters"),
				new TextPropertyDescriptor(DISABLE_TRIGGERS,
						"Disable Triggers"),				
				new TextPropertyDescriptor(DISABLE_CONSTRAINTS,
						"Disable Constraints"),
				new TextPropertyDescriptor(USE_NT_AUTHENTICATION,
						"Use NT Authentication")

		};
	}

}
