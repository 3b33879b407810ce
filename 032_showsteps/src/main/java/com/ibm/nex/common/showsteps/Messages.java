package com.ibm.nex.common.showsteps;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The texts of the explanation of an extract plan, from <code>messages.properties</code> of this
 * package in the locale asked for (the default locale when none is given).
 */
public class Messages {

  private static final String BUNDLE_NAME = "com.ibm.nex.common.showsteps.messages"; //$NON-NLS-1$

  /**
   * Only static access; no instances.
   */
  private Messages() {
  }

  /**
   * A null locale means the default one. The bundle is found through this class's loader; a
   * missing bundle or key throws MissingResourceException.
   */
  public static String getString(String key, Locale locale) {
    return ResourceBundle.getBundle(BUNDLE_NAME, locale == null ? Locale.getDefault() : locale,
        Messages.class.getClassLoader()).getString(key);
  }
}
