package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.ois.repository.ObjectType;

/**
 * 
 * Wizard page for File Data Store name.
 *
 */
@Deprecated
public class FileDatastoreNamePage extends GenericNameAndDescriptionPage<DataStore> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * 
	 * Constructs a FileDatastoreNamePage instance.
	 * 
	 * @param pageName
	 *            the page name
	 */
	public FileDatastoreNamePage(final String pageName) {
		// Data stores are handled under the DATABASE_ALIAS object type.
		super(DataStore.class, ObjectType.DATABASE_ALIAS.getType(), pageName, false);
		setTitle(Messages.FileDatastoreNamePage_Title);
		setMessage(Messages.FileDatastoreNamePage_Description);
		setNameLabel(Messages.FileDatastoreNamePage_NameLabel);
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.core.ui.wizard.AbstractUniqueNameWizardPage#getQueryByNameString()
	 */
	@Override
	public String getQueryByNameString() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.core.ui.wizard.GenericNameAndDescriptionPage#handleNameModify()
	 */
	@Override
	public void handleNameModify() {
		// let's get the name and append ".XF" extension if user didn't enter name ending with extension
		String name =  getNameText().getText();
		// An empty name clears any error and marks the page incomplete.
		if (name == null || name.isEmpty())
		{
			this.setErrorMessage(null);
			this.setPageComplete(false);
		} else {
			// The extension is added only when the name has no dot at all. For example, "orders"
			// becomes "orders.XF", while "orders.dat" and "a.b" are kept as they are.
			if (name.indexOf(".") == -1)
				name = name + ".XF";
	
			// The check gets the lower-cased name, but the stored property keeps the user's
			// casing.
			if (!isDuplicateName( name.toLowerCase())) {
				// Without a context, the name is not stored anywhere.
				if (getContext() != null)
					getContext().addStringProperty(getNameProperty(),
							name);
			}
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.core.ui.wizard.AbstractUniqueNameWizardPage#isDuplicateName(java.lang.String)
	 */
	@Override
	protected boolean isDuplicateName(final String name) {

		DesignDirectoryEntityService persistenceManager = getEntityService();
			
		// This check never reports a duplicate. When an entity service exists, it also clears the
		// error and marks the page complete.
		if (persistenceManager != null) {
			setErrorMessage(null);
			setPageComplete(true);
		}
		return false;
	}

}
