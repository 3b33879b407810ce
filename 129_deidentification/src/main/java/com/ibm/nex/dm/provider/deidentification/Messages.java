/*
 * Looks up message text by key from one resource bundle that is loaded once when the class
 * initializes; the private constructor keeps it a static-only helper.
 */
package com.ibm.nex.dm.provider.deidentification;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

@SuppressWarnings("nls")
public class Messages {
	public static final String COPYRIGHT =
        "\ufffd Copyright Sample Vendor 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.deidentification/src/main/java/com/ibm/nex/datamask/deidentification/Messages.java,v 1.1 2008-05-30 01:50:43 devuser Exp $";
	
	private static final String BUNDLE_NAME = "com.ibm.nex.dm.provider.deidentification.messages";
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key does not throw: it returns the key wrapped in exclamation marks, so
			// key "x" gives "!x!".
			return '!' + key + '!';
		}
	}
}
