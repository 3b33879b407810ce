package com.ibm.nex.migration.ui.wizard;

import com.ibm.nex.core.ui.wizard.DirectorySelectionPage;
import com.ibm.nex.migration.ui.Messages;
import com.ibm.nex.migration.ui.MigrationUIPlugin;

import java.io.File;
import java.io.FilenameFilter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The system and Data Design project workspace selection wizard page
 * 
 */
public class SourceWorkspaceSelectionPage extends DirectorySelectionPage {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	{
		// Instance initializer, so the must-exist rule applies whichever constructor is used.
		setSelectedFileMustExist(true);
			}
	
	/**
	 * Creates a new instance of the page.
	 * 
	 * @param pageName the name of the page
	 * @param title the title of the page
	 * @param titleImage the image descriptor for the title. If <code>null</code> it is ignored
	 */
	public SourceWorkspaceSelectionPage(String pageName,
			String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

	}

	/**
	 * Crates a new instance of the page.
	 * 
	 * @param pageName the name of the page
	 */
	public SourceWorkspaceSelectionPage(String pageName) {
		super(pageName);
	}

	/**
	 * 
	 * @see com.ibm.nex.core.ui.wizard.AbstractWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);

		Button browseButton = getPanel().getBrowseButton();
		browseButton.setText(Messages
				.getString("SourceWorkspaceSelectionPage.browseButtonLabel")); //$NON-NLS-1$
	}

	
	/**
	 * @see com.ibm.nex.core.ui.wizard.DirectorySelectionPage#showFileDialog()
	 */
	@Override
	protected void showFileDialog() {
		super.showFileDialog();		
		// Validates right after the dialog closes, so the page state matches the chosen directory
		// without waiting for a text change.
		validatePage();
	}

