// Stand-in for the installer program's class ExternalResourceBundle, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

/** A bundle of the user's own texts given to the installer. */
public class ExternalResourceBundle {

    private final String bundleName;

    public ExternalResourceBundle(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getBundleName() {
        return bundleName;
    }
}
