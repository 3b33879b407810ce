/*
 * Exposes localized strings as static fields that NLS fills at class load from the bundle named
 * below, matching each field to the bundle key with the same name.
 */
package com.ibm.nex.designer.console.mgr.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Systems 2008, 2009"; //$NON-NLS-1$

	private static final String BUNDLE_NAME = "com.ibm.nex.designer.console.mgr.l10n.messages"; //$NON-NLS-1$

	public static String DefaultServiceManager_JobName;

	public static String DefaultServiceManager_TaskName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
