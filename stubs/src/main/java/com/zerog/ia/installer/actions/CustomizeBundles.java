// Stand-in for the installer program's class CustomizeBundles, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

/** The step where the user picks features one by one; it runs only when made active. */
public class CustomizeBundles extends InstallPanelAction {

    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
