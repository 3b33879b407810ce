/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer
 * (a drag-and-drop transfer of model objects in the project explorer), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer;

import org.eclipse.core.runtime.IProgressMonitor;

public interface ITransfer {

	/**
	 * Carries out the transfer; the operation is a DND drop operation (copy or move).
	 */
	void execute(int operation, IProgressMonitor monitor, boolean prompt);
}
