package com.ibm.nex.design.dir.ui.service.editors.distributed.delete;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.widgets.Shell;

/**
 * Dialog class that allows the user to set the Compare Row strategy setting of
 * the selected DB2 Delete table map for a Delete Job
 * 
 * 
 */
public class SetCompareRowDialog extends SetStrategyChoiceDialog {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";

	/**
	 * Constructor
	 * @param parentShell;
	 * the parent shell of this dialog
	 *            
	 */
	public SetCompareRowDialog(Shell parentShell) {
		super(parentShell, Messages.SetCompareRowContentsDialog_Title,
				Messages.SetCompareRowContentsDialog_Message,
				Messages.SetCompareRowContentsDialog_Description);
	}

	
	@Override
	protected void initializeField() {
		// Unlike the access method dialog, this dialog keeps the description label visible and
		// gives it text.
		desciptionLabel.setText(Messages.SetCompareRowContentsDialog_DescriptionLabel);
		
		radioButton1.setText(Messages.CompareStrategy_IncludeLOBsWithHotKey);
		radioButton2.setText(Messages.CompareStrategy_ExcludeLOBsWithHotKey);
		radioButton3.setText(Messages.CompareStrategy_DoNotCompareWithHotKey);
		
		// The mapping must follow the text order above. Each button's label has to name the enum
		// value it stands for.
		buttonsToEnumChoice.put(radioButton1, CompareStrategy.COMPARE_INCLUDE_LOBS);
		buttonsToEnumChoice.put(radioButton2, CompareStrategy.COMPARE_EXCLUDE_LOBS);
		buttonsToEnumChoice.put(radioButton3, CompareStrategy.DO_NOT_COMPARE);
	}
	
	@Override
	protected String getGroupText() {
		return Messages.SetCompareRowContentsDialog_GroupText;
	}

	

}
