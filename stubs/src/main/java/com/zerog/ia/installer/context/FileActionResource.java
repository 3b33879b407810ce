// Stand-in for the installer program's class FileActionResource, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** One file of the installer's payload. */
public class FileActionResource {

    private final File file;

    public FileActionResource(File file) {
        this.file = file;
    }

    public InputStream getInputStream() throws IOException {
        return new FileInputStream(file);
    }

    public long getSize() {
        return file.length();
    }

    public long getTimestamp() {
        return file.lastModified();
    }
}
