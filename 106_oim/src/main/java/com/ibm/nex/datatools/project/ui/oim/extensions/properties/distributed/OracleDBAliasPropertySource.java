/*
 * Supplies the properties view with text descriptors for an Oracle DB alias's load options, each
 * pairing an OracleDBAliasProperties constant with a display label.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The OracleDBAliasPropertySource manages the properties of an OracleDBAlias that are
 * shown in the properties view.
 * 
 */
public class OracleDBAliasPropertySource extends AbstractDefinitionPropertySource implements OracleDBAliasProperties {

	/**
	 * The copyright statement
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Returns a new array of 21 descriptors, one for each constant of OracleDBAliasProperties, in
	 * the same order OracleDBAliasSection lays out its widgets. All are TextPropertyDescriptors,
	 * so count values such as commit frequency or discard row limit get no numeric check here. The
	 * section's verify listeners apply only to its own text fields.
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor(LOAD_TYPE, "Load Type"),
				new TextPropertyDescriptor(PERFORM_LOAD, "Perform Load"),
				new TextPropertyDescriptor(DELETE_FILES_IF_SUCCESSFUL, "Delete Files If Successful"),
				new TextPropertyDescriptor(DELETE_FILES_IF_FAILURE, "Delete Files If Failure"),
				new TextPropertyDescriptor(LOAD_WHEN_SOURCE_IS_EMPTY, "Load When Source Is Empty"),
				new TextPropertyDescriptor(USE_NAMED_PIPE, "Use Named Pipe"),
				new TextPropertyDescriptor(COMPRESSED_FILES, "Compressed Files"),
				new TextPropertyDescriptor(INLINE_LO_BS, "Inline LOBs"),
				new TextPropertyDescriptor(USE_DISCARD_FILE, "useDiscardFile"),
				new TextPropertyDescriptor(USE_DIRECT_PATH, "Use Direct Path"),
				new TextPropertyDescriptor(USE_PARALLEL_LOADS, "Use Parallel Loads"),
				new TextPropertyDescriptor(USE_UNRECOVERABLE_LOADS, "Use Unrecoverable Loads"),
				new TextPropertyDescriptor(CREATE_EXCEPTION_TABLES, "Create Exception Tables"),
				new TextPropertyDescriptor(DISCARD_ROW_LIMIT, "Discard Row Limit"),
				new TextPropertyDescriptor(WORKSTATION_PATH_FOR_TEMPORARY_FILES, "Workstation Path For Temporary Files"),
				new TextPropertyDescriptor(SERVER_PATH_FOR_TEMPORARY_FILES, "Server Path For Temporary Files"),
				new TextPropertyDescriptor(ADDITIONAL_PARAMETERS, "Additional Parameters"),
				new TextPropertyDescriptor(DISABLE_TRIGGERS, "Disable Triggers"),
				new TextPropertyDescriptor(DISABLE_CONSTRAINTS, "Disable Constraints"),
				new TextPropertyDescriptor(COMMIT_FREQUENCY, "Commit Frequency"),
				new TextPropertyDescriptor(DELIMITER, "Delimiter") };
	}

}
