/*
 * Wizard page for choosing a source database connection. On Next it stores the chosen connection
 * profile in the wizard context, and it advances only if the wizard confirms that profile;
 * otherwise it shows an error.
 */
package com.ibm.nex.dra.resources.ui.wizard;

import com.ibm.nex.core.ui.wizard.SQLModelSelectionPage;
import com.ibm.nex.dra.resources.ui.Messages;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * DRA database page.
 */
public class DRADatabaseSelectionPage extends SQLModelSelectionPage<Database> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * @param pageName
	 */
	public DRADatabaseSelectionPage(String pageName) {
		super(Database.class, pageName);
	}

    /**
     * {@inheritDoc}
     */
	public boolean onWizardNext() {
	    DRAModelWizard wizard = (DRAModelWizard)getWizard();
        // The profile is stored first, so it is already in the context when the wizard validates
        // it.
        wizard.getContext().setSelectedSourceConnectionProfile(getConnectionProfile());
        
	    if (!wizard.isSourceConnectionProfileValid()) {
	        setErrorMessage(Messages.getString("DRAReviewSelectionsPage.errorElementsDoNotExist")); //$NON-NLS-1$
	        return false;
	    }
	    
	    setErrorMessage(null);
	    return super.onWizardNext();
	}
}
