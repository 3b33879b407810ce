// Stand-in for the installer program's class UninstallAllOrFeaturesAction, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

/** The step offering to uninstall everything or chosen features; its texts and images are the step's settings. */
public class UninstallAllOrFeaturesAction extends InstallPanelAction {

    private boolean uninstallAllSelected = true;

    public void setUninstallAllSelected(boolean selected) {
        this.uninstallAllSelected = selected;
    }

    public boolean isUninstallAllSelected() {
        return uninstallAllSelected;
    }

    public String getAllLabel() {
        return getSetting("AllLabel");
    }

    public String getAllDescription() {
        return getSetting("AllDescription");
    }

    public String getAllImageName() {
        return getSetting("AllImageName");
    }

    public String getSomeLabel() {
        return getSetting("SomeLabel");
    }

    public String getSomeDescription() {
        return getSetting("SomeDescription");
    }

    public String getSomeImageName() {
        return getSetting("SomeImageName");
    }

    public String getInstructions() {
        return getSetting("Instructions");
    }
}
