/*
 * Holds localized strings that NLS fills from the messages bundle when the class loads, matching
 * each public static String field to the bundle key of the same name.
 */
package com.ibm.nex.designer.console.ui.utils;

import org.eclipse.osgi.util.NLS;

/**
 * Message bundle for labels, errors, etc.
 */
public class Messages extends NLS {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private static final String BUNDLE_NAME = "com.ibm.nex.designer.console.ui.l10n.messages"; //$NON-NLS-1$

	public static String AbstractLaunchConsoleActionDelegate_Name;
	public static String AbstractLaunchConsoleActionDelegate_Tooltip;
	public static String DefaultLaunchConsoleActionDelegate_MalformedURLTitle;
	public static String DefaultLaunchConsoleActionDelegate_MalformedURLMessage;
	public static String DefaultLaunchConsoleActionDelegate_LaunchFailedTitle;
	public static String DefaultLaunchConsoleActionDelegate_LaunchFailedMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, because the class only holds static fields.
	 */
	private Messages() {
	}
}
