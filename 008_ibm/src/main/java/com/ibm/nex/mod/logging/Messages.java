package com.ibm.nex.mod.logging;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up localized strings, caching one bundle per locale.
 */
public class Messages {
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2007, 2008, 2009, 2011";
	private static final String BUNDLE_NAME = "com.ibm.nex.mod.logging.l10n.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);
	
    /**
     * A plain HashMap with no synchronization; concurrent callers may both load a bundle and store
     * it twice.
     */
    private final static Map<Locale, ResourceBundle> localeToBundleMap = new HashMap<Locale, ResourceBundle>();
    
    static {
        // Seeded so the default locale reuses the bundle already loaded.
        localeToBundleMap.put(Locale.getDefault(), RESOURCE_BUNDLE);
    }

	private Messages() {
	}
	
	/**
	 * Gets the message for the default locale
	 * @param key The input key
	 * @return The message or !key! if not found in the bundle
	 */
	public static String getString(String key) {
		return getString(key, RESOURCE_BUNDLE);
	}
	
	/**
	 * Gets the message for the specified locale
	 * @param key
	 * @param l
	 * @return The message or !key! if not found in the bundle
	 */
    public static String getString(String key, Locale l) {
    	try {
    		if (l == null) { // null means to use default locale
    			l = Locale.getDefault();
    		}
    		
    		// Check if a bundle exists for that locale already 
    		ResourceBundle rb = localeToBundleMap.get(l);
    		if (rb == null) {
    			// getBundle falls back to the base bundle, so a MissingResourceException means
    			// even the base bundle is missing.
    			rb = ResourceBundle.getBundle(BUNDLE_NAME, l);
    			// Not in the map yet, so place it into the map
    			localeToBundleMap.put(l, rb);
    		}
    		
    		return getString(key, rb);
    	} catch (MissingResourceException e) {
    		// Returns "!key!" instead of throwing, so a missing bundle or key shows up visibly in
    		// the text.
    		return '!' + key + '!';
    	}
    }
    
	protected static String getString(String key, ResourceBundle rb) {
		try {
			return rb.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields "!key!", for example "!foo!".
			return '!' + key + '!';
		}
	}
}
