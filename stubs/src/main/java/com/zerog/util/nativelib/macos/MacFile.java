// Stand-in for the installer program's class MacFile, which is not rebuilt: only the members this project calls.
package com.zerog.util.nativelib.macos;

import java.io.File;
import java.io.IOException;

/** A file handled through the Mac OS file manager, which is not at hand. */
public class MacFile {

    private final File file;

    public MacFile(File file) {
        this.file = file;
    }

    public void moveToTrash() throws IOException {
        throw new IOException("No Mac OS file manager to move " + file + " to the trash");
    }
}
