package com.ibm.nex.installer.clean;

import com.ibm.nex.installer.utils.MessagesException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Installer message retrieval.
 */
public class Messages implements ConfigConstants {

	// Copyright notice.
	public static final String COPYRIGHT = "(c) Copyright Example Corp. 2008, 2013"; //$NON-NLS-1$

	/**
	 * The bundle name (location).
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.installer.clean.messages"; //$NON-NLS-1$
	
	/**
	 * Empty until setInstallerLanguage succeeds. It becomes "en" when an unsupported language is
	 * given.
	 */
	private static String installerLanguage = "";			  //$NON-NLS-1$
	/**
	 * Stays null until setInstallerLocale succeeds. Null means no installer locale has been
	 * chosen.
	 */
	private static Locale installerLocale = null;

	/**
	 * The bundle.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle( BUNDLE_NAME );

	/**
	 * Returns the installer's display language.
	 * @return an address to a string containing the installer's display language.
	 */
	public static String getInstallerDisplayLanguage() {
		// With no locale set, this returns the localized "required" message instead of a language
		// name. Callers cannot treat the result as a language.
		if ( installerLocale != null ) {
			return installerLocale.getDisplayLanguage();
		}
		return getString("ComponentProperties.Required"); //$NON-NLS-1$
	}

	/**
	 * Returns the installer's language.
	 * @return an address to a string containing the installer's language.
	 */
	public static String getInstallerLanguage() {
		return installerLanguage;
	}

	/**
	 * Returns the installer's locale.
	 * @return the installer's locale.
	 */
	public static Locale getInstallerLocale() {
		return installerLocale;
	}

	/**
	 * Returns the string for the input string key.
	 * @param key An address to a constant string containing the string key.
	 * @return an address to a string containing the value for the input string key.
	 */
	public static String getString( String key ) {
		// Both branches read the bundle named BUNDLE_NAME. The branch taken depends only on
		// whether a locale has been set.
		try {
			if ( installerLocale != null ) {
				ResourceBundle nlsResource = ResourceBundle.getBundle( BUNDLE_NAME );
				return nlsResource.getString( key );
			}
			return RESOURCE_BUNDLE.getString( key );
		} catch( MissingResourceException e ) {
			// A missing key does not throw; it yields the key wrapped in '!', for example
			// "!Foo.Bar!", so gaps show up in the output.
			return '!' + key + '!';
		}
	}

	/**
	 * Sets the installer's language.
	 * @param language An address to a string containing the installer's language.
	 * @throws MessagesException Indicates a unexpected error occured.
	 */
	public static void setInstallerLanguage( String language ) throws MessagesException {
		// Comparison ignores case. A null language throws NullPointerException here and not
		// MessagesException, because this method has no catch.
		if ( language.compareToIgnoreCase(IM_LOCALE_GERMAN) == 0 ) {
			;
		} else if ( language.compareToIgnoreCase(IM_LOCALE_ENGLISH) == 0 ) {
			;
		} else if ( language.compareToIgnoreCase(IM_LOCALE_FRENCH) == 0 ) {
			;
		} else if ( language.compareToIgnoreCase(IM_LOCALE_SPANISH) == 0 ) {
			;
		} else if ( language.compareToIgnoreCase(IM_LOCALE_ITALIAN) == 0 ) {
			;
		} else if ( language.compareToIgnoreCase(IM_LOCALE_JAPANESE) == 0 ) {
			;
		} else if ( language.compareToIgnoreCase(IM_LOCALE_KOREAN) == 0 ) {
			;
		} else if ( language.compareToIgnoreCase(IM_LOCALE_BRAZILIAN_PORTUGUESE) == 0 ) {
			;
		} else if ( language.compareToIgnoreCase(IM_LOCALE_SIMPLIFIED_CHINESE) == 0 ) {
			;
		} else if ( language.compareToIgnoreCase(IM_LOCALE_TRADITIONAL_CHINESE) == 0 ) {
			;
		} else {
			// Falls back to English before throwing, so after a rejected value
			// getInstallerLanguage returns "en".
			installerLanguage = IM_LOCALE_ENGLISH;
			throw new MessagesException( getString( "ComponentConfigurator.Invalid" ) + ' ' + ':' + language ); //$NON-NLS-1$
		}
		// The value is stored exactly as given, so "DE" stays "DE" and is not normalized.
		installerLanguage = language;
		System.out.println("installerLanguage = " + installerLanguage);
	}

	
	/**
	 * Sets the language for the installer.
	 * @param language An address to a string containing the desired language.
	 * @return An address to a Locale instance.
	 * @throws MessagesException Indicates a unexpected error occured.
	 */
	public static Locale setInstallerLocale( String language ) throws MessagesException {

		// An unsupported value throws MessagesException and leaves the earlier installerLocale and
		// JVM default unchanged.
		try {
			// Supported locales.
			if ( language.compareToIgnoreCase(IM_LOCALE_GERMAN) == 0 ) {
				installerLocale = new Locale(IM_LOCALE_GERMAN);
			} else if (language.compareToIgnoreCase(IM_LOCALE_ENGLISH) == 0) {
				installerLocale = new Locale(IM_LOCALE_ENGLISH);
			} else if (language.compareToIgnoreCase(IM_LOCALE_FRENCH) == 0) {
				installerLocale = new Locale(IM_LOCALE_FRENCH);
			} else if (language.compareToIgnoreCase(IM_LOCALE_SPANISH) == 0) {
				installerLocale = new Locale(IM_LOCALE_SPANISH);
			} else if (language.compareToIgnoreCase(IM_LOCALE_ITALIAN) == 0) {
				installerLocale = new Locale(IM_LOCALE_ITALIAN);
			} else if (language.compareToIgnoreCase(IM_LOCALE_JAPANESE) == 0) {
				installerLocale = new Locale(IM_LOCALE_JAPANESE);
			} else if (language.compareToIgnoreCase(IM_LOCALE_KOREAN) == 0) {
				installerLocale = new Locale(IM_LOCALE_KOREAN);
			} else if (language.compareToIgnoreCase(IM_LOCALE_BRAZILIAN_PORTUGUESE) == 0) {
				installerLocale = new Locale("pt", "BR");  //$NON-NLS-1$
			} else if (language.compareToIgnoreCase(IM_LOCALE_SIMPLIFIED_CHINESE) == 0) {
				installerLocale = new Locale("zh", "CN");  //$NON-NLS-1$
			} else if (language.compareToIgnoreCase(IM_LOCALE_TRADITIONAL_CHINESE) == 0) {
				installerLocale = new Locale("zh", "TW");   //$NON-NLS-1$
			} else {
				// Invalid value.
				throw new MessagesException( getString( "ComponentConfigurator.Invalid" ) //$NON-NLS-1$
						+ ' ' + ':' + language );
			}
									
			// Save the locale.
			Locale.setDefault(installerLocale);
			
			System.out.println("LOCALE     = " + installerLocale.toString()); 
			System.out.println("Language   = " + installerLocale.getDisplayLanguage());
			
		} catch (NullPointerException e) {
			// A null language reaches this point through the first compareToIgnoreCase call.
			throw new MessagesException( getString( "ComponentProperties.Required" )); //$NON-NLS-1$
		} catch (SecurityException e) {
			throw new MessagesException( getString( "ComponentConfigurator.Invalid" ) //$NON-NLS-1$
					+ ' ' + ':' + language );
		}
		
		return installerLocale;
	}

	/**
	 * Private constructor for the Messages class.  This prevents
	 * this class from being instantiated.
	 */
	private Messages() {		  
	}
}