	/**
	 * Returns a list of summary items for wizard pages in the wizard, so that
	 * the pages can report a human-readable list of the user choices in the
	 * wizard
	 * 
	 * @return a list of summary items
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();

		List<URI> fileURIs = getFileURIs();
		if (fileURIs.size() == 1) {
			summaryData
					.add(new String[] {
							Messages.getString("SourceWorkspaceSelectionPage.singleItemSummaryDataItem"), fileURIs.get(0).toFileString() }); //$NON-NLS-1$
		} else {
			for (int i = 0; i < fileURIs.size(); i++) {
				summaryData.add(new String[] { MessageFormat.format(Messages
						.getString("SourceWorkspaceSelectionPage.multiItemsSummaryDataItem"), i + 1), //$NON-NLS-1$
						fileURIs.get(i).toFileString() });
			}
		}

		return summaryData;
	}

	
	/**
	 * @see com.ibm.nex.core.ui.wizard.DirectorySelectionPage#validatePage()
	 */
	@Override
	protected void validatePage() {
		super.validatePage();
		String errorMessage = getErrorMessage();
		// A superclass error is reported in place of the workspace checks below, and the method
		// returns without calling setPageComplete.
		if (errorMessage != null) {
			URI fileURI = getFileURI();
			// Having no selection yet is not shown as an error; the page just stays incomplete.
			if (fileURI == null) {
				setErrorMessage(null); 
				setPageComplete(false);// nothing is selected yet
				return;
			}
			// avoid DirectorySelectionPage's message about selecting a file.
			if (errorMessage.equals(
					com.ibm.nex.core.ui.Messages.getString("FileSelectionPage.selectFileMessage"))) { //$NON-NLS-1$
				errorMessage = Messages.getString("MigrationWizard.invalidWorkspaceDirectory"); //$NON-NLS-1$
			} else {
				// toFileString may give a path File rejects; that is also reported as an invalid
				// workspace directory.
				try {
					File file = new File(fileURI.toFileString());
					if (!file.exists() || !file.isDirectory()) {
						errorMessage = Messages.getString("MigrationWizard.invalidWorkspaceDirectory"); //$NON-NLS-1$
					}
				} catch (IllegalArgumentException e) {
					errorMessage = Messages.getString("MigrationWizard.invalidWorkspaceDirectory"); //$NON-NLS-1$
				}
			}
			setErrorMessage(errorMessage);
			return;
		}

		String directoryPath = getPanel().getFileText().getText();
		// An empty path field keeps the page incomplete without showing an error.
		if (directoryPath == null || directoryPath.equals("")) { //$NON-NLS-1$
			setPageComplete(false);
			return;
		}

		File targetDirectory = new File(directoryPath);

		if (targetDirectory.exists() && targetDirectory.isDirectory()) {
			String absoluthPath = targetDirectory.getAbsolutePath();
			URI selectedDirUri = URI.createFileURI(absoluthPath);
			String lastSegment = URI.decode(selectedDirUri.lastSegment());
			// This is Optim Default or not
			if (selectedDirUri != null
					&& lastSegment.equals("Optim Default")) { //$NON-NLS-1$
				// this is Optim Default, check is it contains valid Optim
				// Projects

				// look for the .project file
				File[] projectFile = targetDirectory
						.listFiles(new FilenameFilter() {

							@Override
							public boolean accept(File dir, String name) {
								if (name.equals(".project"))//$NON-NLS-1$
									return true;
								return false;
							}
						});
				// listFiles returns null on an I/O error; either that or no .project file makes
				// the directory invalid.
				if (projectFile == null || projectFile.length != 1) {
					errorMessage = Messages
							.getString("MigrationWizard.invalidWorkspaceDirectory"); //$NON-NLS-1$
				} else {
					IPath path = new Path(projectFile[0].getPath());
					IProjectDescription description;
					try {
						description = ResourcesPlugin.getWorkspace()
								.loadProjectDescription(path);

						// check has Optim NatureID or not
						String[] natureIds = description.getNatureIds();
						// If the description lists no natures (null), the directory is accepted;
						// only a non-null list lacking the Optim nature is rejected.
						if (natureIds != null) {
							boolean hasOptim = false;
							for (int i = 0; i < natureIds.length; i++) {
								if (natureIds[i]
										.equals("com.ibm.nex.core.resources.OptimProjectNature")) { //$NON-NLS-1$
									hasOptim = true;
									break;
								}
							}
							if (!hasOptim)
								errorMessage = Messages
										.getString("MigrationWizard.invalidWorkspaceDirectory"); //$NON-NLS-1$
						}
					} catch (CoreException e) {
						// A project description that cannot be loaded is logged and treated as an
						// invalid directory.
						MigrationUIPlugin.getDefault().log(e.getMessage(), e);
						errorMessage = Messages
								.getString("MigrationWizard.invalidWorkspaceDirectory"); //$NON-NLS-1$
					}
				}
			} else {
				errorMessage = Messages
						.getString("MigrationWizard.invalidWorkspaceDirectory"); //$NON-NLS-1$
			}
		} else {
			errorMessage = Messages
					.getString("MigrationWizard.invalidWorkspaceDirectory"); //$NON-NLS-1$
		}
			
		// check for selecting the same directory as the destination
		StrawmanMigrationWizard wiz = (StrawmanMigrationWizard) this
				.getWizard();
		URI directoryUri = wiz.getDestinationDirectoryUri();
		// The overwrite check runs even after earlier errors and replaces their message when it
		// fails.
		if (directoryUri != null) {
			if (!MigrationWizardUtils.validateTargetAndSources(directoryUri, wiz)) {
				errorMessage = Messages.getString("MigratedWorkspaceSelectionPage.fileOverwrite");
				this.setErrorMessage(errorMessage);
			}
		}
			
		this.setErrorMessage(errorMessage);
		this.setPageComplete(errorMessage == null);
	}

	@Override
	public void modifyText(ModifyEvent event) {
		String text = getPanel().getFileText().getText().trim();
		try {
			// A text that cannot be turned into file URIs marks the page dirty and incomplete, and
			// skips validatePage.
			fillFileURIs(text);
		} catch (IllegalArgumentException e) {
			setDirty(true);
			String errorMessage = Messages.getString("MigrationWizard.invalidWorkspaceDirectory");
			setErrorMessage(errorMessage);
			setPageComplete(false);
			return;
		}
		validatePage();
	}
	
	

}
