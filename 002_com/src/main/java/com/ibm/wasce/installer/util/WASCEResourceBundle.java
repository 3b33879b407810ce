/*
 * Loads the resource bundle named after this class once, when the class loads, and returns its
 * strings by key.
 */
package com.ibm.wasce.installer.util;

import java.util.ResourceBundle;

public class WASCEResourceBundle {
    private static ResourceBundle bundle = ResourceBundle.getBundle(WASCEResourceBundle.class.getName());

	static public String getString(String key) {
		// An unknown key makes ResourceBundle throw MissingResourceException.
		return bundle.getString(key);
	}

}
