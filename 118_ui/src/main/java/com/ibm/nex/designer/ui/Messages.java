/*
 * Supplies localized designer UI text. When the class loads, NLS sets each public static String
 * field to the value of the same-named key in the messages bundle, while getString looks up any
 * other key in a ResourceBundle with that same base name.
 */
package com.ibm.nex.designer.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";
	
	private static final String BUNDLE_NAME = "com.ibm.nex.designer.ui.l10n.messages";

	/**
	 * Loaded during class initialization: if no bundle exists for this base name, getBundle throws
	 * MissingResourceException and Messages fails to initialize.
	 */
	private static ResourceBundle bundle = ResourceBundle
			.getBundle(BUNDLE_NAME);

	public static String DesignerStartup_passwordNotEncrypted;
	public static String DesignerStartup_passwordError;
	public static String DesignerStartup_hostNameNotSpecified;
	public static String DesignerStartup_invalidPortNumber;
	public static String DesignerStartup_userNameNotSpecified;
	private DesignerUIPlugin designerUIPlugin = DesignerUIPlugin.getDefault();

	static {
		initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Retrieve individual message strings from the resource bundle.
	 */
	public static String getString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			// A missing key is shown as !!key!! instead of failing.
			return "!!" + key + "!!";
		}
	}

	// prevent instantiation
	private Messages() {
		DesignerUIPlugin.getDefault().getBundle();
	}

}
