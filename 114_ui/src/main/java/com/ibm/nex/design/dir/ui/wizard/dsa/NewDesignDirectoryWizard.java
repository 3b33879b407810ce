/*
 * Swaps the parent's single directory page for the sign-on provider's pages, and on finish reuses
 * the parent's check before storing the chosen connection as the default directory.
 */
package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.design.dir.ui.explorer.actions.CreateDirectoryPreferenceRunnable;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.design.dir.ui.wizards.OCMDirectorySelectionPage;
import com.ibm.nex.design.dir.ui.wizards.OCMLogonWizardPageProvider;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * The first sign-on: signs on to a connection manager, chooses one of its directories and makes
 * it the default directory.
 */
public class NewDesignDirectoryWizard extends DesignDirectoryWizard {

	@Override
	public void addPages() {
		for (IWizardPage page : new OCMLogonWizardPageProvider().getPages()) {
			addPage(page);
		}
	}

	@Override
	public boolean performFinish() {
		// The parent returns false whenever the connection property or its value is null, so both
		// are non-null below.
		if (!super.performFinish()) {
			return false;
		}
		PropertyContext context = getContext();
		ConnectionInformation connectionInformation = context.getProperty(
				ConnectionInformationProperty.CONNECTIONINFORMATION, ConnectionInformationProperty.class).getValue();
		// The connection is marked as a directory data store before it is stored.
		connectionInformation.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		CreateDirectoryPreferenceRunnable runnable = new CreateDirectoryPreferenceRunnable();
		runnable.setDirectoryConnection(connectionInformation);
		runnable.setConnectionId(context.getStringProperty(OCMDirectorySelectionPage.SELECTED_DIRECTORY_ID));
		// On success the parent's status message is the empty string.
		runnable.setMessage(getStatus().getMessage());
		// run() is called directly, so the preference is stored on the calling thread before
		// finish returns.
		runnable.run();
		return true;
	}
}
