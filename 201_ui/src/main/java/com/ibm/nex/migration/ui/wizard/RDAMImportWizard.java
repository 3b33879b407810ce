/*
 * Import wizard that adds no pages of its own; init ignores the workbench and selection, and
 * performFinish returns false, so JFace keeps the dialog open.
 */
package com.ibm.nex.migration.ui.wizard;

import com.ibm.nex.core.ui.wizard.AbstractWizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

public class RDAMImportWizard extends AbstractWizard implements IImportWizard {

	@Override
	public boolean performFinish() {
		
		return false;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		
		
	}
}
