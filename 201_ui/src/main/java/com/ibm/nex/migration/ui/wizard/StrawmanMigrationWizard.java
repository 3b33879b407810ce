package com.ibm.nex.migration.ui.wizard;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.migration.impl.WorkspaceLoaderImpl;
import com.ibm.nex.migration.ui.Messages;
import com.ibm.nex.migration.ui.MigrationUIPlugin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * A wizard that migrates all resources in a directory.
 * 
 */
public class StrawmanMigrationWizard extends AbstractWizard implements FileDirectoryMigrator {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	public class MigrationRunnable implements IRunnableWithProgress {
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
		/**
		 * Starts as a warning, so getResult reports "not run" if run never sets a result.
		 */
		private IStatus result = new Status(IStatus.WARNING, "com.ibm.nex.migration.ui", 0, Messages.getString("MigrationWizard.notRun"), null);
		private FileDirectoryMigrator migrator = null;

		/**
		 * Private constructor keeps every runnable tied to a migrator.
		 */
		@SuppressWarnings("unused")
		private MigrationRunnable() {
			// do not allow creation without FileDirectoryMigrator.
		}
		
		public MigrationRunnable(FileDirectoryMigrator migrator) {
			this.migrator = migrator;
		}
		
		public IStatus getResult() {
			return result;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			try {
				monitor.beginTask(Messages.getString("MigrationWizard.progressBarBegin"), IProgressMonitor.UNKNOWN);
				monitor.subTask(Messages.getString("MigrationWizard.progressSubTask1"));

				// unzip and build the table of file(s) to migrate (if any).
				Map<String, String> fileMap = MigrationWizardUtils.getFileToSinkDirMap(migrator, monitor);
				// Cancellation during file gathering ends the run before anything is migrated.
				if (monitor.isCanceled()) {
					setResult(new Status(Status.CANCEL, "com.ibm.nex.migration.ui", 0, Messages.getString("MigrationWizard.migrationCancelled"), null));
					monitor.setCanceled(true);
					monitor.done();
					return;
				}
				// Stays OK when the map is empty or null; nothing is loaded in that case.
				setResult(new Status(Status.OK, "com.ibm.nex.migration.ui", 0, Messages.getString("MigrationWizard.fileGatheringOK"), null));
				if (fileMap != null && !fileMap.isEmpty()) {
					monitor.subTask(Messages.getString("MigrationWizard.progressBarBegin"));
					Status status = callWorkspaceLoader(fileMap, monitor);
					setResult(status);
				}
			} catch (Exception e) {
				setResult(new Status(Status.ERROR, "com.ibm.nex.migration.ui", 0, e.getLocalizedMessage(), e));
			}
		}
		
		protected void setResult(IStatus result) {
			this.result = result;
		}
	}

