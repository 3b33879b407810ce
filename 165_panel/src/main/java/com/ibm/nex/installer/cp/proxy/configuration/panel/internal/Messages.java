package com.ibm.nex.installer.cp.proxy.configuration.panel.internal;

import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.AbstractMessages;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class provides localized text based on keys defined in the contained messages.properties file
 */
public class Messages extends AbstractMessages implements
        CommonConstants {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2012";

    private static final String BUNDLE_NAME = "com.ibm.nex.installer.cp.proxy.configuration.panel.internal.messages";

    protected static ResourceBundle RESOURCE_BUNDLE = null;

    /**
     * No instances; all access is static.
     */
    private Messages() {
    }

    /**
     * @param key a key to retrieve text for
     * @return defined text for specified key from the contained messages.properties file with all
     *         '&' characters removed, or "!key!" if the key is not found
     */
    public static String getConsoleString(String key) {
        String message = getString(key);
        // The console does not use the '&' markers, so they are removed
        return message.replace("&", "");
    }

    /**
     * @param key a key to retrieve text for
     * @return defined text for specified key, or "!key!" if the key is not found
     */
    public static String getString(String key) {
        try {
            if (installerLocale != null) {
                // When installerLocale is set, the bundle is looked up on every call and never
                // cached, so RESOURCE_BUNDLE is bypassed; getBundle here uses the JVM default
                // locale.
                ResourceBundle nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
                return nlsResource.getString(key);
            }
            // Lazy cache for the no-locale path; unsynchronized, so concurrent first calls may
            // each load the bundle.
            if (RESOURCE_BUNDLE == null) {
                RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
            }
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return new StringBuilder().append('!')
                    .append(key).append('!').toString();
        }
    }

}
