package com.ibm.nex.datatools.project.ui.jcl.extensions.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private static final String BUNDLE_NAME = "com.ibm.nex.datatools.project.ui.jcl.extensions.l10n.messages"; //$NON-NLS-1$
	
	/**
	 * Loaded separately from NLS fields so getString can look up keys by name at run time.
	 */
	private static ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
	
	static {
		// load message values from bundle file
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	private Messages() {
	}
	
	/**
	 * Returns string value from properties file for the given key.
	 * @param key
	 * @return value
	 */
	public static String getString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields "!!key!!" instead of an exception, so gaps show in the UI; e.g.
			// key "A" gives "!!A!!".
			return "!!" + key + "!!";
		}
	}
	
	/**
	 * Filled by NLS.initializeMessages from the bundle entry of the same name.
	 */
	public static String ProjectExplorerJCLContentProvider_JCLNodeName;

}
