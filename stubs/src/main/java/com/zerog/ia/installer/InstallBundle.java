// Stand-in for the installer program's class InstallBundle, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

/** A feature: a bundle of install pieces, belonging to the install sets that hold it. */
public class InstallBundle extends InstallPiece {

    private final String bundleName;

    public InstallBundle(String bundleName) {
        this.bundleName = bundleName;
        setVisualName(bundleName);
    }

    public String getBundleName() {
        return bundleName;
    }
}
