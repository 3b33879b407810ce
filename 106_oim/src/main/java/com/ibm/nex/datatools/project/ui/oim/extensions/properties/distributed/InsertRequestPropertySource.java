/*
 * Lists the insert request properties for the Properties view. createPropertyDescriptors returns
 * one TextPropertyDescriptor for each of the 17 ids in InsertRequestProperties, each paired with
 * an English display name, so every value is edited through a text cell editor in that view.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class InsertRequestPropertySource extends
		AbstractDefinitionPropertySource implements InsertRequestProperties {
	
	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	

	/**
	 * Returns a fresh array on each call. DISTRIBUTED_SERVER is placed second, after NAME,
	 * although it is declared last in the interface.
	 */
	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// Because the ids are constants, the first string literal on each line is the display
		// name. A NON-NLS-1 marker on a line therefore applies to that display name, not to the
		// id.
		IPropertyDescriptor[] descriptors =  new IPropertyDescriptor[] {
			new TextPropertyDescriptor(NAME, "Name"), //$NON-NLS-1$
			new TextPropertyDescriptor(DISTRIBUTED_SERVER, "Server"),
			new TextPropertyDescriptor(DESCRIPTION, "Description"), //$NON-NLS-1$
			new TextPropertyDescriptor(SOURCE_FILE_NAME, "Source File Name"), //$NON-NLS-1$
			new TextPropertyDescriptor(CONTROL_FILE_NAME, "Control File Name"), //$NON-NLS-1$
			new TextPropertyDescriptor(TABLE_MAP_NAME, "Table Map Name"), //$NON-NLS-1$
			new TextPropertyDescriptor(DISCARD_ROW_LIMIT, "Discard Row Limit"), //$NON-NLS-1$
			new TextPropertyDescriptor(COMMIT_FREQUENCY, "Commit Frequency"), //$NON-NLS-1$
			new TextPropertyDescriptor(LOCK_TABLES, "Lock Tables"), //$NON-NLS-1$
			new TextPropertyDescriptor(INSERT_METHOD, "Insert Method"), //$NON-NLS-1$
			new TextPropertyDescriptor(DELETE_BEFORE_INSERT_METHOD, "Delete Before Insert Method"), //$NON-NLS-1$
			new TextPropertyDescriptor(COMMIT_DELETE_METHOD, "Commit Delete Method"), //$NON-NLS-1$
			new TextPropertyDescriptor(ALWAYS_SHOW_CREATE_BEFORE_EXECUTION, "Always Show Create Before Execution"), //$NON-NLS-1$
			new TextPropertyDescriptor(DISABLE_TRIGGERS, "Disable Triggers"), //$NON-NLS-1$
			new TextPropertyDescriptor(DISABLE_CONSTRAINTS, "Disable Constraints"), //$NON-NLS-1$
			new TextPropertyDescriptor(DELETE_CONTROL_FILE_IF_SUCCESSFUL, "Delete Control File if Successful"), //$NON-NLS-1$
			new TextPropertyDescriptor(PROCESS_FILE_ATTACHMENTS, "Process File Attachements") //$NON-NLS-1$
				
		};
		return descriptors;
	}

}
