package com.ibm.nex.installer.web.common;

import com.ibm.nex.installer.utils.MessagesException;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A generic abstract class for providing external language support for
 * the Installer program. This class provides an abstract set of properties
 * that is common to all Installer program components.
 */
public abstract class AbstractMessages implements CommonConstants
{
  static final public String COPYRIGHT    = "\u00A9 Copyright IBM Corp. 2008, 2012";

  private static ILogger logger = IMLogger.getLogger(AbstractMessages.class.getName());
  protected static int logLevel = 1;

  private static String ABSTRACT_BUNDLE_NAME = "com.ibm.nex.installer.cp.common.panel.messages";

  /**
   * Loaded once when the class initializes, using the default locale in effect at that moment;
   * later locale changes do not affect this instance.
   */
  private static ResourceBundle ABSTRACT_RESOURCE_BUNDLE = ResourceBundle.getBundle(ABSTRACT_BUNDLE_NAME);

  /**
   * Stays empty until setInstallerLanguage accepts a value; on an invalid value it is set to
   * English before the exception is thrown.
   */
  protected static String installerLanguage = STRING_EMPTY;

  /**
   * Null means no language has been chosen, which makes getString use the bundle loaded at class
   * initialization.
   */
  protected static Locale installerLocale = null;

  public static String PanelName;

