/*
 * Resolves keys against a resource bundle loaded once when the class is loaded, and never throws
 * for a missing key.
 */
package com.melvatra;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
  private static final String BUNDLE_NAME = "com.melvatra.brand"; //$NON-NLS-1$

  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  private Messages() {
  }

  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      // A missing key such as X comes back as !X!, so callers still get a string.
      return '!' + key + '!';
    }
  }
}
