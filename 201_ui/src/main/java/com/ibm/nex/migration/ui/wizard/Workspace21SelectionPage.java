package com.ibm.nex.migration.ui.wizard;

import com.ibm.nex.core.ui.wizard.DirectorySelectionPage;
import com.ibm.nex.migration.ui.Messages;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;

/**
 *
 * Workspace directory selector page.
 *
 */
public class Workspace21SelectionPage extends DirectorySelectionPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    private String sourceWorkspacePath;
	
	private List<File> projectDirectoryList;

	/**
	 * Super class Constructor.
	 *
	 * @param pageName - a String.
	 * @param title - a String.
	 * @param titleImage - a ImageDescriptor.
	 */
	public Workspace21SelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		// The chosen folder must exist before the page can complete.
		this.setSelectedFileMustExist(true);
	}


	/**
	 * Super class constructor.
	 *
	 * @param pageName - a String.
	 */
	public Workspace21SelectionPage(String pageName) {
		super(pageName);
		this.setSelectedFileMustExist(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.wizard.DirectorySelectionPage#validatePage()
	 */
	protected void validatePage() {
		super.validatePage();

		// An emptied path field clears the error, so a blank field shows no message while the user
		// edits.
		if (this.isDirty()) {
			// Test whether file path is valid
			String filePath = getPanel().getFileText().getText();
			if (filePath == null || filePath.isEmpty()) {
				setErrorMessage(null);
			}
		}

		// Only immediate subfolders of the workspace count as projects; plain files at the top
		// level are ignored and are not migrated.
		if (isPageComplete()) {
			// Check that workspace directory has 2.1 Optim project
			String errorMessage = Messages
					.getString("Workspace21SelectionPage.no2.1project"); //$NON-NLS-1$$
			String directoryPath = getPanel().getFileText().getText();
			File targetDirectory = new File(directoryPath);
			
			this.sourceWorkspacePath = directoryPath;
			
			// Get a list of project folders in the selected workspace
			File[] projectDirs = targetDirectory.listFiles();
			List<File> validProjectDirs = new ArrayList<File>();
			if (projectDirs != null && projectDirs.length > 0) {
				for (File projectDir : projectDirs) {
					if (projectDir.isDirectory()) {
						validProjectDirs.add(projectDir);
					}
				}
			}
			if (validProjectDirs.size() > 0) {
				this.setPageComplete(true);
				// The list is only replaced on success, so after a failed selection the previous
				// list may remain.
				this.projectDirectoryList = validProjectDirs;
			} else {	
				this.setErrorMessage(errorMessage);
				this.setPageComplete(false);				
			} 
		}
	}

	/**
	 * Returns the summary rows for this page: the selected workspace directory.
	 * 
	 * @return the summary data
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		
		summaryData
				.add(new String[] {
						Messages
								.getString("Workspace21SelectionPage.summaryName"), this.projectDirectoryList.get(0).getParentFile().getAbsolutePath() }); //$NON-NLS-1$
		
		return summaryData;
	}

	/**
	 * Getter method to get list of project folders detected
	 * 
	 * @return list of project folders detected
	 */
	public List<File> getProjectDirectoryList() {
		return this.projectDirectoryList;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.wizard.DirectorySelectionPage#showFileDialog()
	 */
	protected void showFileDialog() {
		DirectoryDialog dialog = new DirectoryDialog(this.getShell(), SWT.OPEN);

		dialog.setText(com.ibm.nex.core.ui.Messages
				.getString("DirectorySelectionPage.selectDirectoryMessage")); //$NON-NLS-1$

		if (this.sourceWorkspacePath != null) {
			dialog.setFilterPath(this.sourceWorkspacePath);
		}

		// open() returns the chosen path or null on cancel; the filter path is then used as the
		// selected directory.
		String path = dialog.open();
		if (path != null) {
			String directoryPath = dialog.getFilterPath();
			getPanel().getFileText().setText(directoryPath);
		}
	}

}
