package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.OCMDirectorySelectionPage;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Chooses a directory of the connection manager signed on to. On finish the context holds the
 * directory's id ("selectedDirectoryId") and its connection
 * ({@link ConnectionInformationProperty#CONNECTIONINFORMATION}), and {@link #getStatus()} tells
 * whether one was chosen.
 */
public class DesignDirectoryWizard extends AbstractPropertyContextWizard {

	/**
	 * Null until performFinish runs, so a cancelled wizard leaves no status.
	 */
	private IStatus status;

	public DesignDirectoryWizard() {
		setWindowTitle(Messages.CreateNewDesignDirectoryPrompt);
		setDefaultPageImageDescriptor(DesignDirectoryUI.getImageDescriptor("icons/wizard/wiz_reposConn.png")); //$NON-NLS-1$
	}

	@Override
	public void addPages() {
		addPage(new OCMDirectorySelectionPage("OCMDirectorySelectionPage")); //$NON-NLS-1$
	}

	@Override
	public boolean performFinish() {
		ConnectionInformationProperty property = getContext().getProperty(
				ConnectionInformationProperty.CONNECTIONINFORMATION, ConnectionInformationProperty.class);
		// Returning false keeps the wizard open with an error status.
		if (property == null || property.getValue() == null) {
			status = new Status(IStatus.ERROR, DesignDirectoryUI.PLUGIN_ID, Messages.OCMDirectorySelectionPage_noDirectory);
			return false;
		}
		// OK status with an empty message when a connection was chosen.
		status = new Status(IStatus.OK, DesignDirectoryUI.PLUGIN_ID, ""); //$NON-NLS-1$
		return true;
	}

	public IStatus getStatus() {
		return status;
	}
}
