/*
 * Builds one label-and-text-field row for each EntryAtom inside a borderless scroll pane, and
 * keeps the labels and fields in arrays where index i matches entry i. buildFields runs from the
 * constructor; the other methods read or write those arrays by index, so entry arrays passed later
 * must be no longer than the rows that were built. The colour and font setters change only the
 * text fields, while setLabelFont and setLabelForeground change the labels.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.installer.util.BidiUtil;
import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.ui.gui.liteweight.ZGGridBagContainer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JPanel;

import unnamed.ZeroGBidi;
import unnamed.ZeroGComponentFactory;
import unnamed.ZeroGEnvironment;
import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGScrollPane;
import unnamed.ZeroGSystem;
import unnamed.ZeroGTextField;

/**
 * TextFieldInput is a component that allows you to create a set of text
 * fields.
 */

public class TextFieldInput extends InputComponent {

    private ZeroGLabel[] labels;
    private ZeroGTextField[] textFields;

    /**
     * True places each label beside its field; false stacks the label above its field.
     */
    private boolean horizontal;

    public TextFieldInput(EntryAtom[] e, boolean horizontal) {
        super(e, -1, false);
        this.horizontal = horizontal;
        buildFields(e, -1);
    }

    /**
     * Create the labels and text fields needed by this component.
     *
     * @param e The list of entries. Each entry defines a row in the input
     * component.
     *
     * @param max Not used.
    */
    public void buildFields(EntryAtom[] e, int max) {
		BidiUtil bidiUtil = ZeroGBidi.getBidiUtil();

        // An empty entry list is replaced by one default EntryAtom, so the component always has at
        // least one row.
        if (e.length == 0) {
            e = new EntryAtom[] { new EntryAtom() };
        }

        ZeroGScrollPane scroller = ZeroGComponentFactory.createPlainScrollPane();
        scroller.setBackground(getBackground());
        scroller.setBorderShown(false);

        JPanel p = new JPanel();
        p.setBackground(scroller.getBackground());
        p.setLayout(new GridBagLayout());

        int gridx = 0;
        int gridy = 0;

        if (ZeroGSystem.getPlatformId() == 2) {
            gridx = 2;
            gridy = 10;
        }

        // These vectors collect the components in entry order and are copied into the arrays at
        // the end.
        Vector labelList = new Vector(e.length);
        Vector textList = new Vector(e.length);

        for (int i = 0; i < e.length; i++) {
            MnemonicString labelText = new MnemonicString(e[i].getLabelText());
			// The label text gets the text orientation chosen by that entry's bidi option.
			ZeroGLabel label = ZeroGComponentFactory.createFieldLabel(bidiUtil.applyTextOrientation(labelText.toString(),bidiUtil.orientationFor(e[i].getBidiOption())));
			ZeroGTextField field = ZeroGComponentFactory.createTextField();
			label.setLabeledField(field);
			label.setDisplayedMnemonic(labelText.getMnemonicChar());
			// Mnemonic labels holding bidi text in a bidi locale get their alignment adjusted
			if(ZeroGBidi.getBidiUtil().isBidiLocale()&&labelText.isMnemonicSpecified()&&ZeroGBidi.getBidiUtil().isBiDiString(labelText.toString()))	adjustLabelAlignment(label);
              if (!ZeroGEnvironment.skipLabelFont) {
              	label.setFont(ZeroGFonts.labelFont);
              }
            labelList.addElement(label);
            textList.addElement(field);

            ZGGridBagContainer lf = new ZGGridBagContainer();
            JPanel p2 = new JPanel();
            p2.setBackground(scroller.getBackground());

            // GridLayout(1, 2) gives one row of two cells; GridLayout(2, 1) gives two rows of one
            // cell.
            if (horizontal) {
                p2.setLayout(new GridLayout(1, 2));
            } else {
                p2.setLayout(new GridLayout(2, 1));
            }
            int orientation = GridBagConstraints.WEST;

            if (horizontal || !ZeroGBidi.getBidiUtil().getOrientation().isLeftToRight()) {
                orientation = GridBagConstraints.EAST;
            }

            //Take care of truncation while displaying a label on screen
            if (label.getText().length() > 70) {
            	// Labels longer than 70 characters are cut to their first 66 characters plus
            	// "...", so an 80-character label becomes 69 characters.
            	label.setText((label.getText()).substring(0,66) +"...");
            }

            p2.add((Component) label);
            p2.add((Component) field);
            // Each row panel goes in grid row i and stretches horizontally.
            p.add(p2, new GridBagConstraints(0, i, 0, 1, 1.0, 1.0, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
            bidiUtil.applyComponentOrientation(lf, bidiUtil.orientationFor(e[i].getBidiOption()));
        }
        scroller.add(p);
		// The scroll pane is the only component added to this component's grid, and it fills it.
		addToGrid((Component) scroller, 0, 0, 0, 0, 1, new Insets(0,0,0,0), GridBagConstraints.NORTHWEST, 1.0, 1.0);
        labels = new ZeroGLabel[labelList.size()];
        labelList.copyInto(labels);
        textFields = new ZeroGTextField[textList.size()];
        textList.copyInto(textFields);
    }
    
    /**
     * Rewrites each label's text by index. More entries than built labels throws
     * ArrayIndexOutOfBoundsException. Neither mnemonics nor the 70-character truncation are
     * applied here.
     */
    public void updateLabels (EntryAtom[] e) {
		BidiUtil bidiUtil = ZeroGBidi.getBidiUtil();

        for (int i = 0; i < e.length; i++) {
			MnemonicString labelText = new MnemonicString(e[i].getLabelText());
			labels[i].setText(bidiUtil.applyTextOrientation(labelText.toString(),bidiUtil.orientationFor(e[i].getBidiOption())));			
        }
    }


    /**
     * Set the default value for the text fields.
     *
     * @param e The list of EntryAtoms whose data will be used to set the
     * default values of the text fields.
     */
    public void setDefaults(EntryAtom[] e) {
        for (int i = 0; i < e.length; i++) {
            textFields[i].setText(e[i].getDefaultValue());
        }
    }

    /**
     * Appends each field's current text to v in row order; v is not cleared first.
     */
    public void getValues(Vector v) {
        for (int i = 0; i < textFields.length; i++) {
            v.addElement(textFields[i].getText());
        }
    }

    /**
     * Copies values onto the fields by index and stops at the shorter of the two arrays, so extra
     * values are ignored and extra fields keep their text.
     */
    public void setValues(String[] values) {
        for (int i = 0; i < textFields.length && i < values.length; i++) {
            textFields[i].setText(values[i]);
        }
    }

	/**
	 * Set the foreground color.
	 */
    public void setForeground(Color c) {
        for (int i = 0; i < textFields.length; i++) {
            textFields[i].setForeground(c);
        }
    }

	/**
	 * Set the background color.
	 */
    public void setBackground(Color c) {
        for (int i = 0; i < textFields.length; i++) {
            textFields[i].setBackground(c);
        }
    }

	/**
	 * Set the font.
	 */
    public void setFont(Font f) {
        for (int i = 0; i < textFields.length; i++) {
            textFields[i].setFont(f);
        }
    }

    public void setLabelFont(Font f) {
        for (int i = 0; i < labels.length; i++) {
            labels[i].setFont(f);
        }
    }

	/**
	 * Set the label foreground color.
	 */
    public void setLabelForeground(Color c) {
        for (int i = 0; i < labels.length; i++) {
            labels[i].setForeground(c);
        }
    }
}
