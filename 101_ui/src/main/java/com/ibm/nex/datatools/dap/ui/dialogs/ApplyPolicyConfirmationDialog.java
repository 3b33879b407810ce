package com.ibm.nex.datatools.dap.ui.dialogs;

import com.ibm.datatools.core.ui.dialogs.CheckboxMessageDialog;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Shell;

/**
 * Confirmation dialog with a checkbox, shown before a policy is applied.
 * Any selection turns off the "policyconfirmation" preference.
 */
public class ApplyPolicyConfirmationDialog extends CheckboxMessageDialog{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public ApplyPolicyConfirmationDialog(Shell parentShell, int dialogKind,
			String messageKey, String title, String messageText,
			String checkBoxText, String[] buttonLabels, int defaultIndex,
			boolean checkBoxInitialValue) {
		super(parentShell, dialogKind, messageKey, title, messageText,
				checkBoxText, buttonLabels, defaultIndex, checkBoxInitialValue);


	}
	
	// Ensure the preference has a default of true, then set its value to false
	public void widgetSelected(SelectionEvent selectionevent) {
		// The default is registered only when the store has no entry for the key, so an existing
		// default or value is left as it is.
		if (!DataAccessPlanUIPlugin.getDefault().getPreferenceStore().contains("policyconfirmation"))
			DataAccessPlanUIPlugin
					.getDefault().getPreferenceStore().setDefault(
							"policyconfirmation", true);
		// Any button or checkbox selection, not only one particular button, turns the confirmation
		// off.
		DataAccessPlanUIPlugin
		.getDefault().getPreferenceStore().setValue("policyconfirmation", false);
		// The preference is written before the superclass handles the selection.
		super.widgetSelected(selectionevent);
		
	}

	 
}
