/*
 * Looks up localized installer panel text in one resource bundle and keeps the installer's chosen
 * language and locale in shared static state. setInstallerLanguage checks a code against ten
 * accepted values and stores it, while setInstallerLocale turns a code into a Locale and makes it
 * the JVM default. getString reads keys from the bundle, and getConsoleString removes ampersands
 * from that text.
 */
package com.ibm.nex.installer.cp.common.display.info.panel.internal;

import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.utils.MessagesException;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages implements CommonConstants {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2013";

	//initialize resource bundle
	private static final String BUNDLE_NAME = "com.ibm.nex.installer.cp.common.display.info.panel.internal.messages"; //$NON-NLS-1$


	//Hold locale that installer must be set to for correct text display
	private static String installerLanguage = "";
	private static Locale installerLocale = null;
	/**
	 * Loaded once at class initialization with the JVM default locale of that moment, and used
	 * only while no installer locale has been set.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE	= ResourceBundle.getBundle(BUNDLE_NAME);

	public static String PanelName;

	public static String getInstallerDisplayLanguage(){
		if (installerLocale != null) {
			return installerLocale.getDisplayLanguage();
		}
		// Without a locale, the text for this key is returned in place of a language name.
		return getString("Messages.LanguageFailure");
	}
	
	public static String getInstallerLanguage(){
		return installerLanguage;
	}
	
	public static Locale getInstallerLocale(){
		return installerLocale;
	}

	public static String getConsoleString(final String key) {
		final String message = getString(key);
		// Every ampersand is removed, so "&Next" becomes "Next".
		return message.replace("&", "");
	}

	public static String getString(final String key) {
		try {
			if (installerLocale != null) {
				// The bundle is fetched again on each call, so it follows the default locale that
				// setInstallerLocale installed.
				final ResourceBundle nlsResource = java.util.ResourceBundle.getBundle(BUNDLE_NAME);
				return nlsResource.getString(key);
			} else {
				return RESOURCE_BUNDLE.getString(key);
			}
		} catch (final java.util.MissingResourceException e) {
			// A missing key "Foo" yields "!Foo!" instead of an exception.
			return '!' + key + '!';
		}
	}

	public static void setInstallerLanguage(final String language) throws MessagesException {
		// Matching ignores case, so "DE" or "pt_br" is accepted, and a null language throws
		// NullPointerException here.
		if ( (language.compareToIgnoreCase("de")!= 0)  		  &&
				(language.compareToIgnoreCase("en")!= 0)      &&
				(language.compareToIgnoreCase("fr")!= 0)      &&
				(language.compareToIgnoreCase("es")!= 0)      &&
				(language.compareToIgnoreCase("it")!= 0)      &&
				(language.compareToIgnoreCase("ja")!= 0)      &&
				(language.compareToIgnoreCase("ko")!= 0)      &&
				(language.compareToIgnoreCase("pt_BR")!= 0)   &&
				(language.compareToIgnoreCase("zh_CN")!= 0)   &&
				(language.compareToIgnoreCase("zh_TW")!= 0) ) {

			// The stored language falls back to "en" before the invalid code is reported.
			installerLanguage = "en";
			throw new MessagesException(MessageFormat.format(getString("Messages.InvalidLanguage"), language));
		}


		installerLanguage = language;
		System.out.println("installerLanguage = " + installerLanguage);
	}


	public static Locale setInstallerLocale(final String language) throws MessagesException {
		try {
			// The seven plain codes map directly to a language-only Locale, and the region codes
			// are split by hand below, so "zh_TW" gives language "zh" and country "TW".
			if ( (language.compareToIgnoreCase("de")!= 0)  		  &&
					(language.compareToIgnoreCase("en")!= 0)      &&
					(language.compareToIgnoreCase("fr")!= 0)      &&
					(language.compareToIgnoreCase("es")!= 0)      &&
					(language.compareToIgnoreCase("it")!= 0)      &&
					(language.compareToIgnoreCase("ja")!= 0)      &&
					(language.compareToIgnoreCase("ko")!= 0) ) {

				if (language.compareToIgnoreCase("pt_BR")== 0){
					installerLocale = new Locale("pt","BR");
				} else if (language.compareToIgnoreCase("zh_CN")== 0){
					installerLocale = new Locale("zh","CN");
				} else if (language.compareToIgnoreCase("zh_TW")== 0){
					installerLocale = new Locale("zh","TW");
				} else {
					throw new MessagesException(MessageFormat.format(getString("Messages.InvalidLanguage"), language));
				}

			} else {
				installerLocale = new Locale(language);
			}
			// Changing the default is what makes later getString calls load this locale's bundle.
			Locale.setDefault(installerLocale);
		} catch (final NullPointerException e) {
			installerLanguage = "en";
			if (installerLocale != null)
				Locale.setDefault(installerLocale);
			throw new MessagesException(MessageFormat.format(getString("Messages.InvalidLanguage"), language));
		} catch (final SecurityException e) {
			getString("Messages.PackageName");
			throw new MessagesException(MessageFormat.format(getString("Messages.SecurityException"), language));

		}

		return installerLocale;
	}

	private Messages() {

	}




}
