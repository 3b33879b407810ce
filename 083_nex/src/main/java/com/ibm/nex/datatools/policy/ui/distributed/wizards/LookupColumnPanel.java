/*
 * Two-column composite that puts a "column" label beside a read-only drop-down combo stretched
 * across the remaining width, and marks the label with the standard required-field decoration. The
 * owning page fills and reads the combo through getColumnCombo.
 */
package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This class defines a selector panel for choosing the column to look up when executing a distributed database lookup policy.
 *
 */
public class LookupColumnPanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private Combo columnCombo;
	
    private Label columnLabel;
    
    private ControlDecoration requiredDecoration; 

	/**
	 * Creates a new LookupColumnPanel base composite
	 * 
	 * @param parent
	 * @param style
	 */
	public LookupColumnPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {

		GridLayout thisLayout = new GridLayout();
		// Two columns, so the label and the combo share a single row.
		thisLayout.numColumns = 2;
		setLayout(thisLayout);
		GridData columnLabelLData = new GridData();
		columnLabel = new Label(this, SWT.NONE);
		columnLabel.setLayoutData(columnLabelLData);
		columnLabel.setText(Messages.LookupColumnSelector_Column);
		GridData columnComboLData = new GridData();
		columnComboLData.grabExcessHorizontalSpace = true;
		columnComboLData.horizontalAlignment = GridData.FILL;
		// READ_ONLY limits the text to the combo's items, so a later setText with a value not in
		// the list does not change the selection.
		columnCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridLayout columnComboLayout = new GridLayout();
		columnComboLayout.makeColumnsEqualWidth = true;
		columnCombo.setLayout(columnComboLayout);
		columnCombo.setLayoutData(columnComboLData);
		
		// The decoration sits to the left of the label and is drawn on the parent composite, so
		// its image can extend beyond this panel's bounds.
		requiredDecoration = new ControlDecoration(columnLabel,
				SWT.LEFT, getParent());
		FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault()
				.getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED);
		requiredDecoration.setImage(fieldDecoration.getImage());
		requiredDecoration.show();
		

	}
	
	/**
	 * Returns the live widget; SelectColumnPolicyPage sets its items and reads its text directly.
	 */
	public Combo getColumnCombo() {
		return columnCombo;
	}

}
