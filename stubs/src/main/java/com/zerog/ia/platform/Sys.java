// Stand-in for the installer program's class Sys, which is not rebuilt: only the members this project calls.
package com.zerog.ia.platform;

import java.util.Locale;

/** Facts of the machine the installer runs on. */
public class Sys {

    /** The processor architecture, upper case ("AMD64", "IA64", "X86", "AARCH64"). */
    public static String getNativeArchitecture() {
        String arch = System.getProperty("os.arch", "").toUpperCase(Locale.ROOT);
        return arch.equals("X86_64") ? "AMD64" : arch;
    }
}
