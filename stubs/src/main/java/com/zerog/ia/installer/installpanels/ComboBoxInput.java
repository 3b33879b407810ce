// Stand-in for the installer program's class ComboBoxInput, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.installpanels;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComboBox;

import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.MnemonicString;

/** A popup menu of the entries' labels; the first default-selected entry is chosen. */
public class ComboBoxInput extends InputComponent {

    private static final long serialVersionUID = 1L;

    public ComboBoxInput(EntryAtom[] entries, int bidiOption) {
        super(entries, bidiOption);
    }

    public void createComboBox(EntryAtom[] entries, int bidiOption) {
        JComboBox box = new JComboBox();
        boolean chosen = false;
        for (int i = 0; i < entries.length; i++) {
            box.addItem(new MnemonicString(entries[i].getLabelText()).toString());
            if (entries[i].getDefaultSelected() && !chosen) {
                box.setSelectedIndex(i);
                chosen = true;
            }
        }
        addWithConstraints(box, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
    }
}
