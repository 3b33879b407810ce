// Stand-in for the installer program's class Win32FontInstaller, which is not rebuilt: only the members this project calls.
package com.zerog.util.nativelib.win32;

/** Registers fonts with Windows through the installer's native library, which is not at hand: nothing is registered. */
public class Win32FontInstaller {

    public static boolean installFont(String path) {
        return false;
    }

    public static boolean uninstallFont(String path) {
        return false;
    }
}
