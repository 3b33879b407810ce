/*
 * Looks up localized text from this package's messages bundle by key. getConsoleString builds on
 * getString and strips '&' for console output. A missing key or bundle yields the key wrapped in
 * '!'.
 */
package com.ibm.nex.installer.cp.common.display.ki.validator;

import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.AbstractMessages;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The Messages class is a utility class that provides access to the
 * <code>messages</code> resource bundle of this package.
 * 
 */
public class Messages extends AbstractMessages implements CommonConstants {

	public final static String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2013"; //$NON-NLS-1$

	private final static String BUNDLE_NAME = "com.ibm.nex.installer.cp.common.display.ki.validator.messages"; //$NON-NLS-1$

	protected static ResourceBundle RESOURCE_BUNDLE = null;

	private Messages() {
	}

	public static String getConsoleString(String key) {
		String message = getString(key);
		// Every ampersand is removed, so "&Next" becomes "Next".
		return message.replace("&", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static String getString(String key) {
		try {
			ResourceBundle nlsResource = null;
			// With a locale set, the bundle is fetched on every call; otherwise the first lookup
			// is cached in RESOURCE_BUNDLE and reused.
			if (installerLocale != null) {
				nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
				return nlsResource.getString(key);
			} else {
				if (RESOURCE_BUNDLE == null) {
					RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
				}
				return RESOURCE_BUNDLE.getString(key);
			}
		} catch (MissingResourceException e) {
			// Covers both a missing bundle and a missing key; key "title" returns "!title!".
			return '!' + key + '!';
		}
	}

}
