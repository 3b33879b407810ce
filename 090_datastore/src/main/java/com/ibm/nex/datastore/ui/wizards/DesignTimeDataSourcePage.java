/*
 * Wizard page that hosts a DesignTimeDataSourcePanel for choosing a database connection and a user
 * name. createControl builds the panel once and sets its labels, and onVisible refills the
 * connection combo each time the page is shown. getNextPage copies the panel's binding, user names
 * and selected user name into fields, so later pages read those copies through the getters.
 */
package com.ibm.nex.datastore.ui.wizards;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datastore.ui.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class DesignTimeDataSourcePage extends AbstractWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	private DesignTimeDataSourcePanel panel;
	private PolicyBinding dataSourcePolicyBinding;
	private Set<String> userNames;
	private String selectedUserName;

	public DesignTimeDataSourcePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public DesignTimeDataSourcePage(String pageName) {
		super(pageName);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		// The panel is created only on the first call. Later calls reuse it and only reset the
		// label texts.
		if (panel == null) {
			panel = new DesignTimeDataSourcePanel(parent, SWT.NONE);
		}

		// populate the controls
		panel.getDescriptionLabel().setText(
				Messages.OptimDataSourceWizard_DesignTimeDescription);
		panel.getDatabaseConnectionLabel().setText(
				Messages.OptimDataSourceWizard_DatabaseConnectionLabel);
		panel.getUserNameLabel().setText(
				Messages.OptimDataSourceWizard_UserNameLabel);
		panel.getNewDatabaseConnectionButton().setText(
				Messages.OptimDataSourceWizard_NewButton);

		setControl(panel);
	}

	@Override
	public IWizardPage getNextPage() {
		// add the selected database connection to the data model
		setDataSourcePolicyBinding(panel.getDataSourcePolicyBinding());
		// Fields are filled only when getNextPage runs. Until then the getters return null.
		setUserNames(panel.getUserNames());
		// Takes the combo's current text, which may be empty if no user name is chosen.
		setSelectedUserName(panel.getUserNameCombo().getText());

		return super.getNextPage();
	}

    @Override
    protected void onVisible() {
        // Refreshes the connection list on every show, so connections created since the last visit
        // appear.
        panel.initDatabaseConnectionsCombo();
    }

	/**
	 * @return the user names
	 */
	protected Set<String> getUserNames() {
		return userNames;
	}

	/**
	 * @param userNames
	 *            the userNames to set
	 */
	protected void setUserNames(Set<String> userNames) {
		this.userNames = userNames;
	}

	/**
	 * @return the selected user name
	 */
	protected String getSelectedUserName() {
		return selectedUserName;
	}

	/**
	 * @param selectedUserName
	 *            the selected user name to set
	 */
	protected void setSelectedUserName(String selectedUserName) {
		this.selectedUserName = null;
		this.selectedUserName = selectedUserName;
	}

	/**
	 * @param dataSourcePolicyBinding
	 *            the dataSourcePolicyBinding to set
	 */
	public void setDataSourcePolicyBinding(PolicyBinding dataSourcePolicyBinding) {
		this.dataSourcePolicyBinding = dataSourcePolicyBinding;
	}

	/**
	 * @return the dataSourcePolicyBinding
	 */
	public PolicyBinding getDataSourcePolicyBinding() {
		return dataSourcePolicyBinding;
	}

	/**
     * @return the text of the database connection combo
     */
    protected String getDataSourceName() {
        // Reads the combo live, unlike the getters that return values copied in getNextPage.
        return panel.getDatabaseConnectionCombo().getText();
    }
}
