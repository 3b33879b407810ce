// Stand-in for the installer program's class ExpandToDiskZip, which is not rebuilt: only the members this project calls.
package com.zerog.util.expanders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.ZeroGExpandListener;

/** Expands a zip archive into a folder. */
public class ExpandToDiskZip {

    private final Vector listeners = new Vector();

    public void addExpandListener(ZeroGExpandListener listener) {
        listeners.addElement(listener);
    }

    /**
     * Writes the archive's entries under the folder; entries named in the exclusions are left out.
     *
     * @param overwrite whether existing files are replaced
     * @param makeFolders whether missing folders are made
     * @param keepPaths whether entries keep their folders (else they all go to the folder itself)
     */
    public void expand(InputStream in, String folder, boolean overwrite, String[] exclusions, boolean makeFolders, boolean keepPaths) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            String name = entry.getName();
            if (isExcluded(name, exclusions)) {
                continue;
            }
            File target = keepPaths ? new File(folder, name) : new File(folder, new File(name).getName());
            if (!target.getCanonicalPath().startsWith(new File(folder).getCanonicalPath())) {
                throw new IOException("Entry outside the folder: " + name);
            }
            if (entry.isDirectory()) {
                if (makeFolders) {
                    target.mkdirs();
                }
                continue;
            }
            if (makeFolders && target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            if (target.exists() && !overwrite) {
                continue;
            }
            OutputStream out = new FileOutputStream(target);
            try {
                int read;
                while ((read = zip.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        }
    }

    private static boolean isExcluded(String name, String[] exclusions) {
        if (exclusions != null) {
            for (int i = 0; i < exclusions.length; i++) {
                if (name.equals(exclusions[i])) {
                    return true;
                }
            }
        }
        return false;
    }
}
