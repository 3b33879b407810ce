// Stand-in for the installer program's class Subinstaller, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

import java.util.Vector;

import com.zerog.ia.installer.Action;

/** An installer run from this one; its archives go with the uninstaller where features can be added later. */
public class Subinstaller extends Action {

    private final Vector archivePaths = new Vector();

    public Vector getArchivePaths() {
        return archivePaths;
    }
}
