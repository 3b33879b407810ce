// Stand-in for the installer program's class ExternalPropertyLoader, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

import java.util.Locale;

/** Finds the installer's locale texts: i18nresources/[custom_]LOCALE.properties. */
public class ExternalPropertyLoader {

    private Locale currentLocale = Locale.getDefault();

    /** The locale the installer runs in. */
    public static Locale getInstallerLocale() {
        return Locale.getDefault();
    }

    public Locale getCurrentLocale() {
        return currentLocale;
    }

    public void setCurrentLocale(Locale locale) {
        this.currentLocale = locale;
    }

    public String getPropertiesPath(boolean custom) {
        return getPropertiesPath(custom, currentLocale.getLanguage(), currentLocale.getCountry(), currentLocale.getVariant());
    }

    public String getPropertiesPath(boolean custom, String language, String country, String variant) {
        String locale = new Locale(language, country, variant).toString();
        return "i18nresources/" + (custom ? "custom_" : "") + locale + ".properties";
    }
}
