/*
 * Builds the run-time wizard page around a RunTimeDataSourcePanel and fills it from the choices
 * made on the design-time page. createControl makes the panel once and sets its label texts.
 * onVisible casts the wizard to NewDataSourceWizard. It then reads the selected binding's data
 * store property map to show the driver definition name, adds the design-time user names to the
 * user combo, and selects the user chosen earlier. The design-time page must already hold a
 * binding and user names when this page is shown.
 */
package com.ibm.nex.datastore.ui.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.Messages;

import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class RunTimeDataSourcePage extends AbstractWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011"; //$NON-NLS-1$

	private RunTimeDataSourcePanel panel;

	/**
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public RunTimeDataSourcePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public RunTimeDataSourcePage(String pageName) {
		super(pageName);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// The panel is built only once, so returning to the page reuses its widgets and any values
		// typed into them.
		if (this.panel == null) {
			this.panel = new RunTimeDataSourcePanel(parent, SWT.NULL);
		}

		this.panel.getDatabaseTypeLabel().setText(Messages.OptimDataSourceWizard_DatabaseTypeLabel);
		this.panel.getConnectionStringLabel().setText(Messages.OptimDataSourceWizard_ConnectionStringLabel);
        this.panel.getConnectionStringExampleLabel().setText(Messages.OptimDataSourceWizard_ConnectionStringExampleLabel);
		this.panel.getCharacterSetLabel().setText(Messages.OptimDataSourceWizard_CharacterSetLabel);
		this.panel.getUserNameLabel().setText(Messages.OptimDataSourceWizard_UserNameLabel);	
		
		setControl(this.panel);
	}

	@Override
	protected void onVisible() {
		try {
			// The cast requires the owning wizard to be a NewDataSourceWizard; the property map
			// comes from the binding chosen on the design-time page.
			EMap<String, String> dataStorePropertyMap = PolicyModelHelper.getMapPropertyValues(((NewDataSourceWizard) getWizard()).getDesignTimeDataSourcePage()
								.getDataSourcePolicyBinding().getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");
			
			//set the dataBaseTypeSelected label
			this.panel.getDatabaseTypeSelected().setText(dataStorePropertyMap.get("org.eclipse.datatools.connectivity.db.driverDefinitionName"));
			
			//get the list of userNames that can be accessed
			Set<String> userNames = ((NewDataSourceWizard) getWizard()).getDesignTimeDataSourcePage().getUserNames();
			
			// The indexOf check keeps repeated visits from adding duplicates; names added on an
			// earlier visit stay in the combo.
			for (String userName : userNames) {
				//if the username does not appear on the combo menu, add it
				if (this.panel.getUserNameCombo().indexOf(userName) < 0) {
					this.panel.getUserNameCombo().add(userName);
				}
			}
			
			//select the user name chosen on the design time page
			this.panel.
			getUserNameCombo().select(this.panel.getUserNameCombo().
					indexOf(((NewDataSourceWizard) getWizard()).getDesignTimeDataSourcePage().getSelectedUserName()));
		} catch (CoreException e) {
			// A failure reading the policy is logged and the remaining updates to the page are
			// skipped.
			DatastoreUIActivator.getDefault().log("com.ibm.nex.datastore.ui", e.getMessage(), e);
			return;
		}
	}

}
