// Stand-in for the installer program's class ListInput, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.installpanels;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.MnemonicString;

/** A list of the entries' labels; the default-selected entries are selected. */
public class ListInput extends InputComponent {

    private static final long serialVersionUID = 1L;

    public ListInput(EntryAtom[] entries, int bidiOption) {
        super(entries, bidiOption);
    }

    public void createList(EntryAtom[] entries, int bidiOption) {
        DefaultListModel model = new DefaultListModel();
        for (int i = 0; i < entries.length; i++) {
            model.addElement(new MnemonicString(entries[i].getLabelText()).toString());
        }
        JList list = new JList(model);
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].getDefaultSelected()) {
                list.addSelectionInterval(i, i);
            }
        }
        addWithConstraints(new JScrollPane(list), 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
    }
}
