// Stand-in for the installer program's class MacOSXRelauncher, which is not rebuilt: only the members this project calls.
package com.zerog.util.relaunchers;

/** Names the Mac OS X launchers of an installer. */
public class MacOSXRelauncher {

    /** The launchers of a product's installer are named after the installer, else after the product. */
    public static String getLauncherPrefix(String productName, String installerName) {
        String name = installerName != null && installerName.trim().length() > 0 ? installerName : productName;
        return name == null ? "" : name.replace(' ', '_');
    }
}
