/*
 * Gives the delete and rename resource actions and the logical data model save prompt their
 * translated strings; each public static field is filled from the bundle when the class loads.
 */
package com.ibm.nex.datatools.project.ui.ext;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of this package, read from the messages.properties bundle.
 */
public class Messages extends NLS {

	/**
	 * NLS matches each public static field to the key of the same name, so renaming a field means
	 * renaming its key as well.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.datatools.project.ui.ext.messages"; //$NON-NLS-1$

	public static String DeleteResourceAction_text;
	public static String Delete_LDM_Text;
	public static String Delete_Text;
	public static String RenameResourceAction_checkTitle;
	public static String RenameResourceAction_inputDialogMessage;
	public static String RenameResourceAction_inputDialogTitle;
	public static String RenameResourceAction_nameExists;
	public static String RenameResourceAction_nameMustBeDifferent;
	public static String RenameResourceAction_readOnlyCheck;
	public static String ResourceRenameAction_Message;
	public static String ResourceRenameAction_Title;
	public static String Save_LogicalDataModel_Message;
	public static String Save_LogicalDataModel_Title;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
