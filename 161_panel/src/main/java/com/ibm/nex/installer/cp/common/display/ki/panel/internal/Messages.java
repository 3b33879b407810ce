package com.ibm.nex.installer.cp.common.display.ki.panel.internal;

import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.utils.MessagesException;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Static holder for installer message lookup and the chosen language and locale; the private
 * constructor keeps it from being instantiated.
 */
public class Messages implements CommonConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

    private static final String BUNDLE_NAME =
        "com.ibm.nex.installer.cp.common.display.ki.panel.internal.messages"; //$NON-NLS-1$

    private static String installerLanguage = "";
    private static Locale installerLocale = null;

    private static final ResourceBundle RESOURCE_BUNDLE =
        ResourceBundle.getBundle(BUNDLE_NAME);


    /**
     * The actual panel name.
     */
    public static String PanelName;

    /**
     * Returns the display language for the Installer.
     * @return The display language for the Installer.
     */
    public static String getInstallerDisplayLanguage(){
        // Before setInstallerLocale succeeds, a localized failure text is returned instead of a
        // language name.
        if (installerLocale != null){
            return installerLocale.getDisplayLanguage();
        }
        else
        {
            return getString("Messages.LanguageFailure");
        }
    }

    /**
     * Returns the language of the Installer.
     * @return The language of the Installer.
     */
    public static String getInstallerLanguage(){
        return installerLanguage;
    }

    /**
     * Returns the locale of the Installer.
     * @return The locale of the Installer.
     */
    public static Locale getInstallerLocale(){
        return installerLocale;
    }

    /**
     * Returns the String for command line output with '&'s removed.
     * @param key The key to use to retrieve the String.
     * @return The String for command line output with '&'s removed.
     */
    public static String getConsoleString(String key){
    	String message = getString(key);
    	// Every '&' is dropped, so "&Next" prints as "Next" on the console.
    	return message.replace("&", "");
    }

    /**
     * Returns the String for the given key.
     * @param key The key to use to retrieve the String.
     * @return The String for the given key.
     */
    public static String getString(String key) {
        try {
            if (installerLocale != null){
                // getBundle is called again here so the lookup uses the default locale set by
                // setInstallerLocale; RESOURCE_BUNDLE was loaded once at class load under the
                // startup default locale.
                ResourceBundle nlsResource = ResourceBundle.getBundle(BUNDLE_NAME);
                return nlsResource.getString(key);
            }
            else {
                return RESOURCE_BUNDLE.getString(key);
            }
        } catch (MissingResourceException e) {
            // A missing key yields the key wrapped in '!' rather than an exception, so callers
            // never receive null.
            return '!' + key + '!';
        }
    }

    /**
     * Sets the language of the Installer.
     * @param language The language of the Installer.
     * @throws MessagesException
     */
    public static void setInstallerLanguage(String language) throws MessagesException {
        // Matching ignores case, so "DE" is accepted and stored exactly as given.
        if (language.compareToIgnoreCase("de") == 0 ||
            language.compareToIgnoreCase("en") == 0 ||
            language.compareToIgnoreCase("fr") == 0 ||
            language.compareToIgnoreCase("es") == 0 ||
            language.compareToIgnoreCase("it") == 0 ||
            language.compareToIgnoreCase("ja") == 0 ||
            language.compareToIgnoreCase("ko") == 0 ||
            language.compareToIgnoreCase("pt_BR") == 0  ||
            language.compareToIgnoreCase("zh_CN") == 0  ||
            language.compareToIgnoreCase("zh_TW") == 0 ){
        	
            installerLanguage = language;
            System.out.println("installerLanguage = " + installerLanguage);
        } else {
            // An unsupported code still leaves the language set to "en" before the exception is
            // thrown.
            installerLanguage = "en";
            throw new MessagesException(
                    MessageFormat.format(
                        getString("Messages.InvalidLanguage"), //$NON-NLS-1$
                            language));

        }
    }

    /**
     * Sets the locale of the Installer.
     * @param language The language of the Installer.
     * @return The Locale of the Installer.
     * @throws MessagesException
     */
    public static Locale setInstallerLocale(String language) throws MessagesException {

        try {
            // A null language throws NullPointerException on this first comparison, which the
            // catch below turns into a MessagesException.
            if (language.compareToIgnoreCase("de") == 0 ||
                    language.compareToIgnoreCase("en") == 0 ||
                    language.compareToIgnoreCase("fr") == 0 ||
                    language.compareToIgnoreCase("es") == 0 ||
                    language.compareToIgnoreCase("it") == 0 ||
                    language.compareToIgnoreCase("ja") == 0 ||
                    language.compareToIgnoreCase("ko") == 0){
                    installerLocale = new Locale(language);
            }
            else if(language.compareToIgnoreCase("pt_BR") == 0){
                installerLocale = new Locale("pt", "BR");
            }
            else if(language.compareToIgnoreCase("zh_CN") == 0){
                installerLocale = new Locale("zh", "CN");
            }
            else if(language.compareToIgnoreCase("zh_TW")== 0){
                installerLocale = new Locale("zh", "TW");
            }
            else {
                // This MessagesException is not caught by the handlers below, so installerLocale
                // and the default locale stay as they were.
                throw new MessagesException(
                        MessageFormat.format(
                            getString("Messages.InvalidLanguage"), //$NON-NLS-1$
                                language));
            }
            // The JVM-wide default locale is changed here, which every later getString lookup
            // depends on.
            Locale.setDefault(installerLocale);

        } catch (NullPointerException e) {
            // On null input the language falls back to "en", and the default locale is set again
            // from the previous installerLocale, if one has been set.
            installerLanguage = "en";
            if (installerLocale != null)
                Locale.setDefault(installerLocale);
            throw new MessagesException(MessageFormat.format(
                    getString("Messages.InvalidLanguage"), //$NON-NLS-1$
                    language));
        } catch (SecurityException e) {
            // A SecurityException here comes from Locale.setDefault, after installerLocale has
            // already been assigned.
            String message = "Messages.SecurityException"; //$NON-NLS-1$
            getString("Messages.PackageName"); //$NON-NLS-1$
            throw new MessagesException(MessageFormat.format(
                    getString(message),
                    language));
        }
        return installerLocale;
    }

    private Messages() {
    }
}
