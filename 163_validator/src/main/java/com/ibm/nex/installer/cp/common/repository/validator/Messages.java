package com.ibm.nex.installer.cp.common.repository.validator;

import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.AbstractMessages;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message bundle
 */
public class Messages extends AbstractMessages implements CommonConstants {

	public static final String COPYRIGHT =
            "\ufffd Copyright IBM Corp. 2008, 2012";

    private static final String BUNDLE_NAME = "com.ibm.nex.installer.cp.common.repository.validator.messages"; //$NON-NLS-1$

    protected static ResourceBundle RESOURCE_BUNDLE = null;

    private Messages() {
    }

    /**
     * Gets a string for the console. Removes the & character if it exists in the
     * message.
     * 
     * @param key
     * @return
     */
    public static String getConsoleString(String key) {
	  // Messages whose keys are missing come back as "!key!", so the result is never null here.
	  String message = Messages.getString(key);

	  return message.replace("&", "");
     }
   
    /**
     * Gets a string from the resource bundle based on the key provided.
     * 
     * @param key
     * @return
     */
    public static String getString(String key) {
        try {
        	// Without an installer locale the bundle is loaded once and cached; with a locale it
        	// is looked up again on every call.
        	if ( installerLocale == null ) {
                if (RESOURCE_BUNDLE == null) {
                    RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
                }
                return RESOURCE_BUNDLE.getString(key);
        	} else {
        		ResourceBundle nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
        		return nlsResource.getString(key);
        	}
        } catch (MissingResourceException e) {
            // A missing key yields "!key!" instead of throwing, so a missing entry shows up in the
            // UI instead of failing validation.
            return '!' + key + '!';
        }
    }
}
