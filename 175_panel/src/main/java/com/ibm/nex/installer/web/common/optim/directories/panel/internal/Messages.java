package com.ibm.nex.installer.web.common.optim.directories.panel.internal;

import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.utils.MessagesException;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
implements CommonConstants
{
	/**
	 * COPYRIGHT - copyright
	 *
	 */

	public static final String COPYRIGHT = '\u00A9' + " Copyright IBM Corp. 2013";


	/**
	 * Bundle base name. The properties files must sit in this package for getBundle to find them.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.installer.web.common.optim.directories.panel.internal.messages"; //$NON-NLS-1$
	private static String installerLanguage = "";
	private static Locale installerLocale = null;
	/**
	 * Loaded once at class initialization using the default locale in effect at that moment.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);


	public static String getInstallerDisplayLanguage()
	{
		if (installerLocale != null) {
			return installerLocale.getDisplayLanguage();
		}
		return Messages.getString("Messages.LanguageFailure");
	}

	public static String getInstallerLanguage() {
		return installerLanguage;
	}


	public static Locale getInstallerLocale() {
		return installerLocale;
	}


	/**
	 * Removes every '&' from the message. For example, "&Next" becomes "Next".
	 */
	public static String getConsoleString(String key) {
		String message = getString(key);
		return message.replace("&", "");
	}


	public static String getString(String key) {
		try {
			if (installerLocale != null)
			{
				// once a locale is set, look the bundle up again so it follows the current default locale
				ResourceBundle nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
				return nlsResource.getString(key);
			} else {
				return RESOURCE_BUNDLE.getString(key);
			}
		} catch (MissingResourceException e) {
			// A missing key comes back as "!key!" rather than an exception, so an absent message
			// shows up visibly.
			return '!' + key + '!';
		}
	}


	public static void setInstallerLanguage(String language)
	throws MessagesException
	{
		// Matching ignores case, so "PT_br" is accepted and stored exactly as given.
		if (
				(language.compareToIgnoreCase("de") == 0) ||  				// German
				(language.compareToIgnoreCase("en") == 0) ||  				// English
				(language.compareToIgnoreCase("fr") == 0) ||  				// French
				(language.compareToIgnoreCase("es") == 0) ||  				// Spanish
				(language.compareToIgnoreCase("it") == 0) ||  				// Italian
				(language.compareToIgnoreCase("ja") == 0) ||  				// Japanese
				(language.compareToIgnoreCase("ko") == 0) ||  				// Korean
				(language.compareToIgnoreCase("pt_BR") == 0) ||  			// Portuguese, Brazil
				(language.compareToIgnoreCase("zh_CN") == 0) ||  			// China
				(language.compareToIgnoreCase("zh_TW") == 0)  				// Taiwan
		) {	// language is valid
			installerLanguage = language;
			System.out.println("installerLanguage = " + installerLanguage);
		} else {	// language is not valid, use default en
			// Falls back to "en" before throwing, so callers that catch the exception still have a
			// usable language.
			installerLanguage = "en";
			throw new MessagesException(MessageFormat.format(Messages.getString("Messages.InvalidLanguage"), language));
		}
	}


	public static Locale setInstallerLocale(String language)
	throws MessagesException
	{
		try {
			// Must accept the same set as setInstallerLanguage. Region codes are split into
			// language and country below.
			if (
					(language.compareToIgnoreCase("de") == 0) ||  				// German
					(language.compareToIgnoreCase("en") == 0) ||  				// English
					(language.compareToIgnoreCase("fr") == 0) ||  				// French
					(language.compareToIgnoreCase("es") == 0) ||  				// Spanish
					(language.compareToIgnoreCase("it") == 0) ||  				// Italian
					(language.compareToIgnoreCase("ja") == 0) ||  				// Japanese
					(language.compareToIgnoreCase("ko") == 0)  					// Korean
			) {	// language-only locale
				installerLocale = new Locale(language);
			} else if (language.compareToIgnoreCase("pt_BR") == 0) {
				installerLocale = new Locale("pt", "BR");
			} else if (language.compareToIgnoreCase("zh_CN") == 0) {
				installerLocale = new Locale("zh", "CN");
			} else if (language.compareToIgnoreCase("zh_TW") == 0) {
				installerLocale = new Locale("zh", "TW");
			} else {	// language is not valid
				throw new MessagesException(MessageFormat.format(Messages.getString("Messages.InvalidLanguage"), language));
			}

			// A null language makes compareToIgnoreCase throw NullPointerException before this
			// point, and the catch below handles it.
			Locale.setDefault(installerLocale);				// checks for installerLocale null, if null throws NullPointerException
			                                                // causes SecurityException, which is okay, if the developer has not set the security policy for the permission used

		// catch NullPointerException if language is null
		} catch (NullPointerException e) {
			installerLanguage = "en";
			// In that path installerLocale may still be null; then the default locale is kept.
			if (installerLocale != null)
				Locale.setDefault(installerLocale);

			throw new MessagesException(MessageFormat.format(Messages.getString("Messages.InvalidLanguage"), language));
		} catch (SecurityException e) {
			// The returned string is discarded, so this call has no effect.
			getString("Messages.PackageName");
			throw new MessagesException(MessageFormat.format(Messages.getString("Messages.SecurityException"), language));
		}


		return installerLocale;
	}


	public static String PanelName;

	private Messages() {
	}
}
