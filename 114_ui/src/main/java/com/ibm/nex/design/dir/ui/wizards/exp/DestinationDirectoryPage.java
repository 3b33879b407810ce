package com.ibm.nex.design.dir.ui.wizards.exp;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.wizard.DirectorySelectionPage;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.File;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;

/**
 * This page is used as part of the Export wizard to allow the user to select a
 * destination directory for the selected items.
 * 
 */
public class DestinationDirectoryPage extends DirectorySelectionPage {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";

	/**
	 * An argument constructor that allows the pageName, title, message, and
	 * titleImage to be set.
	 * 
	 * @param pageName
	 * @param title
	 * @param message
	 * @param titleImage
	 */
	public DestinationDirectoryPage(String pageName, String title,
			String message, ImageDescriptor titleImage) {
		super(pageName, title, message, titleImage);
	}

	public DestinationDirectoryPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
	}

	protected void onVisible() {
		// Set the message now that we know the export file name
		OptimExportWizard optimExportWizard = (OptimExportWizard) getWizard();
		// The message is built here rather than in the constructor because the export file name is
		// only known once the page is shown.
		String newMessage = MessageFormat
				.format(Messages.OptimExportWizard_DirectorySelectionPageMessage,
						new Object[] { optimExportWizard.getFolderExportFileName() });
		setMessage(newMessage);
		// set the directory if it still exists
		if (initialFileName != null && !initialFileName.isEmpty()) {
			File selectedDirectory = new File(initialFileName);
			// Only set the initialFileName if it still exists as a directory
			if (selectedDirectory.exists() && selectedDirectory.isDirectory()) {
				getPanel().getFileText().setText(initialFileName);
			}
		}
	}

	/**
	 * Check if the file already exists in the specified directory. If it does
	 * then prompt the user to override the file or not.
	 */
	@Override
	protected void validatePage() {
		super.validatePage();
		// The overwrite check runs only after the base validation has passed.
		if (isPageComplete()) {
			// check if the file exists
			OptimExportWizard optimExportWizard = (OptimExportWizard) getWizard();
			File zipFile = optimExportWizard.getTargetFile();
			// Without a target file the page cannot finish.
			if (zipFile == null) {
				setPageComplete(false);
			} else if (zipFile.exists()) {
				String message = MessageFormat
						.format(Messages.OptimImportWizard_fileOverwriteQuestion,
								new Object[] { zipFile.getName() });

				// Declining the overwrite keeps the page incomplete. If the file does not exist,
				// the base validation result stands.
				boolean confirm = MessageDialog
						.openConfirm(
								getShell(),
								Messages.OptimImportWizard_fileExistsTitle,
								message);
				if (confirm) {
					setPageComplete(true);
				} else {
					setPageComplete(false);
				}
			}
		}
	}
}
