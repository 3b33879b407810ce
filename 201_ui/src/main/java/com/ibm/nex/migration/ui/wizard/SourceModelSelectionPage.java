package com.ibm.nex.migration.ui.wizard;

import com.ibm.nex.core.ui.wizard.MultiFileSelectionPage;
import com.ibm.nex.migration.ui.Messages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;

/**
 * A model selection wizard page that reports a summary of its content.
 * 
 */
public class SourceModelSelectionPage extends MultiFileSelectionPage {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Creates a new instance of the page.
	 * 
	 * @param pageName
	 *            the name of the page
	 * @param title
	 *            the title of the page
	 * @param titleImage
	 *            the image descriptor for the title. If <code>null</code> it
	 *            is ignored
	 */
	public SourceModelSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Creates a new instance of the page.
	 * 
	 * @param pageName
	 *            the name of the page
	 */
	public SourceModelSelectionPage(String pageName) {
		super(pageName);
	}

	/**
	 * 
	 * @see com.ibm.nex.core.ui.wizard.AbstractWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);

		// Button labels are replaced after the panel exists; the layout call that follows lets the
		// panel resize for the new label widths.
		getPanel().getBrowseButton().setText(
				Messages.getString("SourceModelSelectionPage.browseButtonLabel")); //$NON-NLS-1$
		getPanel().getRemoveSelectedButton().setText(
				Messages.getString("SourceModelSelectionPage.removeButton")); //$NON-NLS-1$

		getPanel().layout();
		
		List<String> extensions = new ArrayList<String>();
		// The combined pattern is added first so it is the default filter in the file dialog and
		// both model types show at once.
		extensions.add("*.rdam;*.svc"); // always use for both model types. //$NON-NLS-1$
		extensions.add("*.rdam"); //$NON-NLS-1$
		extensions.add("*.svc"); //$NON-NLS-1$
		setExtensions(extensions);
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
		// One file gets a plain label; two or more get numbered labels starting at 1, so three
		// files give labels 1, 2 and 3. No files give an empty list.
		if (fileURIs.size() == 1) {
			summaryData
					.add(new String[] {
							Messages.getString("SourceModelSelectionPage.singleItemSummaryDataItem"), fileURIs.get(0).toFileString() }); //$NON-NLS-1$
		} else {
			for (int i = 0; i < fileURIs.size(); i++) {
				summaryData.add(new String[] { MessageFormat.format(Messages
						.getString("SourceModelSelectionPage.multipleItemsSummaryDataItem"), i + 1), //$NON-NLS-1$
						fileURIs.get(i).toFileString() });
			}
		}

		return summaryData;
	}

	/**
	 * @see com.ibm.nex.core.ui.wizard.MultiFileSelectionPage#updateInput()
	 */
	@Override
	protected void updateInput() {
		super.updateInput();

		String errorMessage = getErrorMessage();
		// Validation beyond the superclass runs only when the superclass found no error and at
		// least one file is chosen.
		if (errorMessage != null || getFileURIs().size() == 0) {
			// nothing further to validate
		} else {
			// check for overwriting existing file(s) in destination
			// directory
			StrawmanMigrationWizard wiz = (StrawmanMigrationWizard) this.getWizard();
			URI directoryUri = wiz.getDestinationDirectoryUri();
			if (directoryUri != null) {
				// The overwrite check runs only once a destination directory has been chosen on
				// the destination page.
				if (!MigrationWizardUtils.validateTargetAndSources(directoryUri, wiz)) {
					errorMessage = Messages.getString("MigratedWorkspaceSelectionPage.fileOverwrite");
					this.setErrorMessage(errorMessage);
				}
			}
			// validate the contents of the files to see if they're models
			if ( ! MigrationWizardUtils.validateModels(wiz) ) {
				errorMessage = Messages.getString("SourceModelSelectionPage.notModels");
				this.setErrorMessage(errorMessage);
			}		
			// Completion follows whichever error message was set last; null means both checks
			// passed.
			this.setPageComplete(errorMessage == null);
		}
	}

}
