// Stand-in for the installer program's class MacFileTyper, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

import java.util.Vector;

import unnamed.ZeroGFile;
import unnamed.ZeroGUtil;

/** Collects the installed files whose Mac OS type and creator are to be set; there is none off Mac OS. */
public class MacFileTyper {

    private static final MacFileTyper instance = new MacFileTyper();

    private final Vector files = new Vector();

    public static MacFileTyper getInstance() {
        return ZeroGUtil.isMacOS || ZeroGUtil.isMacOSX ? instance : null;
    }

    public void addFile(ZeroGFile file) {
        files.addElement(file);
    }
}