	// pages in the wizard.
	private SourceModelSelectionPage modelSelectorPage;
	private WorkspaceOrModelPage migrationTypeSelectorPage;
	private MigratedWorkspaceSelectionPage migratedDirectorySelectorPage;
	private SourceWorkspaceSelectionPage workspaceSelectorPage;
	private SummaryWizardPage summaryPage;
	
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	
	// the text buffer for any messages from workspaceLoader
	private List<String> errorMessages = new ArrayList<String>();
	/**
	 * Never changed here, so canFinish depends only on the superclass.
	 */
	private boolean pagesConsistent = true;
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	
	/**
	 * Creates a new instance of the wizard.
	 */
	public StrawmanMigrationWizard() {
		setWindowTitle(Messages.getString("MigrationWizard.wizardTitle")); //$NON-NLS-1$
		setNeedsProgressMonitor(true);
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		
		// choice of whole workspace(s) or retained models only(models, control)
		migrationTypeSelectorPage = new WorkspaceOrModelPage("MigrationTypeSelectorPage");
		migrationTypeSelectorPage.setTitle(Messages.getString("MigrationWizard.migrationTypePageTitle")); //$NON-NLS-1$
		migrationTypeSelectorPage.setDescription(Messages.getString("MigrationWizard.migrationTypePageDesc")); //$NON-NLS-1$
		addPage(migrationTypeSelectorPage);
		
		// assuming "workspace", not models
		// SourceDirectorySelectionPage
		workspaceSelectorPage = new SourceWorkspaceSelectionPage("1.xWorkspaceDirectorySelectorPage"); //$NON-NLS-1$
		workspaceSelectorPage.setTitle(Messages.getString("MigrationWizard.workspaceSelectorPageTitle")); //$NON-NLS-1$
		workspaceSelectorPage.setDescription(Messages.getString("MigrationWizard.workspaceSelectorPageDesc")); //$NON-NLS-1$
		addPage(workspaceSelectorPage);
		
		// assuming "models", not workspace
		modelSelectorPage = new SourceModelSelectionPage("WorkspaceModelTreeSelectorPage"); //$NON-NLS-1$
		modelSelectorPage.setTitle(Messages.getString("MigrationWizard.modelSelectorPageTitle")); //$NON-NLS-1$
		modelSelectorPage.setDescription(Messages.getString("MigrationWizard.modelSelectorPageDescription")); //$NON-NLS-1$
		modelSelectorPage.setRequired(true);
		addPage(modelSelectorPage);

		// target for where to place any result
		migratedDirectorySelectorPage = new MigratedWorkspaceSelectionPage("MigratedWorkspaceDirectorySelectorPage"); //$NON-NLS-1$
		migratedDirectorySelectorPage.setTitle(Messages.getString("MigrationWizard.migratedDirectoryPageTitle")); //$NON-NLS-1$
		migratedDirectorySelectorPage.setDescription(Messages.getString("MigrationWizard.migratedDirectoryPageDescForWorkspaces")); //$NON-NLS-1$
		migratedDirectorySelectorPage.setLabelProvider(new LabelProvider(){
			@Override
			public Image getImage(Object element) {
				return imageService.getLabelService(DatabaseDesignProject.class).getIcon();
			}
			@Override
			public String getText(Object element) {
				if (element instanceof String) {
					return (String) element;
				}
				return element.toString();
			}
		});
		addPage(migratedDirectorySelectorPage);		
		
		// summary
		summaryPage = new SummaryWizardPage("SummaryWizardPage");
		summaryPage.setTitle(Messages.getString("SummaryWizardPage.summaryTitle")); //$NON-NLS-1$
		summaryPage.setDescription(Messages.getString("SummaryWizardPage.summaryDescription")); //$NON-NLS-1$
		summaryPage.setSummaryDataSource(this);
		addPage(summaryPage);
	}
	
	/**
	 * Call the converter of Optim (Source).
	 * Deposit the result in the workspace indicated by the user (Destination).
	 * @param fileMap the source file paths mapped to their destination paths
	 * @param monitor 
	 * @return the status of the migration
	 */
	protected Status callWorkspaceLoader(Map<String,String> fileMap, IProgressMonitor monitor ) {
		// Starts at the map size and grows with each file; with a monitor of UNKNOWN total the
		// amount only advances the bar.
		int workItem = fileMap.size();
		WorkspaceLoaderImpl workSpace = null;
		try {
			// Loader setup failing ends the migration with an error status before any file is
			// processed.
			workSpace = new WorkspaceLoaderImpl("platform:/plugin/com.ibm.nex.migration.ui/resources/model120.properties");
		} catch (IOException e1) {
			errorMessages.add("Failed to instantiate workspace loader.  " + e1.getLocalizedMessage());
			monitor.done();
			return new Status(Status.ERROR, "com.ibm.nex.migration.ui", 0, Messages.getString("MigrationWizard.loaderProblem"), e1);
		}
		// A failure in one file is recorded and the loop continues with the rest.
		for (Map.Entry<String, String>  entry : fileMap.entrySet()) {
			String sourceFilePath = null;
			try {
				sourceFilePath = entry.getKey();
				String destFilePath = entry.getValue();
				File inFile = new File(sourceFilePath);
				inFile.getParentFile();
				monitor.subTask(MessageFormat.format(Messages.getString("MigrationWizard.migratingFilesMessage"), inFile.getName(), destFilePath));
				workSpace.ecoreLoadFromFile(sourceFilePath, destFilePath);
				monitor.worked(workItem++);
				// Cancellation is checked only after each file, so the current file finishes
				// first, and the resources are not cleared on this path.
				if (monitor.isCanceled()) {
					monitor.setCanceled(true);
					monitor.done();
					return new Status(Status.CANCEL, "com.ibm.nex.migration.ui", 0, Messages.getString("MigrationWizard.migrationCancelled"), null);
				}
			} catch (Exception e) {
				errorMessages.add("File \"" + (sourceFilePath != null ? sourceFilePath : "<null>") + "\" suffered Exception: " + e.getMessage());
			}
		}		
		// release all EMF resources
		workSpace.clearResources();

		// errorMessages belongs to the wizard and is never cleared, so messages from an earlier
		// run in the same wizard are logged again and force an ERROR result.
		if ( ! (errorMessages.isEmpty()) ) {
			for (String error : errorMessages) {
				MigrationUIPlugin.getDefault().logError(error);
			}
			// non-empty list of error messages.
			return new Status(Status.ERROR, "com.ibm.nex.migration.ui", Messages.getString("MigrationWizard.loaderProblem"));
		}
		monitor.done();
		return new Status(Status.OK, "com.ibm.nex.migration.ui", 0, Messages.getString("MigrationWizard.migrationOK"), null);
	}
	
