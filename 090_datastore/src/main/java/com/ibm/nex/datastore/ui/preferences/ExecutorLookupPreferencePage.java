/*
 * Supplies the executor-specific hooks for the abstract lookup preference page: where the
 * repository's current lookup binding comes from, what the default binding is, and how a new data
 * store is chosen. handleDataStoreChange opens an ExecutorDataSourceSelectionDialog, preselected
 * with the current binding's data store name when one exists. If the user confirms with OK, it
 * builds a new designer binding from the chosen connection profile and tags its property map with
 * an extended lookup creator ID. If the user cancels, it records that in cancelPressed, which
 * isCancelPressed reports back to the base page.
 */
package com.ibm.nex.datastore.ui.preferences;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.Messages;
import com.ibm.nex.datastore.ui.wizards.ExecutorDataSourceSelectionDialog;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * Extends the Abstract Lookup Preference Page to provide handling for the
 * executor lookup Data Source via the handleDataStoreChange() method.
 *
 *
 */
public class ExecutorLookupPreferencePage extends AbstractLookupPreferencePage {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
    /**
     * Value written under the executor lookup creatorID key of each binding built in
     * handleDataStoreChange.
     */
    private static final String EXTENDED_LOOKUP_SCHEMA = "EXTENDED_LOOKUP";
    /**
     * Set by the last run of handleDataStoreChange: true after a cancel, false after OK.
     */
    private boolean cancelPressed = false;

    public ExecutorLookupPreferencePage() {
        super("com.ibm.nex.ois.runtime.productplatform.soa");
    }

    @Override
    protected Control createContents(Composite parent) {
        // Help is attached only when the helper finds a context ID for this page; otherwise the
        // page is built without F1 help.
        String contextId = ContextIdHelper.getDefault().getContextId(this);
        if (contextId != null) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
        }

        return super.createContents(parent);
    }

    @Override
    protected PolicyBinding getRepositoryLookupDataStoreBinding() {
        try {
            // A CoreException is treated as "no repository lookup data source set", so the method
            // falls through and returns null.
            return DatastoreUIActivator.getDefault().getDataSourceRepositoryService().getExecutorLookupDataSourcePolicy();
        } catch (CoreException e) {
            // ignore since this would mean that there is no repository lookup data source set
        }

        return null;
    }

    @Override
    protected PolicyBinding handleDataStoreChange() {
        // Starts as the binding the base page currently holds, which may be null. It is returned
        // unchanged if the dialog is cancelled.
        PolicyBinding policyBinding = super.getBinding();
        ExecutorDataSourceSelectionDialog dataSourceDialog = null;

        try {
            // A null current binding passes a null data store name, so nothing is preselected.
            // Reading the name can throw a CoreException, which is handled below.
            dataSourceDialog = new ExecutorDataSourceSelectionDialog(
                    getShell(),
                    Messages.ExecutorLookupPreferencePage_Lookup_DataSource,
                    Messages.LookupPreferencePage_Select_Connection,
                    Messages.ExecutorLookupPreferencePage_Dialog_Description,
                    policyBinding == null ? null : PolicyModelHelper.getPropertyValue(
                    		policyBinding.getPolicy(),
                            "com.ibm.nex.core.models.policy.dataStoreName"));
        } catch (CoreException e) {
            // Without the current data store name the dialog opens with no profile preselected.
            e.printStackTrace();
            // Same dialog as above, but with no preselected data store name.
            dataSourceDialog = new ExecutorDataSourceSelectionDialog(
                    getShell(),
                    Messages.ExecutorLookupPreferencePage_Lookup_DataSource,
                    Messages.LookupPreferencePage_Select_Connection,
                    Messages.ExecutorLookupPreferencePage_Dialog_Description,
                    null);
        }
        int ret = dataSourceDialog.open();

        // Any result other than OK, for example Cancel, takes the else branch and leaves
        // policyBinding as it was.
        if (ret == Window.OK) {
            cancelPressed = false;
            IConnectionProfile selectedProfile = dataSourceDialog.getSelectedConnection();

            try {
                // If this call throws, policyBinding still refers to the previous binding. If a
                // later step throws, the new binding is returned without the creatorID entry.
                policyBinding = DatastorePolicyBindingFactory.createDesignerDataStorePolicyBinding(selectedProfile);
                policyBinding.setName("Lookup Policy Datastore");

                Policy policy = policyBinding.getPolicy();
                // Reads the binding's data store property map, adds the creatorID entry, and then
                // binds the updated map back as a LITERAL map binding on the same input property.
                EMap<String, String> propertyMap = PolicyModelHelper.getMapPropertyValues(
                		policy, 
                		"com.ibm.nex.core.models.policy.dataStorePropertyMap");
                
                propertyMap.put(
                		"com.ibm.optim.executor.lookup.creatorID",
                		EXTENDED_LOOKUP_SCHEMA);
                PolicyProperty dataStorePropertyMapProperty = PolicyModelHelper.getInputProperty(
                		policy, 
                		"com.ibm.nex.core.models.policy.dataStorePropertyMap");
                dataStorePropertyMapProperty.setBinding(
                		PolicyModelHelper.createMapPropertyBinding(
                		PropertyBindingType.LITERAL, 
                		propertyMap));
            } catch (CoreException e) {
                // The error is shown to the user and also logged, and the method still returns
                // whatever policyBinding holds at this point.
                MessageDialog
                        .openError(
                                getShell(),
                                Messages.LookupDataStorePreferencePage_error,
                                e.getLocalizedMessage());
                DatastoreUIActivator.getDefault().log(
                        "com.ibm.nex.datastore.ui",
                        Messages.LookupDataStorePreferencePage_error, e);
            }
        } else {
            // Stays true until a later selection dialog is closed with OK.
            cancelPressed = true;
        }
        return policyBinding;
    }

    @Override
    protected PolicyBinding getDefaultLookupDataStoreBinding() {

        // Unlike getRepositoryLookupDataStoreBinding, this takes the binding from the activator
        // rather than the repository service and handles no exception.
        return DatastoreUIActivator.getDefault().getDefaultExecutorLookupDataSourcePolicy();
    }

    @Override
    protected boolean isCancelPressed() {
        return cancelPressed;
    }

}
