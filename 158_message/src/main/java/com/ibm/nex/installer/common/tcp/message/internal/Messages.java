package com.ibm.nex.installer.common.tcp.message.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Localized texts of the common message panel, filled in by NLS from the properties bundle
 * when the class loads.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.nex.installer.common.tcp.message.internal.messages"; //$NON-NLS-1$

	/**
	 * NLS fills each field from the bundle key with the same name, so a field and its key must be
	 * renamed together.
	 */
	public static String MSGBackupDescription;
	public static String MSGGeneralDescription;
	public static String MSGGenericDescription;
	public static String MSGPanelName;
	public static String MSGRuntimeDescription;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
