/*
 * Loads localized strings from the named properties bundle into public static fields through NLS,
 * once, when the class is initialized.
 */
package com.ibm.nex.ois.batch.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	public static final String COPYRIGHT =
		"\ufffd Copyright Example Corp. 2008, 2009";


	private static final String BUNDLE_NAME = 
		"com.ibm.nex.ois.batch.l10n.messages";//$NON-NLS-1$

	/**
	 * NLS sets this field from the bundle entry whose key matches the field's name.
	 */
	public static String BatchPlugin_DefaultCharacterSet;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
