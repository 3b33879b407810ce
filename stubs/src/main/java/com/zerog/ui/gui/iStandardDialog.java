// Stand-in for the installer program's class iStandardDialog, which is not rebuilt: only the members this project calls.
package com.zerog.ui.gui;

/** The installer's message dialog. */
public interface iStandardDialog {

    void setDefaultButtonLabel(String label);

    void setVisible(boolean visible);
}
