package com.ibm.nex.design.dir.ui.service.editors.distributed.delete;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.AccessStrategyType;

import org.eclipse.swt.widgets.Shell;

/**
 * Dialog class that allows the user to set the Access Strategy setting of the
 * selected DB2 Delete table map for a Delete Job
 * 
 * 
 */
public class SetAccessMethodDialog extends SetStrategyChoiceDialog {
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";

	/**
	 * Constructor
	 * @param parentShell;
	 * the parent shell of this dialog
	 */
	public SetAccessMethodDialog(Shell parentShell) {
		super(parentShell, Messages.SetAccessMethodDialog_Title,
				Messages.SetAccessMethodDialog_Message,
				Messages.SetAccessMethodDialog_Description);
	}
	
	@Override
	protected void initializeField() {
		// This dialog shows no description text, so the label is hidden rather than left empty.
		// initializeField runs only after createDialogArea has assigned the label and buttons.
		BasePanel.setControlVisible(desciptionLabel, false);
		
		radioButton1.setText(Messages.AccessStrategyType_OptimDeterminedWithHotKey);
		radioButton2.setText(Messages.AccessStrategyType_ForceKeyLookupWithHotKey);
		radioButton3.setText(Messages.AccessStrategyType_ForceScanMenu);
		
		// setMethodSelection looks up the selected button in this map. A button missing from the
		// map leaves the selection null.
		buttonsToEnumChoice.put(radioButton1, AccessStrategyType.DEFAULT);
		buttonsToEnumChoice.put(radioButton2, AccessStrategyType.FORCEKEYLOOKUP);
		buttonsToEnumChoice.put(radioButton3, AccessStrategyType.FORCESCAN);
	}
	
	@Override
	protected String getGroupText() {
		return Messages.SetAccessMethodDialog_GroupText;
	}

	

}
