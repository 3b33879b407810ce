// Stand-in for the installer program's class InstallSet, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

import java.util.Vector;

/** A named set of features the user can choose to install. */
public class InstallSet extends InstallPiece {

    private final String installSetName;
    private String shortName;
    private String description;
    private String imagePath;
    private String imageName;
    private final Vector features = new Vector();

    public InstallSet(String installSetName, String shortName) {
        this.installSetName = installSetName;
        this.shortName = shortName;
        setVisualName(installSetName);
    }

    public String getInstallSetName() {
        return installSetName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImage(String imagePath, String imageName) {
        this.imagePath = imagePath;
        this.imageName = imageName;
    }

    public void addFeature(InstallBundle bundle) {
        features.addElement(bundle);
    }

    public void removeAllFeatures() {
        features.removeAllElements();
    }

    public Vector getFeatures() {
        return features;
    }
}