	/**
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	@Override
	public boolean canFinish() {
		if (super.canFinish() && pagesConsistent) {
				return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.nex.migration.ui.wizard.FileDirectoryMigrator#getDestinationDirectoryUri()
	 */
	@Override
	public URI getDestinationDirectoryUri() {
		return migratedDirectorySelectorPage.getDirectoryURI();
	}

	/**
	 * @see com.ibm.nex.migration.ui.wizard.FileDirectoryMigrator#getSelectedModelUris()
	 */
	@Override
	public List<URI> getSelectedModelUris() {
		return modelSelectorPage.getFileURIs();
	}

	/**
	 * @see com.ibm.nex.migration.ui.wizard.FileDirectoryMigrator#getSelectedSourceDirectoryUris()
	 */
	@Override
	public List<URI> getSelectedSourceDirectoryUris() {
		return workspaceSelectorPage.getFileURIs();
	}

	/**
	 * @see com.ibm.nex.migration.ui.wizard.FileDirectoryMigrator#isMigratingModels()
	 */
	@Override
	public boolean isMigratingModels() {
		return migrationTypeSelectorPage.isMigrateModels();
	}
	
	/**
	 * Returns whether whole workspaces are being migrated.
	 */
	public boolean isMigratingWholeWorkspace() {
		return migrationTypeSelectorPage.isMigrateWorkspace();
	}
	
	/**
	 * Allow the wizard to complete.
	 * 
	 * @return Always <code>true</code>.
	 */
	public boolean performFinish() {
		
		// run the migration in the wizard container with a progress monitor
		MigrationRunnable runnable = new MigrationRunnable(this);
		boolean hadAnError = false;
		String errorMessageOut = ""; //$NON-NLS-1$
		try {
			// Runs in the UI thread (fork false) and can be cancelled.
			getContainer().run(false, true, runnable);
		} catch (Throwable e) {
			hadAnError = true;
			errorMessageOut = e.getLocalizedMessage( );
		}
		
		// show the error (if it happened), in a message dialog
		if (runnable.getResult().getSeverity() == IStatus.ERROR) {
			MigrationUIPlugin plugin = MigrationUIPlugin.getDefault();
			plugin.getLog().log(runnable.getResult());
			MessageDialog.openError(getShell(), Messages.getString("MigrationWizard.errorTitle"), runnable.getResult() //$NON-NLS-1$
					.getMessage());
		} else if (hadAnError) {
			MigrationUIPlugin.getDefault().logError(errorMessageOut);
			MessageDialog.openError(getShell(), Messages.getString("MigrationWizard.errorTitle"), errorMessageOut); //$NON-NLS-1$
		}
		// Returns true even after errors, so the wizard always closes once the message is shown.
		return true;
	}

	/**
	 * Skip the model selection page on the basis of some condition
	 * 
	 * @param skip
	 *            <code>true</code> if the page should be skipped
	 */
	public void skipModelSelectorPage(boolean skip) {
		modelSelectorPage.setSkip(skip);
	}

	/**
	 * Skip the workspace selection page on the basis of some condition
	 * 
	 * @param skip
	 *            <code>true</code> if the page should be skipped
	 */
	public void skipWorkspaceSelectorPage(boolean skip) {
		workspaceSelectorPage.setSkip(skip);
	}
}
