/*
 * Holds localized message strings that NLS loads from the jcl l10n properties bundle when the
 * class initializes.
 */
package com.ibm.nex.ois.jcl.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	private static final String BUNDLE_NAME = "com.ibm.nex.ois.jcl.l10n.messages"; //$NON-NLS-1$

	/**
	 * NLS fills this from the bundle key of the same name.
	 */
	public static String JCLRequestHelper_ForceDeferDeleteAfterArchive;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
