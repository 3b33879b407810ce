/*
 * Holds the message texts of the design directory as static strings. NLS fills them when the class
 * loads, from the bundle named below, matching each field to the key of the same name.
 */
package com.ibm.nex.design.dir.util;

import org.eclipse.osgi.util.NLS;

/**
 * The messages of the design directory.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.nex.design.dir.util.messages"; //$NON-NLS-1$

	public static String Service_missingAccessDefinitionMessage;

	public static String Service_missingDataStoreAnnotation;

	public static String Service_missingServiceContent;

	public static String Service_missingTableMapMessage;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
