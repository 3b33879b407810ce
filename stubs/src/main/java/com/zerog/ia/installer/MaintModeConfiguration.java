// Stand-in for the installer program's class MaintModeConfiguration, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

/** Which maintenance choices the installed product offers. */
public class MaintModeConfiguration {

    private boolean maintModeSupportEnabled;
    private boolean addFeaturesEnabled;
    private boolean removeFeaturesEnabled;
    private boolean repairInstallsEnabled;
    private boolean uninstProductEnabled;

    public boolean isMaintModeSupportEnabled() {
        return maintModeSupportEnabled;
    }

    public void setMaintModeSupportEnabled(boolean enabled) {
        this.maintModeSupportEnabled = enabled;
    }

    public boolean isAddFeaturesEnabled() {
        return addFeaturesEnabled;
    }

    public void setAddFeaturesEnabled(boolean enabled) {
        this.addFeaturesEnabled = enabled;
    }

    public boolean isRemoveFeaturesEnabled() {
        return removeFeaturesEnabled;
    }

    public void setRemoveFeaturesEnabled(boolean enabled) {
        this.removeFeaturesEnabled = enabled;
    }

    public boolean isRepairInstallsEnabled() {
        return repairInstallsEnabled;
    }

    public void setRepairInstallsEnabled(boolean enabled) {
        this.repairInstallsEnabled = enabled;
    }

    public boolean isUninstProductEnabled() {
        return uninstProductEnabled;
    }

    public void setUninstProductEnabled(boolean enabled) {
        this.uninstProductEnabled = enabled;
    }
}
