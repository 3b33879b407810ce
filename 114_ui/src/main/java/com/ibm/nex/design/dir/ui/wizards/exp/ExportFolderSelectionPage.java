package com.ibm.nex.design.dir.ui.wizards.exp;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.wizards.FolderSelectionPage;
import com.ibm.nex.design.dir.ui.wizards.imp.AbstractOptimImportExportWizard;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * This page is used for Export to allow the user to select folders from the
 * Optim Directory.
 * 
 */
public class ExportFolderSelectionPage extends FolderSelectionPage {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";

	/**
	 * An argument constructor that allows the pageName, title, and message to
	 * be set.
	 * 
	 * @param pageName
	 * @param title
	 * @param message
	 */
	public ExportFolderSelectionPage(String pageName, String title,
			String message) {
		super(pageName, title, message, false);
	}

	/**
	 * Whenever this page becomes visible, check the directory connection and
	 * configure the repository before the page is populated.
	 */
	@Override
	protected void onVisible() {
		AbstractOptimImportExportWizard wizard = (AbstractOptimImportExportWizard) getWizard();
		// Without a directory connection the page cannot be populated, so it is left
		// unpopulated.
		if (!wizard.checkDirectoryConnection()){ // if no connection, exit
			return;
		}
		
		// Configuration failures are logged and reported but do not stop the page, which is still
		// populated below.
		try {
			wizard.configureRepository(); // update default configuration for directory
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getShell(), "Error", e.getLocalizedMessage());
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getShell(), "Error", e.getLocalizedMessage());
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getShell(), "Error", e.getLocalizedMessage());
		}
		// Populating happens last so it sees the updated repository configuration.
		super.onVisible();
	}
}
