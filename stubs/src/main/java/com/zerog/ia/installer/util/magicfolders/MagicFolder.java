// Stand-in for the installer program's class MagicFolder, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util.magicfolders;

import java.util.HashMap;
import java.util.Map;

/** A well-known folder of the target system, by its number (20 is the fonts folder). */
public class MagicFolder {

    private static final Map<Integer, MagicFolder> folders = new HashMap<Integer, MagicFolder>();

    private final int id;
    private String path;

    private MagicFolder(int id) {
        this.id = id;
    }

    /** The folder of that number; its path is null until the installer has set it. */
    public static synchronized MagicFolder get(int id) {
        MagicFolder folder = folders.get(id);
        if (folder == null) {
            folder = new MagicFolder(id);
            folders.put(id, folder);
        }
        return folder;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
