package com.ibm.nex.design.dir.ui.columnmap.editors;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog the column map editor opens its policy and classification wizards in.
 */
public class ApplyWizardDialog extends WizardDialog {

	/**
	 * Behaves as a plain WizardDialog for the given shell and wizard.
	 */
	public ApplyWizardDialog(Shell parentShell, IWizard wizard) {
		super(parentShell, wizard);
	}
}
