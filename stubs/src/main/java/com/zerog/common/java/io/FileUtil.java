// Stand-in for the installer program's class FileUtil, which is not rebuilt: only the members this project calls.
package com.zerog.common.java.io;

/** File name helpers. */
public class FileUtil {

    /** Uses the one separator given for both '/' and '\\'. */
    public static String normalizeFileName(String name, char separator) {
        return name.replace('/', separator).replace('\\', separator);
    }
}
