/*
 * Holds the localized UI strings for the JCL wizard pages and the batch request runnable as public
 * static fields. Eclipse NLS fills them once, when the class loads, from the properties bundle
 * named below. Callers read the fields directly, and some fields, such as
 * SysinFtpPage_InvalidDatasetNameMessage, are used as MessageFormat patterns.
 */
package com.ibm.nex.ois.jcl.ui.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	/**
	 * NLS matches each public static String field to the bundle key of the same name, so renaming
	 * a field here requires renaming its key in the bundle as well.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.ois.jcl.ui.l10n.messages"; //$NON-NLS-1$
	public static String BatchRequestExecutionUIParticipant_BatchHostSelectorPageTitle;
	public static String BatchRequestExecutionUIParticipant_BatchHostSelectorPageMessage;
	public static String BatchRequestExecutionUIParticipant_SysinFtpPageTitle;
	public static String BatchRequestExecutionUIParticipant_SysinFtpPageMessage;
	public static String BatchRequestExecutionUIParticipant_JclEditorPageTitle;
	public static String BatchRequestExecutionUIParticipant_JclEditorPageMessage;
	public static String BatchRequestExecutionRunnable_ExecuteRequestTask;
	public static String BatchRequestExecutionRunnable_ConnectSubTask;
	public static String BatchRequestExecutionRunnable_FtpSubTask;
	public static String BatchRequestExecutionRunnable_SubmitSubTask;
	public static String BatchRequestExecutionRunnable_JobSubmittedTitle;
	public static String BatchRequestExecutionRunnable_JobSubmittedMessage;
	public static String SysinFtpPanel_FtpSysinButton;
	public static String SysinFtpPanel_RequestDatasetNameLabel;
	public static String SysinFtpPanel_CharacterSetNameLabel;
	public static String SysinFtpPanel_RequestDatasetInfoLabel;
	public static String SysinFtpPage_EmptyDatasetNameMessage;
	public static String SysinFtpPage_InvalidDatasetNameMessage;
	public static String SysinFtpPage_FtpRequiredMessage;
	public static String SysinFtpPage_EmptyCharacterSetName;
	public static String JCLEditorPage_ForceDeferDeleteAfterArchive;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
