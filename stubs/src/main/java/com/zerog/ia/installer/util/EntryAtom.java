// Stand-in for the installer program's class EntryAtom, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

import unnamed.ZeroGVariableResolver;

/** One entry of a user input step: its label (with '&' mnemonic), default value or selection, and bidi option. */
public class EntryAtom {

    private String label = "";
    private String defaultValue = "";
    private boolean defaultSelected;
    private int bidiOption;

    public EntryAtom() {
    }

    public EntryAtom(String label, String defaultValue, boolean defaultSelected) {
        this.label = label;
        this.defaultValue = defaultValue;
        this.defaultSelected = defaultSelected;
    }

    public String getLabelText() {
        return label;
    }

    public String getMnemonicLabel() {
        return label;
    }

    public String getDisplayLabel() {
        return label;
    }

    /** The default value with its $VARIABLES$ resolved. */
    public String getDefaultValue() {
        return (String) ZeroGVariableResolver.resolve(defaultValue, null);
    }

    public boolean getDefaultSelected() {
        return defaultSelected;
    }

    public int getBidiOption() {
        return bidiOption;
    }

    public void setBidiOption(int bidiOption) {
        this.bidiOption = bidiOption;
    }
}
