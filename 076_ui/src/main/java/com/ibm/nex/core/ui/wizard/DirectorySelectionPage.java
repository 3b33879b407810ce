package com.ibm.nex.core.ui.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.Messages;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;

/**
 * A wizard page used to service various directory lookups to wizards.
 *  
 */
public class DirectorySelectionPage extends FileSelectionPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Instantiates a new directory selection page with the given title,
	 * message and title image.
	 * 
	 * @param pageName the page name
	 * @param title the title text
	 * @param message the message text
	 * @param titleImage the title image
	 */
	public DirectorySelectionPage(String pageName, String title, String message, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setMessage(message);
	}
	
	/**
	 * Instantiates a new directory selection page with no title or message.
	 * 
	 * @param pageName the page name
	 */
	public DirectorySelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public DirectorySelectionPage(String pageName) {
		super(pageName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.FileSelectionPage#validatePage()
	 */
	protected void validatePage() {
		String errorMessage = null;

		String filePath = getPanel().getFileText().getText();

		// An empty path only marks the page incomplete. Any earlier error message is left showing
		// and the page is not marked dirty.
		if (filePath == null || filePath.isEmpty()) {
			setPageComplete(false);
		} else {
			URI fileURI = getFileURI();
			
			if (fileURI == null) {
				errorMessage = Messages.FileSelectionPage_selectFileMessage;
			} else {

				File file = new File(fileURI.toFileString());

				if (isSelectedFileMustExist()) {

					if (!file.exists()) {
						errorMessage = Messages.FileSelectionPage_selectionNotFileMessage;
					}

					// A missing path also fails isDirectory, so for a nonexistent path this
					// message is the one shown.
					if (!file.isDirectory()) {
						errorMessage = Messages.FileSelectionPage_selectionNotDirectoryMessage;
					}
				} else {
					// Writability is checked only when the selection need not already exist.
					if (isSelectedFileMustBeWritable()) {

						if (!isSelectedFileWritable()) {
							errorMessage = Messages.FileSelectionPage_selectionNotWritableMessage;
						}
					}
				}
			}
			
			setDirty(true);
			setErrorMessage(errorMessage);
			setPageComplete(errorMessage == null);
		}

	}
	
	/**
	 * Calls the directory dialog to allow the user to select a parent
	 * directory. Set the text value of the control associated with the file
	 * dialog button.
	 */
	protected void showFileDialog() {

		DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.OPEN);
		dialog.setText(Messages.DirectorySelectionPage_selectDirectoryMessage);

		String selectedFileName = dialog.open();

		// A null result means the dialog was cancelled, and the text field keeps its previous
		// value.
		if (selectedFileName != null) {
			String directoryPath = dialog.getFilterPath();
			getPanel().getFileText().setText(directoryPath);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.FileSelectionPage#getSummaryData()
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();

		List<URI> fileURIs = getFileURIs();
		// A single entry gets an unnumbered label. Otherwise labels are numbered from 1; for
		// example, three URIs give labels formatted with 1, 2 and 3. No URIs yields an empty list.
		if (fileURIs.size() == 1) {

			summaryData.add(new String[] { Messages.AbstractFileSelectionPage_directoryPropertySingleDirectory,
					fileURIs.get(0).toFileString() });

		} else {

			for (int i = 0; i < fileURIs.size(); i++) {

				summaryData.add(new String[] {
						MessageFormat.format(Messages.AbstractFileSelectionPage_directoryProperty,
								new Object[] { i + 1 }), fileURIs.get(i).toFileString() });
			}
		}

		return summaryData;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.FileSelectionPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);		
		getPanel().getFileLabel().setText(Messages.DirectorySelectionPage_directoryPropertySingleDirectory);
		// The page stays incomplete until validation or a valid initial directory completes it.
		setPageComplete(false);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.FileSelectionPage#onVisible()
	 */
	protected void onVisible() {
		super.onVisible();

		// The initial name is filled in only if it names an existing directory. Otherwise the
		// field and completion state are left as they were.
		if (initialFileName != null && !initialFileName.isEmpty()) {
			File file = new File(initialFileName);

			if (file.exists() && file.isDirectory()) {
				getPanel().getFileText().setText(initialFileName);
				setPageComplete(true);
			}
		}
	}
}
