// Stand-in for the installer program's class DetermineInstanceNumForWindowsRegistry, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

import com.zerog.ia.installer.Installer;

/** Finds which instance of a product the Windows registry's uninstall entries hold; there is no registry here, so none is. */
public class DetermineInstanceNumForWindowsRegistry {

    private static final DetermineInstanceNumForWindowsRegistry instance = new DetermineInstanceNumForWindowsRegistry();

    public static DetermineInstanceNumForWindowsRegistry getInstance() {
        return instance;
    }

    public boolean isInstanceRegistered(Installer installer, String productName, String registryKey) {
        return false;
    }

    /** 0 when no earlier instance is registered. */
    public int getInstanceNumber(Installer installer, String productName, String registryKey) {
        return 0;
    }
}
