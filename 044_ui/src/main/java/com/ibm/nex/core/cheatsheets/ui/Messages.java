package com.ibm.nex.core.cheatsheets.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class provides access to messages that are associated with this plug-in.
 *
 */
public class Messages {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2007, 2008, 2009";
  public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.cheatsheets.ui/src/main/java/com/ibm/nex/core/cheatsheets/ui/Messages.java,v 1.3 2008/02/15 16:30:21 devuser01 Exp $";
  
  private static final String BUNDLE_NAME = "com.ibm.nex.core.cheatsheets.ui.messages";

  /**
   * Loaded once when the class is first used; a missing bundle makes class initialization fail
   * rather than this method.
   */
  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
      .getBundle(BUNDLE_NAME);

  /**
   * Answer the string for the specified key from the message resource bundle
   * associated with this plugin.
   * 
   * @param key the key of the string to answer
   * @return The localized string for the specified key or a token indicating that the
   *         specified key is missing
   */
  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      // A missing key gives the key wrapped in exclamation marks, such as "!a.b!", so the gap
      // shows up in the UI instead of throwing.
      return '!' + key + '!';
    }
  }

  // Prevent instantiation of this class.
  private Messages() {
  }
}
