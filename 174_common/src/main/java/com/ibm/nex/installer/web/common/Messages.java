package com.ibm.nex.installer.web.common;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The Messages class is used to retrieve externalized strings for the
 * running component. The messages.properties file contains the base
 * English text for the textual strings used throughout the base
 * component.
 */

public class Messages extends AbstractMessages implements CommonConstants
{
  static final public String COPYRIGHT    = "(c) Copyright IBM Corp. 2008, 2013";

  /**
   * This bundle is separate from the one in AbstractMessages, so keys are looked up only in this
   * component's file.
   */
  private static final String BUNDLE_NAME = "com.ibm.nex.installer.web.common.messages";
  /**
   * Loaded lazily on first use, and only while no installer locale has been set.
   */
  protected static ResourceBundle RESOURCE_BUNDLE = null;

  /**
   * Private constructor; this class only has static members.
   */
  private Messages()
  {
  }

  /**
   * Returns the localized string with the '&' accelerator key markers removed.
   *
   * @param key The key in the resource bundle to look up.
   * @return A string from the resource bundle that matches the key, with '&' characters removed.
   */

  public static String getConsoleString(String key)
  {
    // Calls Messages.getString, so keys resolve against this component's bundle rather than the
    // abstract one.
    String message = getString(key);
    message = message.replace("&", "");
    return message;
  }


  /**
   * Returns the value associated with the key in the com.ibm.nex.installer.web.common.messages resource bundle.
   *
   * @param key The message key to look up.
   * @return The string retrieved from the resource bundle.
   */
  public static String getString(String key)
  {
    ResourceBundle nlsResource;

    // Same lookup as AbstractMessages, using this component's messages bundle

    try
    {

    	if (installerLocale != null)
    	{

    		// Looked up again on every call once a locale is set, so lookups follow the default
    		// locale set by setInstallerLocale.
    		nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
    		
    		return nlsResource.getString(key);

    	}
    	else
    	{

    	    // The lazy load is not synchronized, so concurrent first calls may each load the
    	    // bundle.
    	    if (RESOURCE_BUNDLE == null)
    	    {
    	      RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
    	    }
    		
    		return (RESOURCE_BUNDLE.getString(key));

    	}
    }
    catch(MissingResourceException e)
    {
      // Unlike AbstractMessages, a missing key is not logged here.
      return('!' + key + '!');
    }

  }
  
}
