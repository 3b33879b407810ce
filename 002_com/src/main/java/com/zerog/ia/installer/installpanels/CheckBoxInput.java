/*
 * Puts one check box per entry, each on its own row, into a borderless scroll pane that fills this
 * component. createCheckBoxes builds the boxes and keeps them in checkBoxes in entry order.
 * setLabels, setDefaultSelections, collectSelections and selectByLabels all work on that array by
 * index, so they need createCheckBoxes to have run first. setLabels and setDefaultSelections also
 * need entries no longer than the array. The colour and font overrides change only the boxes, not
 * the surrounding panels.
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

import unnamed.ZeroGBidi;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGComponentFactory;
import unnamed.ZeroGScrollPane;

public class CheckBoxInput extends InputComponent {

    /**
     * Parallel to the entries passed to createCheckBoxes, so index i is the box for entries[i].
     */
    private ZeroGCheckBox[] checkBoxes;

    public CheckBoxInput(EntryAtom[] entries, int bidiOption) {
        super(entries,bidiOption);
    }

    public void createCheckBoxes(EntryAtom[] entries, int bidiOption) {
        Vector boxes = new Vector();
        BidiUtil bidiUtil = ZeroGBidi.getBidiUtil();
        ZeroGScrollPane pane = ZeroGComponentFactory.createScrollPane();
        pane.setBorderVisible(false);
        pane.setBackground(this.getBackground());
        JPanel inside = new JPanel();
        inside.setBackground(pane.getBackground());
        inside.setLayout(new GridBagLayout());
        inside.setBorder(null);
        // Example: three entries give rows 0, 1 and 2. Only row 2 gets weighty 1.0, so leftover
        // height goes below the last box and the boxes stay packed at the top.
        for (int i = 0; i < entries.length; i++) {
            MnemonicString mStr = new MnemonicString(entries[i].getMnemonicLabel());
            // Text orientation comes from each entry's own bidi option, but column placement below
            // comes from the panel-wide bidiOption.
            ZeroGCheckBox temp = ZeroGComponentFactory.createCheckBox(bidiUtil.applyTextOrientation(mStr.toString(),bidiUtil.getOrientation(entries[i].getBidiOption())));
            temp.setMnemonic(mStr.getMnemonicChar());
            // Mnemonic adjustment runs only when all three hold: a bidi locale, an explicit
            // mnemonic in the label, and bidi characters in the label text.
            if(ZeroGBidi.getBidiUtil().isBidiLocale() && mStr.isMnemonicSpecified() && 
                    ZeroGBidi.getBidiUtil().isBiDiString(mStr.toString())){
                this.adjustBidiMnemonic(temp);
            }
            boxes.addElement(temp);
            // Left-to-right layouts put each box in column 0 anchored north-west. Other layouts
            // use column 2 anchored north-east, so the boxes line up on the right.
            if(bidiUtil.getOrientation(bidiOption).isLeftToRight()){
                inside.add((Component)temp, new GridBagConstraints(0, i, GridBagConstraints.REMAINDER, 1, 1.0D, i == entries.length - 1 ? 1.0D : 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            }
            else{
                inside.add((Component)temp, new GridBagConstraints(2, i, GridBagConstraints.REMAINDER, 1, 1.0D, i == entries.length - 1 ? 1.0D : 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            }
            // Runs once per entry with the same arguments; with no entries it never runs.
            bidiUtil.applyComponentOrientation(this, bidiUtil.getOrientation(bidiOption));
        }
        pane.add(inside);
        this.addWithConstraints((Component)pane, 0, 0, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.NORTHWEST, 1.0D, 1.0D);
        // Copying the Vector into an array fixes the box order to the entry order used by every
        // later index-based method.
        this.checkBoxes = new ZeroGCheckBox[boxes.size()];
        boxes.copyInto(this.checkBoxes);
    }

    public void setLabels(EntryAtom[] entries) {
        BidiUtil bidiUtil = ZeroGBidi.getBidiUtil();
        for (int i = 0; i < entries.length; i++) {
            MnemonicString mStr = new MnemonicString(entries[i].getMnemonicLabel());
            this.checkBoxes[i].setLabel(bidiUtil.applyTextOrientation(mStr.toString(),bidiUtil.getOrientation(entries[i].getBidiOption())));
        }
    }

    public void setDefaultSelections(EntryAtom[] entries) {
        for (int i = 0; i < entries.length; i++) {
            EntryAtom entry = entries[i];
            this.checkBoxes[i].setSelected(entry.getDefaultSelected());
        }
    }

    /**
     * Appends one Boolean per box in entry order, so callers can match results to entries by
     * position.
     */
    public void collectSelections(Vector selections) {
        for (int i = 0; i < this.checkBoxes.length; i++) {
            selections.addElement(new Boolean(this.checkBoxes[i].isSelected()));
        }
    }

    /**
     * Despite the parameter name, the array holds label strings. A box ends up selected exactly
     * when its label is in the array, so every other box is cleared.
     */
    public void selectByLabels(String[] selectedIndices) {
        for (int i = 0; i < this.checkBoxes.length; i++) {
            ZeroGCheckBox check = this.checkBoxes[i];
            check.setSelected(this.containsLabel(selectedIndices, check.getLabel()));
        }
    }

    public void setForeground(Color foreg) {
        for (int i = 0; i < this.checkBoxes.length; i++) {
            this.checkBoxes[i].setForeground(foreg);
        }
    }

    public void setBackground(Color bg) {
        for (int i = 0; i < this.checkBoxes.length; i++) {
            this.checkBoxes[i].setBackground(bg);
        }
    }

    public void setFont(Font f) {
        for (int i = 0; i < this.checkBoxes.length; i++) {
            this.checkBoxes[i].setFont(f);
        }
    }
}
