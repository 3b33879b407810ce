// Stand-in for the installer program's class MaintModeAction, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

/** The step offering the maintenance choices; its texts and images are the step's settings. */
public class MaintModeAction extends InstallPanelAction {

    private boolean fullUninstall;

    public void setFullUninstall(boolean fullUninstall) {
        this.fullUninstall = fullUninstall;
    }

    public boolean isFullUninstall() {
        return fullUninstall;
    }

    public String getAddLabel() {
        return getSetting("AddLabel");
    }

    public String getAddDesc() {
        return getSetting("AddDesc");
    }

    public String getAddImagePath() {
        return getSetting("AddImagePath");
    }

    public String getAddImageName() {
        return getSetting("AddImageName");
    }

    public String getRemLabel() {
        return getSetting("RemLabel");
    }

    public String getRemDesc() {
        return getSetting("RemDesc");
    }

    public String getRemoveImagePath() {
        return getSetting("RemoveImagePath");
    }

    public String getRemImageName() {
        return getSetting("RemImageName");
    }

    public String getRepLabel() {
        return getSetting("RepLabel");
    }

    public String getRepDesc() {
        return getSetting("RepDesc");
    }

    public String getRepairImagePath() {
        return getSetting("RepairImagePath");
    }

    public String getRepImageName() {
        return getSetting("RepImageName");
    }

    public String getUninstLabel() {
        return getSetting("UninstLabel");
    }

    public String getUninstDesc() {
        return getSetting("UninstDesc");
    }

    public String getUninstallImagePath() {
        return getSetting("UninstallImagePath");
    }

    public String getUninstImageName() {
        return getSetting("UninstImageName");
    }

    public String getInstructions() {
        return getSetting("Instructions");
    }
}
