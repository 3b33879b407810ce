// Stand-in for the installer program's class IAResourceBundle, which is not rebuilt: only the members this project calls.
package com.zerog.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The installer's texts, from the bundle com.zerog.util.IAResourceBundle where one is on the class path; a missing text shows its key. */
public class IAResourceBundle {

    public static String getValue(String key) {
        try {
            return ResourceBundle.getBundle("com.zerog.util.IAResourceBundle").getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }
}
