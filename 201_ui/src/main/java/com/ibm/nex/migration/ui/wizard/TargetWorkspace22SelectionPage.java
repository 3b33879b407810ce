package com.ibm.nex.migration.ui.wizard;

import com.ibm.nex.core.ui.wizard.DirectorySelectionPage;
import com.ibm.nex.migration.ui.Messages;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;

/**
 * 
 * A Page to allow the user to select the location of an empty Optim V2.2
 * Workspace
 * 
 *
 */
public class TargetWorkspace22SelectionPage extends DirectorySelectionPage {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private File targetDirectory;

	/**
	 * Crates a new page with the title and image descriptor provided.
	 * 
	 * @param pageName
	 *            the page name
	 * @param title
	 *            the tile to set for the page
	 * @param titleImage
	 *            the image decrpitpr. May be <code>null</code> if no icon is to
	 *            be used.
	 */
	public TargetWorkspace22SelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setSelectedFileMustExist(true);
		setSelectedFileMustBeWritable(true);
	}

	/**
	 * Creates a new page with the given name
	 * 
	 * @param pageName
	 */
	public TargetWorkspace22SelectionPage(String pageName) {
		super(pageName);
		setSelectedFileMustExist(true);
		setSelectedFileMustBeWritable(true);
	}

	/**
	 * @see com.ibm.nex.core.ui.wizard.DirectorySelectionPage#validatePage()
	 */
	@Override
	protected void validatePage() {
		super.validatePage();

		// Extra checks run only when the superclass accepted the directory.
		if (this.isPageComplete()) {
			targetDirectory = new File(getPanel().getFileText().getText());

			File[] targetContents = targetDirectory.listFiles();
			// The target must be empty; listFiles returns null when the directory cannot be
			// listed, and that case passes this check.
			if (targetContents != null && targetContents.length > 0) {
				String errorMessage = Messages
						.getString("TargetWorkspace22SelectionPage.targetDirectoryNotEmpty"); //$NON-NLS-1$
				setErrorMessage(errorMessage);
				setPageComplete(false);
				return;
			}

			IWizardPage sourcePage = this.getPreviousPage();

			if (sourcePage instanceof Workspace21SelectionPage) {
				List<File> sourceProjDirectoryList = ((Workspace21SelectionPage) sourcePage)
						.getProjectDirectoryList();
				// Uses the parent of the first source project as the source workspace; this
				// assumes the list is non-empty.
				if (!isTargetValid(targetDirectory, sourceProjDirectoryList.get(0).getParentFile())) {
					String errorMessage = Messages
							.getString("TargetWorkspace22SelectionPage.targetDirectoryCannotBeSource"); //$NON-NLS-1$
					setErrorMessage(errorMessage);
					setPageComplete(false);
					return;
				}
			}
		}
	}

	/**
	 * 
	 * @see com.ibm.nex.core.ui.wizard.SummaryDataProvider#getSummaryData()
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();

		// targetDirectory is set only by validatePage, so it is null until the page has been
		// validated as complete.
		summaryData.add(new String[] {
				Messages.getString("TargetWorkspace22SelectionPage.summaryName"), targetDirectory.getAbsolutePath() }); //$NON-NLS-1$

		return summaryData;
	}

	/**
	 * Rejects a target equal to the source or any directory beneath it, walking the source tree
	 * recursively.
	 */
	private boolean isTargetValid(File target, File source) {
		if (source.equals(target))
			return false;

		File[] children = source.listFiles();
		if (children != null) {
			for (File child : children)
				if (!isTargetValid(target, child))
					return false;
			return true;
		}
		return true;
	}

	public File getTargetDirectory() {
		return targetDirectory;
	}

	/**
	 * Show the file dialog to prompt user for new location.
	 * 
	 */
	@Override
	protected void showFileDialog() {
		DirectoryDialog dialog = new DirectoryDialog(getShell(),
				SWT.OPEN);

		dialog
				.setText(com.ibm.nex.core.ui.Messages
						.getString("DirectorySelectionPage.selectDirectoryMessage")); //$NON-NLS-1$

		if (targetDirectory != null) {
			dialog.setFilterPath(targetDirectory.getAbsolutePath());
		}

		String directoryPath = dialog.open();

		if (directoryPath != null) {
			// The filter path is used in place of the returned path; setting the text fires
			// modifyText, which starts validation.
			directoryPath = dialog.getFilterPath();
			getPanel().getFileText().setText(directoryPath);
		}
	}

}
