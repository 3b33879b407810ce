/*
 * Wizard page for naming a folder: each name edit is checked by an optional FolderNameValidator,
 * and an accepted name is stored in the property context and completes the page.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.explorer.actions.FolderNameValidator;
import com.ibm.nex.design.dir.ui.util.Messages;

public class FolderNamePage extends GenericNameAndDescriptionPage<Folder> {

	private FolderNameValidator folderNameValidator;

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * @param pageName
	 */
	public FolderNamePage(String pageName) {
		super(Folder.class, pageName, false);
		setTitle(Messages.FolderNamePage_title);
		setMessage(Messages.FolderNamePage_description);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.core.ui.wizard.AbstractUniqueNameWizardPage#getQueryByNameString()
	 */
	@Override
	public String getQueryByNameString() {
		return "";
	}

	/**
	 * Passes the service on to the validator only if one is already set, so setFolderNameValidator
	 * must be called before this for the validator to receive it.
	 */
	@Override
	public void setEntityService(DesignDirectoryEntityService persistenceManager) {
		super.setEntityService(persistenceManager);
		if (folderNameValidator != null)
			folderNameValidator.setPersistenceManager(persistenceManager);
	}

	@Override
	public void handleNameModify() {
		String name = getNameText().getText();
		if (name == null || name.isEmpty())
		{
			setErrorMessage(null);
			setPageComplete(false);
		}
		else { 
			// Without a validator, a non-empty name is neither stored nor completes the page.
			if (folderNameValidator != null) {
				String errorMessage = folderNameValidator.isValid(name);
				// A null or empty message from the validator means the name is valid.
				if (errorMessage == null || errorMessage.isEmpty()) {
					if (getContext() != null) {
						getContext().addStringProperty(getNameProperty(),
								name);
					}
					setErrorMessage(null);
					setPageComplete(true);
				} else {
					// The page-complete flag is left as it was, so it may still be true from an
					// earlier valid name.
					setErrorMessage(errorMessage);
				}
			}						
		}
	}

	/**
	 * @return the folderNameValidator
	 */
	public FolderNameValidator getFolderNameValidator() {
		return folderNameValidator;
	}

	/**
	 * @param folderNameValidator the folderNameValidator to set
	 */
	public void setFolderNameValidator(FolderNameValidator folderNameValidator) {
		this.folderNameValidator = folderNameValidator;
	}
}
