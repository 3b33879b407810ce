package com.ibm.nex.core.ui.wizard;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is a wrapper for WizardDialog. It exposes the progress monitor
 * associated with this dialog.
 */
public class ProgressWizardDialog extends WizardDialog {

	public ProgressWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
	}

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2010"; //$NON-NLS-1$

	@Override
	public IProgressMonitor getProgressMonitor() {
		return super.getProgressMonitor();
	}

}
