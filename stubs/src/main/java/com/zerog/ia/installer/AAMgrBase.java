// Stand-in for the installer program's class AAMgrBase, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

/** The phase the installer's run is in. */
public class AAMgrBase {

    private static final AAMgrBase base = new AAMgrBase();

    private boolean installPhase;

    public static AAMgrBase getBase() {
        return base;
    }

    public void beginInstallPhase() {
        installPhase = true;
    }

    public boolean isInstallPhase() {
        return installPhase;
    }
}
