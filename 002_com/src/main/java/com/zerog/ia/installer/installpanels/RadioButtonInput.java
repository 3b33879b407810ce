/*
 * Builds a mutually exclusive radio group from EntryAtom entries, with one button per entry
 * stacked in a GridBag column, and keeps the buttons in an array whose index matches the entry
 * index. The other methods (defaults, relabeling, saving and restoring the selection, styling) all
 * work through that index. createButtons must run before them, since they read the buttons array.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.BidiUtil;
import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.MnemonicString;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JPanel;

import unnamed.BidiUtilProvider;
import unnamed.ButtonGroupModel;
import unnamed.ComponentFactory;
import unnamed.PanelContainer;
import unnamed.RadioButtonComponent;

/**
 * This class handles radio button components.
 */
public class RadioButtonInput
        extends InputComponent {
    /**
     * Filled at the end of createButtons, in the same order as the entries passed in.
     */
    private RadioButtonComponent[] buttons;


    public RadioButtonInput(EntryAtom[] entriesForGroup, int bidiOption) {
        super(entriesForGroup, bidiOption);
    }

    /**
     * Each button is labeled from its entry's display label, with the mnemonic extracted and the
     * text oriented by that entry's own bidi option. The layout side, however, follows
     * bidiOptionSelected.
     */
    public void createButtons(EntryAtom[] entriesForGroup, int bidiOptionSelected) {
        BidiUtil b = BidiUtilProvider.getBidiUtil();
        Vector tVector = new Vector();

        ButtonGroupModel bg = ComponentFactory.createButtonGroup();
        PanelContainer panel = ComponentFactory.createPanel();
        panel.setBorderVisible(false);
        panel.setBackground(getBackground());

        JPanel rbuttonsPanel = new JPanel();
        rbuttonsPanel.setBackground(panel.getBackground());
        rbuttonsPanel.setLayout(new GridBagLayout());
        rbuttonsPanel.setBorder(null);

        int index = 0;
        for (index = 0; index < entriesForGroup.length; index++) {
            MnemonicString mn = new MnemonicString(entriesForGroup[index].getDisplayLabel());
            RadioButtonComponent rb = ComponentFactory.createRadioButton(b.applyTextOrientation(mn.toString(), b.getOrientation(entriesForGroup[index].getBidiOption())));
            rb.setMnemonic(mn.getMnemonicChar());
            // A bidi mnemonic is applied only in a bidi locale, when the label names a mnemonic
            // and its text is a bidi string.
            if (BidiUtilProvider.getBidiUtil().isBidiLocale()) {
                if (mn.isMnemonicSpecified() && BidiUtilProvider.getBidiUtil().isBiDiString(mn.toString())) {
                    applyBidiMnemonic(rb);
                }
            }
            rb.setSelected(false);
            bg.add(rb);
            tVector.addElement(rb);

            // Left-to-right layouts put buttons in column 0 anchored north-west; otherwise they go
            // in column 2 anchored north-east. Only the last row gets vertical weight 1, so extra
            // height falls below the last button. With three entries, index 2 gets weight 1.
            if (b.getOrientation(bidiOptionSelected).isLeftToRight()) {
                rbuttonsPanel.add((Component) rb,
                        new GridBagConstraints(
                                0, index, 0, 1, 1.0, (index == entriesForGroup.length - 1) ? 1 : 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            } else {
                rbuttonsPanel.add((Component) rb,
                        new GridBagConstraints(
                                2, index, 0, 1, 1.0, (index == entriesForGroup.length - 1) ? 1 : 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            }

            // Runs on every pass with the same orientation, so the result matches a single call
            // after the loop.
            b.applyComponentOrientation(this, b.getOrientation(bidiOptionSelected));
        }  // end for : entriesForGroup

        panel.add(rbuttonsPanel);
        addWithConstraints((Component) panel,
                0, 0, 0, 0, 1,
                new Insets(0, 0, 0, 0),
                GridBagConstraints.NORTHWEST, 1.0, 1.0);

        // Copies the collected buttons so that index i holds the button for entry i.
        buttons = new RadioButtonComponent[tVector.size()];
        tVector.copyInto(buttons);

    }//end createButtons

    /**
     * Expects the same entries, in the same order, as createButtons; each label is rebuilt and
     * reoriented as it was at creation.
     */
    public void updateLabels(EntryAtom[] entriesForGroup) {
        BidiUtil b = BidiUtilProvider.getBidiUtil();

        for (int index = 0; index < entriesForGroup.length; index++) {
            MnemonicString mn = new MnemonicString(entriesForGroup[index].getDisplayLabel());
            buttons[index].setLabel(b.applyTextOrientation(mn.toString(), b.getOrientation(entriesForGroup[index].getBidiOption())));
        }
    }

    /**
     * Sets each button to its entry's default and stops after the first one marked selected. For
     * defaults false, true, true, button 0 is cleared, button 1 is selected, and button 2 is left
     * untouched.
     */
    public void applyDefaults(EntryAtom[] entries) {
        for (int i = 0; i < entries.length; i++) {
            EntryAtom entry = entries[i];
            buttons[i].setSelected(entry.getDefaultSelected());
            if (entry.getDefaultSelected()) {
                break;
            }
        }
    }

    /**
     * Appends one Boolean per button, in button order, to the shared pool.
     */
    public void saveSelection(Vector pool) {
        for (int i = 0; i < buttons.length; i++) {
            pool.addElement(new Boolean(buttons[i].isSelected()));
        }
    }

    /**
     * Selects the first button whose label is found among the given values, clearing the buttons
     * before it and leaving the later ones unchanged. Matching uses the label text as set on the
     * button.
     */
    public void restoreSelection(String[] valuesFromEntries) {
        for (int index = 0; index < buttons.length; index++) {
            RadioButtonComponent rb = buttons[index];
            boolean shouldBeSelected = containsValue(valuesFromEntries, rb.getLabel());
            rb.setSelected(shouldBeSelected);
            if (shouldBeSelected) {
                break;
            }
        }
    }

    /**
     * These overrides style the buttons only, not the panel itself.
     */
    public void setForeground(Color color) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setForeground(color);
        }
    }

    public void setBackground(Color color) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setBackground(color);
        }
    }

    public void setFont(Font f) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setFont(f);
        }
    }

}