  protected AbstractMessages()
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
    // A missing key comes back as "!key!", so this never receives null from getString.
    String message = getString(key);
    message = message.replace("&", "");
    return message;
  }

  /**
   * Gets the display language of the installer
   * 
   * @return	Display string
   */
  public static String getInstallerDisplayLanguage()
  {
	// A null locale means setInstallerLocale has not yet completed successfully.
	if (installerLocale != null)
	{

		// The name is rendered in the JVM default locale, which setInstallerLocale also sets, so
		// it appears in the chosen language itself.
		return installerLocale.getDisplayLanguage();

	}
	else
	{

		// No locale has been set

		return getString("ComponentProperties.Required");

	}
  }
  
  /**
   * Gets the language of the installer
   * 
   * @return	the installer language
   */
  public static String getInstallerLanguage()
  {

    return installerLanguage;

  }

  /**
   * Gets the locale of the installer
   * 
   * @return	locale object
   */
  public static Locale getInstallerLocale()
  {

    return installerLocale;

  }

  /**
   * Returns the value associated with the key in the com.ibm.nex.installer.cp.common.panel.messages resource bundle.
   *
   * @param key The message key to look up.
   * @return The string retrieved from the resource bundle.
   */
  public static String getString(String key)
  {
	/*
	 * Load the bundle again once a locale has been set - else use the standard message bundle
	 */
	  
    try
    {
    	// Once a locale is set, the bundle is looked up again so it resolves against the new
    	// default locale set by setInstallerLocale.
    	if (installerLocale != null)
    	{

    		// No locale argument is passed, so this relies on Locale.setDefault having been called
    		// first.
    		ResourceBundle nlsResource = ResourceBundle.getBundle(ABSTRACT_BUNDLE_NAME);
    		
    		return nlsResource.getString(key);

    	}
    	else
    	{

    		// Return the default bundle
    		
		    return (ABSTRACT_RESOURCE_BUNDLE.getString(key));

    	}
    }
    catch (MissingResourceException e)
    {
      logger.log(logLevel,"Bundle:      " + ABSTRACT_BUNDLE_NAME);
      logger.log(logLevel,"Missing key: " + key);
      // Exclamation marks around the key make a missing translation visible in the UI instead of
      // failing.
      return ('!' + key + '!');
    }
  }

  /**
   * Validates the value provided for language option and sets the
   * installer language.
   *
   * @param String language value from an installer properties file or
   *        command parameter that specify the external language to
   *        use for this run.
   * @return (no return value)
   */

  public static void setInstallerLanguage(String language) throws MessagesException
  {
	// Matching ignores case, so "EN" or "Pt_br" are accepted and stored exactly as given.
	if( language.compareToIgnoreCase(IM_LOCALE_GERMAN) != 0 &&
		language.compareToIgnoreCase(IM_LOCALE_ENGLISH) != 0 &&
		language.compareToIgnoreCase(IM_LOCALE_FRENCH) != 0 &&
		language.compareToIgnoreCase(IM_LOCALE_SPANISH) != 0 &&
		language.compareToIgnoreCase(IM_LOCALE_ITALIAN) != 0 &&
		language.compareToIgnoreCase(IM_LOCALE_JAPANESE) != 0 &&
		language.compareToIgnoreCase(IM_LOCALE_KOREAN) != 0 &&
		language.compareToIgnoreCase(IM_LOCALE_BRAZILIAN_PORTUGUESE) != 0 &&
		language.compareToIgnoreCase(IM_LOCALE_SIMPLIFIED_CHINESE) != 0 &&
		language.compareToIgnoreCase(IM_LOCALE_TRADITIONAL_CHINESE) != 0
    )
    {

      // English is recorded before throwing, so callers that catch the exception still have a
      // usable language.
      installerLanguage = IM_LOCALE_ENGLISH;
	  
      // A null language fails before this point with NullPointerException, not MessagesException.
      throw new MessagesException(MessageFormat.format(getString("Messages.InvalidLanguage"), language));
    }

    // Only reached when the value matches one of the ten supported languages.
    installerLanguage = language;
    System.out.println("installerLanguage = "+installerLanguage);
  }

  /**
   * Validates the value provided for language option and sets both the installer locale and the
   * default locale based on the language set in this method
   *
   * @param String language value from an installer properties file or command parameter that specify the
   *                external language to use for this run.
   * @return The value of the new Locale instnace
   */

  public static Locale setInstallerLocale(String language) throws MessagesException
  {

    // The two-letter languages map directly onto Locale; the three region codes need an explicit
    // country.
    try
    {
    	// Create a new locale instance based on the install language
    	if (language.compareToIgnoreCase(IM_LOCALE_GERMAN) == 0 || language.compareToIgnoreCase(IM_LOCALE_ENGLISH) == 0 || language.compareToIgnoreCase(IM_LOCALE_FRENCH) == 0 || language.compareToIgnoreCase(IM_LOCALE_SPANISH) == 0 || language.compareToIgnoreCase(IM_LOCALE_ITALIAN) == 0 || language.compareToIgnoreCase(IM_LOCALE_JAPANESE) == 0 || language.compareToIgnoreCase(IM_LOCALE_KOREAN) == 0)
    	{
    		
    		// The Locale keeps the caller's case; Locale normalizes the language to lower case, so
    		// "DE" becomes "de".
    		installerLocale = new Locale(language);
    		
    	}
    	else
    	{
    		
   	    	if (language.compareToIgnoreCase(IM_LOCALE_BRAZILIAN_PORTUGUESE) == 0)
	    	{
	    		
	    		// "pt_BR" passed as a single language string would not form a valid locale, so it
	    		// is split into language and country.
	    		installerLocale = new Locale("pt","BR");
	    		
	    	}
	    	else if (language.compareToIgnoreCase(IM_LOCALE_SIMPLIFIED_CHINESE) == 0)
	    	{
	    		
	    		installerLocale = new Locale("zh","CN");
	    		
	    	}
	    	else if (language.compareToIgnoreCase(IM_LOCALE_TRADITIONAL_CHINESE) == 0)
	    	{
	    		
	    		installerLocale = new Locale("zh","TW");
	    		
	    	}
	    	else
	    	{
	    		
	    	      throw new MessagesException(MessageFormat.format(getString("Messages.InvalidLanguage"), language));
	    		
	    	}
    		
    	}
    	
    	// The default locale changes for the whole JVM, which later bundle lookups and display
    	// names rely on.
    	Locale.setDefault(installerLocale);
    	
    }
    catch (NullPointerException e)
    {

    	// Fall back to English

    	installerLanguage = IM_LOCALE_ENGLISH;

    	// installerLocale is unchanged here; while it is still null the default locale is kept.
    	if (installerLocale != null)
    		Locale.setDefault(installerLocale);

    	// Reached when language is null, since compareToIgnoreCase throws on a null receiver.
    	throw new MessagesException(MessageFormat.format(getString("Messages.InvalidLanguage"), language));

    }
    catch (SecurityException se)
    {
    	
    	getString("Messages.PackageName");

    	// Thrown when the JVM refuses to change the default locale.
    	throw new MessagesException(MessageFormat.format(getString("Messages.SecurityException"), language));
    	
    }

    // Returned only after Locale.setDefault has succeeded.
    return (installerLocale);
    	
  }

}
