/*
 * Looks up localized strings by key from one resource bundle, caching one bundle per Locale in a
 * static map that starts with the default-locale bundle. A missing bundle or key yields an empty
 * string rather than an exception.
 */
package com.ibm.nex.xml.schema;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

	public static final String COPYRIGHT = "© Copyright Acme Holdings 2007, 2008, 2009, 2011, 2012, 2013";
    private static final String BUNDLE_NAME = "com.ibm.nex.xml.schema.l10n.messages"; //$NON-NLS-1$

    /**
     * Loaded during class initialization, so a missing default bundle makes the class fail to
     * initialize.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
    private static final Map<Locale, ResourceBundle> localeToBundleMap = new HashMap<Locale, ResourceBundle>();
    static {
	localeToBundleMap.put(Locale.getDefault(), RESOURCE_BUNDLE);
    }


    public static String XMLDataTypeFactoryError;
    public static String DateTimeParseError;


    public static String getString(String key) {
	return getString(key, RESOURCE_BUNDLE);
    }

    public static String getString(String key, Locale locale) {
	try {
	    if (locale == null)
		locale = Locale.getDefault();
	    ResourceBundle bundle = localeToBundleMap.get(locale);
	    if (bundle == null) {
		// If getBundle throws MissingResourceException, the catch below returns an empty string,
		// and only successfully loaded bundles are cached.
		bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
		localeToBundleMap.put(locale, bundle);
	    }
	    return getString(key, bundle);
	}
	catch (MissingResourceException e) {
	}
	return "";
    }


    protected static String getString(String key, ResourceBundle bundle) {
	try {
	    return bundle.getString(key);
	} catch (MissingResourceException e) {
	    return "";
	}
    }


    private Messages() {
    }
}
