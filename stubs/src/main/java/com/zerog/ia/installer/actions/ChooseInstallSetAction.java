// Stand-in for the installer program's class ChooseInstallSetAction, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

/** The step where the user chooses an install set. */
public class ChooseInstallSetAction extends InstallPanelAction {

    private final CustomizeBundles customizeBundles = new CustomizeBundles();
    private boolean bundlesOnly;
    private boolean customize;
    private String bundlesTitle;

    public CustomizeBundles getCustomizeBundles() {
        return customizeBundles;
    }

    public boolean getBundlesOnly() {
        return bundlesOnly;
    }

    public void setBundlesOnly(boolean bundlesOnly) {
        this.bundlesOnly = bundlesOnly;
    }

    public boolean getCustomize() {
        return customize;
    }

    public void setCustomize(boolean customize) {
        this.customize = customize;
    }

    public String getBundlesTitle() {
        return bundlesTitle;
    }

    public void setBundlesTitle(String bundlesTitle) {
        this.bundlesTitle = bundlesTitle;
    }
}
