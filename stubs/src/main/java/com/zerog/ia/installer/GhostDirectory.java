// Stand-in for the installer program's class GhostDirectory, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/** A folder of the install tree that stands for a well-known folder of the target system. */
public class GhostDirectory extends FileAction {

    private final MagicFolder destinationFolder;

    public GhostDirectory(MagicFolder destinationFolder) {
        this.destinationFolder = destinationFolder;
        setDestinationPath(destinationFolder.getPath());
    }

    public MagicFolder getDestinationFolder() {
        return destinationFolder;
    }
}
