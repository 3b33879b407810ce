// Stand-in for the installer program's class SetSerialNumber, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

/** The step asking for a serial number; its texts and encoded values are the step's settings. */
public class SetSerialNumber extends InstallPanelAction {

    private boolean allowBlankInput;
    private boolean prefix;

    public boolean getAllowBlankInput() {
        return allowBlankInput;
    }

    public void setAllowBlankInput(boolean allowBlankInput) {
        this.allowBlankInput = allowBlankInput;
    }

    public boolean getPrefix() {
        return prefix;
    }

    public void setPrefix(boolean prefix) {
        this.prefix = prefix;
    }

    public String getPrompt() {
        return getSetting("Prompt");
    }

    public String getAdditionalText() {
        return getSetting("AdditionalText");
    }

    public String getSerialNumberEntered() {
        return getSetting("SerialNumberEntered");
    }

    public String getMatchingProduct() {
        return getSetting("MatchingProduct");
    }

    public String getSeedStr() {
        return getSetting("SeedStr");
    }

    public String getNoOfProductsStr() {
        return getSetting("NoOfProductsStr");
    }

    public String getStaticStringStr() {
        return getSetting("StaticStringStr");
    }

    public String getNoOfDigitsStr() {
        return getSetting("NoOfDigitsStr");
    }
}
