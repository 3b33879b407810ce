/*
 * Runs a three-page wizard that migrates a 2.1 workspace into a 2.2 workspace. The first page
 * collects the project folders of the chosen 2.1 workspace and the second collects the target
 * directory. The summary page takes its rows from this wizard. On finish, both selections are
 * handed to a WS21to22MigrationRunnable, which runs inside the wizard container. Its result status
 * is then checked before any exception the container threw.
 */
package com.ibm.nex.migration.ui.wizard;

import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.migration.ui.Messages;
import com.ibm.nex.migration.ui.MigrationUIPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * This is the main wizard class for 2.1 Workspace to 2.2 workspace migration.
 * 
 */
public class WS21to22MigrationWizard extends AbstractWizard {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private TargetWorkspace22SelectionPage targetDirectorySelectorPage;

	private Workspace21SelectionPage workspaceSelectorPage;

	private SummaryWizardPage summaryPage;


	/**
	 * Constructor.
	 */
	public WS21to22MigrationWizard() {
		super();

		setWindowTitle(Messages.getString("MigrationWizard.wizardTitle")); //$NON-NLS-1$
		// The container shows a progress bar, which the runnable drives through beginTask and
		// subTask.
		setNeedsProgressMonitor(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		workspaceSelectorPage = new Workspace21SelectionPage("2.1.xWorkspaceDirectorySelectorPage"); //$NON-NLS-1$
 		workspaceSelectorPage.setTitle(Messages
 				.getString("Workspace21SelectionPage.workspaceSelectorPageTitle")); //$NON-NLS-1$
 		workspaceSelectorPage
 				.setDescription(Messages
 						.getString("Workspace21SelectionPage.workspaceSelectorPageDesc")); //$NON-NLS-1$
 		addPage(workspaceSelectorPage);

		targetDirectorySelectorPage = new TargetWorkspace22SelectionPage(
				"TargetWorkspace22SelectionPage"); //$NON-NLS-1$
		targetDirectorySelectorPage
				.setTitle(Messages
						.getString("TargetWorkspace22SelectionPage.pageTitle")); //$NON-NLS-1$
		targetDirectorySelectorPage
				.setDescription(Messages
						.getString("TargetWorkspace22SelectionPage.PageDesc")); //$NON-NLS-1$
 
 		addPage(targetDirectorySelectorPage);

		summaryPage = new SummaryWizardPage("SummaryWizardPage"); //$NON-NLS-1$
		summaryPage.setTitle(Messages.getString("SummaryWizardPage.summaryTitle")); //$NON-NLS-1$
		summaryPage
				.setDescription(Messages
						.getString("SummaryWizardPage.summaryDescription")); //$NON-NLS-1$
		// The summary page pulls its rows from this wizard, so the wizard must be able to supply
		// summary data.
		summaryPage.setSummaryDataSource(this);
		addPage(summaryPage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {

		// Create the migration runnable
		WS21to22MigrationRunnable runnable = new WS21to22MigrationRunnable(workspaceSelectorPage.getProjectDirectoryList(),
				targetDirectorySelectorPage.getTargetDirectory());
		boolean hadAnError = false;
		String errorMessage = Messages.getString("MigrationWizard.unknownError"); //$NON-NLS-1$
		try {
			// With fork false the runnable runs on the UI thread, and cancelable true lets its
			// isCanceled check end as a CANCEL status. The runnable catches Exception itself, so
			// most failures come back through getResult rather than as a throw.
			getContainer().run(false, true, runnable);
		} catch (Throwable e) {
			hadAnError = true;
			// Formulate an error message
			String message = e.getLocalizedMessage();
			// An empty or null localized message keeps the generic unknown-error text.
			if (message != null && message.length() > 0) {
				errorMessage = message;
			} 
		}
		
		// Check status
		if (runnable.getResult().getSeverity() == IStatus.ERROR) {
			// An ERROR status is logged with its exception and shown, even if the container also
			// threw. A cancel or warning status shows nothing.
			MigrationUIPlugin.getDefault().getLog()
					.log(runnable.getResult());
			MessageDialog
					.openError(
							getShell(),
							Messages.getString("MigrationWizard.errorTitle"), runnable.getResult().getMessage()); //$NON-NLS-1$
		} else if (hadAnError){
			// This branch is reached only when the container threw but the runnable's status is
			// not an ERROR.
			MigrationUIPlugin.getDefault().logError(errorMessage);
			MessageDialog
					.openError(
							getShell(),
							Messages.getString("MigrationWizard.errorTitle"), errorMessage); //$NON-NLS-1$
		}

		// Every path returns true, so the wizard closes even after an error; the error is only
		// reported through the dialog and the log.
		return true;
	}
}
