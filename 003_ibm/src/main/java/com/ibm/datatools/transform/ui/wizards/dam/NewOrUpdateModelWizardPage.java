package com.ibm.datatools.transform.ui.wizards.dam;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.ConnectionProfileMatch;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.models.ui.properties.PolicyBindingProperty;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

/**
 * Wizard page that shows the chosen connection profile, finds or creates the matching ODS policy
 * binding, and lets the user pick a new or existing model.
 */
public class NewOrUpdateModelWizardPage extends AbstractPropertyContextWizardPage implements SelectionListener, IPropertyChangeListener, ModifyListener, IHyperlinkListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private NewOrUpdateModelWizardPanel panel;
		
	/**
	 * @param pageName
	 */
	public NewOrUpdateModelWizardPage(String pageName) {
		super(pageName);
		setTitle(Messages.TransformToDAMTargetOptionWizardPage_Transform_DAM_Target_Option_Page_Title);
		setDescription(Messages.TransformToDAMTargetOptionWizardPage_Transform_DAM_Target_Option_Page_Description);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new NewOrUpdateModelWizardPanel(parent, SWT.NONE);
		
		panel.getOdsLink().addHyperlinkListener(this);
		panel.getNDSLink().addHyperlinkListener(this);
		
		setControl(panel);
		((PropertyContext) getContext()).addPropertyChangeListener(this);
	}
	
	/**
	 * @return true if the new model button is selected
	 */
	public boolean isNewModelSelected() {
		return panel.getNewModelButton().getSelection();
	}
	
	/**
	 * Each time the page becomes visible the context is reset to a new model, whatever the radio
	 * buttons showed before.
	 */
	protected void onVisible() {
		// Default to new model
		((PropertyContext) getContext()).addBooleanProperty("Is this a new Optim model?", true);
		super.onVisible();		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(panel.getNewModelButton())) {
			if (panel.getNewModelButton().getSelection() == false) {
				((PropertyContext) getContext()).addBooleanProperty("Is this a new Optim model?", false);
			} else {
				((PropertyContext) getContext()).addBooleanProperty("Is this a new Optim model?", true);
			}
		}
	}
	
	/**
	 * 
	 * Check if the given Optim Data Source exists or not.
	 * 
	 * @param odsName
	 * 				the name of the Optim Data Source to be checked.
	 * 
	 * @return
	 * 			true if the given ODS exists; otherwise false
	 */
	private boolean doesODSExist(String odsName) {
		// Any repository failure is reported as the ODS not existing, so a name may be accepted
		// even when the lookup could not run.
		OptimDataSourceRepository repository  = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
		try {
			PolicyBinding ods = repository.getDataSourcePolicy(odsName);
			if (ods == null) {
				return false;
			}
			return true;
		} catch (CoreException e) {
			return false;
		}
	}

	/**
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getProperty().equals("Physical Model Name")) {
			panel.getDbmName().setText(((PropertyContext) getContext()).getStringProperty("Physical Model Name"));
		}
		else if (event.getProperty().equals("Connection Profile")) {
			// Assumes the Connection Profile property is present; only a null value is checked.
			IConnectionProfile connectionProfile = (IConnectionProfile) ((PropertyContext) getContext()).getProperty("Connection Profile").getValue();
			if (connectionProfile == null) {
				throw new IllegalStateException("Connection profile property not set");
			}			
			
			// If the connection properties have not changed and the connection is already shown,
			// then don't re-init the connection details.
			Object oldObj = event.getOldValue();
			// Re-initialising is skipped only when the old and new profiles have matching
			// connection properties and a connection name is already shown.
			if (oldObj != null && (oldObj instanceof IConnectionProfile)) {
				IConnectionProfile oldProfile = (IConnectionProfile) oldObj;
				ConnectionProfileMatch match = new ConnectionProfileMatch(oldProfile, connectionProfile);
				if (match.connectionPropertiesMatched() && panel.getConnectionValue().getText() != null && !panel.getConnectionValue().getText().isEmpty()) {
					return;
				}
			}
						
			initializeConnectionProfile(connectionProfile);
		}
	}
	
	/**
	 * Fills the read-only fields from the profile and decides whether the ODS is reused or a new
	 * designer binding is created.
	 */
	private void initializeConnectionProfile(IConnectionProfile connectionProfile) {
		// Update UI
		panel.getConnectionValue().setText(connectionProfile.getName());
		
		Properties properties = connectionProfile.getBaseProperties();
		String vendor = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor");
		String version = properties.getProperty("org.eclipse.datatools.connectivity.db.version");

		panel.getVendorValue().setText(vendor);
		panel.getVersionValue().setText(version);
		
		if (DatastorePolicyBindingFactory.isNativeAvailable(vendor)) {
			((PropertyContext) getContext()).addBooleanProperty("Is NDS Available?", true);
			panel.getNativeValue().setText(Messages.QuestionLabel_Yes);
		} else {
			((PropertyContext) getContext()).addBooleanProperty("Is NDS Available?", false);
			panel.getNativeValue().setText(Messages.QuestionLabel_No);
		}
		
		String urlStr = properties.getProperty("org.eclipse.datatools.connectivity.db.URL");
		panel.getUrlValue().setText(urlStr);
		
		// Runs on every initialisation, so the new-model button can gain duplicate listeners.
		panel.getNewModelButton().addSelectionListener(this);
		
		// Look up ODS
		String connectionProfileName = connectionProfile.getName();
		PolicyBinding policyBinding = null;
		OptimDataSourceRepository repository  = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
		
		// Lookup order is by profile name as ODS name, then by profile name, then by URL; the
		// first non-null result wins.
		try {
			// Try to find the policy by connection profile name
			policyBinding = repository.getDataSourcePolicy(connectionProfile.getName());
			if (policyBinding == null) {
				// Try to find the policy by profile name, then by URL
				policyBinding = repository.findDataSourcePolicyByProfileName(connectionProfile.getName());
				if (policyBinding == null) {
					policyBinding = repository.findDataSourcePolicyByProfileURL(urlStr);
				}
			}

			if (policyBinding != null) {
				// A lookup data store policy is not reused. If its name equals the profile name,
				// the suggested new ODS name is cleared so it does not clash.
				if (DatastorePolicyBindingFactory.isLookupDataStorePolicy(policyBinding)) {
					// Not a designer policy
					if (connectionProfileName.equals(policyBinding.getName()) == true) {
						connectionProfileName = "";
					}
					policyBinding = null;
				}

				// If the connection profile user does not match the user in the policy binding, reset the policy binding so we create a new one
				String userNameStr = properties.getProperty("org.eclipse.datatools.connectivity.db.username");
				// A binding whose user differs from the profile user is dropped so a new ODS is
				// made. A missing username property only matches a binding with no user.
				if (policyBinding != null && (userNameStr == null ? DatastorePolicyBindingFactory.getUser(policyBinding.getPolicy()) != null : !userNameStr.equals(DatastorePolicyBindingFactory.getUser(policyBinding.getPolicy())))) {
					// Did not match, reset policyBinding
					policyBinding = null;
				}
			}
			
			// The policy exists
			if (policyBinding != null) {
				((PropertyContext) getContext()).addBooleanProperty("IsNewODS", false);
				((PropertyContext) getContext()).addProperty(new PolicyBindingProperty("ODS", policyBinding));

				panel.setExistingOdsName(policyBinding.getName());					

				setPageComplete(true);
			} else {
				// The Policy does not exist
				((PropertyContext) getContext()).addBooleanProperty("IsNewODS", true);
				((PropertyContext) getContext()).clearProperty("ODS");
				// Always builds a fresh designer binding for a new ODS; when native is available
				// it takes the same user and password as the ODS by default.
				policyBinding = DatastorePolicyBindingFactory.createDesignerDataStorePolicyBinding(connectionProfile);

				if (DatastorePolicyBindingFactory.isNativeAvailable(policyBinding)) {
					// By default setup native data source to the same as ODS.
					Policy policy = policyBinding.getPolicy();
					DatastorePolicyBindingFactory.addNativeUser(policy, DatastorePolicyBindingFactory.getUser(policy), DatastorePolicyBindingFactory.getDecryptedPassword(policy));
				}
				
				((PropertyContext) getContext()).addProperty(new PolicyBindingProperty("ODS", policyBinding));
								
				panel.setExistingOdsName(null);

				// The listener is attached before setText so the name suggestion is validated and
				// copied into the binding straight away.
				panel.getOdsValueText().addModifyListener(this);
				panel.getOdsValueText().setText(connectionProfileName);
				panel.getOdsValueText().setFocus();
				panel.getOdsValueText().selectAll();
				
				// If ODS Name is not empty and not already taken, mark the panel is complete.
				if (!connectionProfileName.isEmpty() && !doesODSExist(connectionProfileName)) {
					setPageComplete(true);
				}
			}
			
			panel.layout();
		} catch (CoreException e) {
			// On repository failure the user sees an error, the cause is logged, and the page
			// cannot complete.
			MessageDialog
				.openError(getShell(), 
						Messages.Optim_LDM_UI_New_Wizard_Error_Title, 
						Messages.Optim_LDM_UI_New_Wizard_Error_Message);
			
			DataAccessModelUIPlugin
				.getDefault()
				.log("com.ibm.nex.datatools.logical.ui.ext",
						Messages.Optim_LDM_UI_New_Wizard_Error_Message, e);
			setPageComplete(false);

		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// Check new ODS name
		if (panel.getOdsValueText() != null && e.getSource().equals(panel.getOdsValueText())) {
			String odsName = panel.getOdsValueText().getText();
			// Empty names and names of existing ODS entries block completion; a valid name is
			// written into the ODS binding held in the context.
			if (odsName == null || (odsName != null && odsName.isEmpty())) {
				setErrorMessage(com.ibm.nex.datastore.ui.Messages.NativeDataSourcePage_emptyODSNameMessage);
				setPageComplete(false);
			} else {
				if (doesODSExist(odsName)) {
					setErrorMessage(com.ibm.nex.datastore.ui.Messages.NativeDataSourcePage_duplicateODSNameMessage);
					setPageComplete(false);
				} else {
					// Update PolicyBinding name
					PolicyBindingProperty property = ((PropertyContext) getContext()).getProperty("ODS", PolicyBindingProperty.class);
					if (property != null) {
						property.getPropertyValue().setName(odsName);
					}
					
					setErrorMessage(null);
					setPageComplete(true);
				}
			}
		}

	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.events.IHyperlinkListener#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
	 */
	@Override
	public void linkActivated(HyperlinkEvent e) {
		if (e.getSource().equals(panel.getOdsLink())) {
			MessageDialog.openInformation(getShell(),
					Messages.NewOrUpdateModelWizardPage_odsLinkTitle, Messages.NewOrUpdateModelWizardPage_odsLinkMessage);
		}
		else if (e.getSource().equals(panel.getNDSLink())) {
			MessageDialog.openInformation(getShell(),
					Messages.NewOrUpdateModelWizardPage_ndsLinkTitle, Messages.NewOrUpdateModelWizardPage_ndsLinkMessage);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.events.IHyperlinkListener#linkEntered(org.eclipse.ui.forms.events.HyperlinkEvent)
	 */
	@Override
	public void linkEntered(HyperlinkEvent e) {
		// Do Nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.events.IHyperlinkListener#linkExited(org.eclipse.ui.forms.events.HyperlinkEvent)
	 */
	@Override
	public void linkExited(HyperlinkEvent e) {
		// Do Nothing	
	}
}
