package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;

/**
 * A wizard started from the workbench (new, import or export wizards): it
 * keeps the workbench and the selection it was started on.
 */
public abstract class AbstractWorkbenchWizard extends AbstractWizard implements IWorkbenchWizard {

	private IWorkbench workbench;

	private IStructuredSelection selection;

	/**
	 * Workbench and selection stay null until the workbench calls init.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
	}

	public IWorkbench getWorkbench() {
		return workbench;
	}

	public IStructuredSelection getSelection() {
		return selection;
	}
}
