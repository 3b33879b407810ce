package com.ibm.nex.installer.proxy.location.check;

import com.ibm.nex.installer.utils.MessagesException;
import com.ibm.nex.installer.web.common.CommonConstants;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages implements CommonConstants {
	
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

	//--------------------------------------------
	// The name of the bundle for the failsafe.
	//--------------------------------------------
	private static final String BUNDLE_NAME = "com.ibm.nex.installer.proxy.location.check.messages"; //$NON-NLS-1$
	
	//--------------------------------------------
	// The failsafe resource bundle
	//--------------------------------------------
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	//--------------------------------------------
	// The current installer language.  
	//--------------------------------------------
	private static String installerLanguage = "";
	
	//--------------------------------------------
	// The current installer locale 
	//--------------------------------------------
	private static Locale installerLocale = null;
	
	//--------------------------------------------
	// Not intended to be constructed
	//--------------------------------------------
	private Messages () {
	}

	/**
	 * Obtain the current display language.
	 * 
	 * @return the current display language.
	 */
	public static String getInstallerDisplayLanguage() {
		String displayLanguage;
		//
		// If we have a locale then use the locale
		// specifier to establish the language to
		// be returned, otherwise fall back to a
		// message from the failsafe bundle.
		//
		if (Messages.installerLocale != null) {
			displayLanguage = Messages.installerLocale.getDisplayLanguage();
		} else {
			// With no locale set yet, a message from the cached bundle is returned in place of a
			// language name.
			displayLanguage = Messages.getString("ComponentProperties.Required");
		}
		return displayLanguage;
	}
	
	/**
	 * Obtain the current installer language.
	 * 
	 * @return the current installer language.
	 */
	public static String getInstallerLanguage() {
		return Messages.installerLanguage;
	}
	
	/**
	 * Obtain the current installer locale.
	 * 
	 * @return the current installer locale
	 */
	public static Locale getInstallerLocale() {
		return Messages.installerLocale;
	}
	
	/**
	 * Obtain the message associated with the key for
	 * our associated messages bundle.
	 * 
	 * @param key the key to retrieve the message from the bundle
	 * @return the message associated with the key
	 */
	public static String getString(String key) {
		String value; 
		try {
			//
			// If we have a locale then reload the bundle
			// so that it is resolved against the default
			// locale set by setInstallerLocale().
			//
			if (Messages.installerLocale != null) {
				// Rebuilding the bundle on each call lets it resolve against the JVM default
				// locale that setInstallerLocale() changed; the cached RESOURCE_BUNDLE was built
				// when the class loaded and keeps that earlier locale.
				ResourceBundle nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
				value = nlsResource.getString(key);
			} else {
				value = Messages.RESOURCE_BUNDLE.getString(key);
			}
		} catch (MissingResourceException e) {
			// A missing key never throws to the caller; it comes back wrapped in exclamation
			// marks, so "Foo.Bar" yields "!Foo.Bar!" and shows up plainly in the UI.
			value = new StringBuilder().append('!').append(key).append('!').toString();
		}
		return value;
	}
	
	/**
	 * Sets the current installer language.
	 * 
	 * @param language the language to use as the installer language.
	 * @throws MessagesException if the language is not supported; the
	 * installer language is then set to "en".
	 */
	public static void setInstallerLanguage(String language) throws MessagesException {
		//
		// Assume the language is supported until
		// the check below says otherwise.
		//
		boolean supportLanguage = true;
		// The comparison ignores case, so "DE" or "Pt_br" pass and are stored exactly as given. A
		// null language throws NullPointerException here, before any state changes.
		if ((language.compareToIgnoreCase("de") == 0) ||
				(language.compareToIgnoreCase("en") == 0) ||
				(language.compareToIgnoreCase("fr") == 0) ||
				(language.compareToIgnoreCase("es") == 0) ||
				(language.compareToIgnoreCase("it") == 0) ||
				(language.compareToIgnoreCase("ja") == 0) ||
				(language.compareToIgnoreCase("ko") == 0) ||
				(language.compareToIgnoreCase("pt_BR") == 0) ||
				(language.compareToIgnoreCase("zh_CN") == 0) ||
				(language.compareToIgnoreCase("zh_TW") == 0)) {
			supportLanguage = true;
		} else {
			supportLanguage = false;
		}
		//
		// If the language was a valid language
		// than assign the associated installer
		// language to it, otherwise assign the
		// installer language to EN (english)
		// and signal the issue.
		//
		if (supportLanguage) {
			Messages.installerLanguage = language;
		} else {
			// The fallback to "en" is stored before the exception is thrown, so callers that catch
			// MessagesException still see a usable language.
			Messages.installerLanguage = "en";
			// The message reads as the bundle text, a space, a colon, then the rejected value,
			// e.g. "<text> :xx".
			throw new MessagesException(new StringBuilder(Messages.getString("ComponentConfigurator.Invalid")).append(" ").
					append(':').append(language).toString());
		}
		System.out.println(new StringBuilder("installerLanguage = ").append(installerLanguage).toString());
	}
	
	/**
	 * Set the current installer locale based upon the specified
	 * language.
	 * 
	 * @param language the language to be used to obtain the current
	 * locale.
	 * @return the installer locale
	 * @throws MessagesException if the locale or language was
	 * invalid, no language locale was specified, or the in the
	 * event a security manager is installed and it denies access.
	 */
	public static Locale setInstallerLocale(String language) throws MessagesException {
		try {
			// The two-letter codes map straight to a language-only Locale; the three region codes
			// are split below into language and country, since "pt_BR" passed whole to the Locale
			// constructor would not form a pt/BR locale.
			if ((language.compareToIgnoreCase("de") == 0) ||
					(language.compareToIgnoreCase("en") == 0) ||
					(language.compareToIgnoreCase("fr") == 0) ||
					(language.compareToIgnoreCase("es") == 0) ||
					(language.compareToIgnoreCase("it") == 0) ||
					(language.compareToIgnoreCase("ja") == 0) ||
					(language.compareToIgnoreCase("ko") == 0)) {
				Messages.installerLocale = new Locale(language);
			} else {
				if (language.compareToIgnoreCase("pt_BR") == 0) {
					Messages.installerLocale = new Locale("pt", "BR");
				} else{
					if (language.compareToIgnoreCase("zh_CN") == 0) {
						Messages.installerLocale = new Locale("zh", "CN");
					} else {
						if (language.compareToIgnoreCase("zh_TW") == 0) {
							Messages.installerLocale = new Locale("zh", "TW");
						} else {
							//
							// Unsupported language, signal the issue.
							//
							throw new MessagesException(new StringBuilder(Messages.getString
									("ComponentConfigurator.Invalid")).append(" ").append(':').append(language).toString());
						}
					}
				}
			}
			//
			// Set the default locale; note that this
			// affects the entire JVM instance.
			//
			Locale.setDefault(Messages.installerLocale);
			// This runs only after a locale was chosen and the JVM default was set, so
			// installerLocale is non-null here.
			System.out.println(new StringBuilder("LOCALE     = ").append(installerLocale.toString()).toString());
			System.out.println(new StringBuilder("Language   = ").append(installerLocale.getDisplayLanguage()).toString());
		} catch (NullPointerException e) {
			// A null language fails at the first compareToIgnoreCase and is reported as a missing
			// required value, not as an invalid one.
			throw new MessagesException(Messages.getString("ComponentProperties.Required"));
		} catch (SecurityException se) {
			// Locale.setDefault may be refused by a security manager; installerLocale has then
			// already been replaced even though the default was not.
			throw new MessagesException(new StringBuilder(Messages.getString("ComponentConfigurator.Invalid")).append(" ").
					append(':').append(language).toString());
		}
		return Messages.installerLocale;
	}

}
