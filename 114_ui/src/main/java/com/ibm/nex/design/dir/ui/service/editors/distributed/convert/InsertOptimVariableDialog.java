package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.widgets.Shell;

/**
 * Dialog that allows users to select from one of the available Optim
 * variables.
 * 
 *
 */
public class InsertOptimVariableDialog extends AbstractInsertOptimVariableDialog  {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * Constructor.
	 * 
	 * @param parentShell
	 *            The parent shell.
	 */
	public InsertOptimVariableDialog(Shell parentShell) {
		// The variables offered for selection are the Optim variables defined by
		// DistributedConvertServiceEditorDetailProvider, and every title and description comes
		// from Messages.
		super(
			parentShell, 
			Messages.ConvertActionPanel_InsertConvertVariableWizardTitle,
			Messages.ConvertActionPanel_InsertConvertVariableTitle,
			Messages.ConvertActionPanel_InsertConvertVariableDescription,
			DistributedConvertServiceEditorDetailProvider.OPTIM_VARIABLES);
	
	}
}
