/*
 * Edits a lookup policy binding through a two-page wizard that lets the user pick a lookup table
 * and map entity attributes to its columns. The constructor seeds one shared
 * PolicyBindWizardContext from the binding node's editor context. addPages works out the target
 * platform from the policy's data store reference and opens a JDBC connection for that platform's
 * lookup data store. It then stores the connection and schema name in the context's value map and
 * only after that adds the table and column pages, which read the same context. performFinish
 * writes the chosen mappings, schema and table back into the policy's input properties as literal
 * bindings and registers the binding with the context.
 */
package com.ibm.nex.datatools.policy.ui.distributed.editors.wizards;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.distributed.DistributedPolicyUIPlugin;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.DatabaseLookupPolicyColumnMapper;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectColumnPolicyPage;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectDataSourcePolicyPage;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectSchemaPolicyPage;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectTablePolicyPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

/**
 * Wizard to map fully-qualified attribute names to lookup table columns for matching rows.
 * 
 *
 */
public class EditDistributedLookupPolicyBindingWizard extends AbstractWizard {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * The one context object handed to both wizard pages, so values that addPages puts into its
	 * value map are visible to the pages and are read back by performFinish.
	 */
	private PolicyBindWizardContext policyBindWizardContext = new PolicyBindWizardContextImpl();

	protected SelectDataSourcePolicyPage selectDataSourcePolicyPage = null;
	protected SelectSchemaPolicyPage selectSchemaPolicyPage = null;
	protected SelectTablePolicyPage selectTablePolicyPage = null;
	protected DatabaseLookupPolicyColumnMapper databaseLookupPolicyColumnMapper = null;
	protected SelectColumnPolicyPage selectColumnPolicyPage = null;
	private PolicyBindingNode policyBindingNode;
	/**
	 * Set as a side effect of getActiveConnection and then copied into the context's value map by
	 * addPages, so it only holds a useful value after getActiveConnection has succeeded.
	 */
	private IConnection connectionObject;

	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	public EditDistributedLookupPolicyBindingWizard(PolicyBindingNode policyBindingNode){
		this.policyBindingNode = policyBindingNode;

		// The access plan is set first because the selected item path on the next line is computed
		// from that same plan and the node's binding.
		policyBindWizardContext.setAccessPlan(policyBindingNode.getEditorPageProvider().getPolicyBindEditorContext().getDataAccessPlan());
		policyBindWizardContext.setSelectedItem(PrivacyPolicyHelper.getTargetEntityPath(policyBindingNode.getEditorPageProvider().getPolicyBindEditorContext().getDataAccessPlan(), this.policyBindingNode.getPolicyBinidng()));
		setWindowTitle(Messages.EditLookupPolicyMapWizard_Title);
		setDefaultPageImageDescriptor(DataAccessPlanUIPlugin.getImageDescriptor(ImageDescription.BINDING_WIZARD));

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.AbstractWizard#addPages()
	 */
	public void addPages() {
		// Pages are built only once the lookup data store is reachable. If no connection profile
		// matches the data store name, or no connection can be made, an error dialog is shown and
		// the method returns without adding any page.
		RuntimeInfo info = RuntimePlugin.getDefault().getRuntimeInfo();
		try {
			// Computed here without an access plan, unlike in the constructor; this is the full
			// attribute path, and its last segment is dropped below to get the entity path.
			String attributePath = PrivacyPolicyHelper.getTargetEntityPath(null,policyBindingNode.getPolicyBinidng());
			//This will determine the platform and map it to the original data source
			PolicyBinding policyBinding = policyBindingNode.getPolicyBinidng();
			try{

				// The first value of the data store reference list picks the platform id, compared
				// without regard to case. A value matching none of the three labels leaves the
				// platform as the context already had it. An empty list makes get(0) throw, which
				// is caught and logged, and the wizard carries on.
				List<String> propertyList = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreBindingReference");
				if(propertyList != null){
					String dataStorePolicyReference =propertyList.get(0);
					if(dataStorePolicyReference.equalsIgnoreCase("Lookup Policy Datastore")){
						policyBindWizardContext.setProductPlatform("com.ibm.nex.ois.runtime.productplatform.soa");
					}else if(dataStorePolicyReference.equalsIgnoreCase("Distributed Lookup Datastore")){
						policyBindWizardContext.setProductPlatform("com.ibm.nex.ois.runtime.productplatform.distributed");
					}else if(dataStorePolicyReference.equalsIgnoreCase("z/OS Lookup Datastore")){
						policyBindWizardContext.setProductPlatform("com.ibm.nex.ois.runtime.productplatform.zos");
					}
				}
			}catch(Exception e){
				DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui",e.getMessage(), e);
			}
			// Cuts the path at its last slash to get the owning entity, e.g. "A/B/C" gives "A/B".
			// The model object found for that path must be an Entity for the cast on the next
			// line.
			String entityPath = attributePath.substring(0,attributePath.lastIndexOf("/"));
			SQLObject entityObj = ModelUIHelper.getLogicalModelObject(entityPath);
			policyBindWizardContext.getValueMap().put("com.ibm.nex.datatools.policy.ui.editors.wizards.maskEntity", (Entity)entityObj);
			policyBindWizardContext.getValueMap().put("com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskEntityPath", attributePath);
			// The context receives the policy that the runtime returns for the bound policy's id.
			policyBindWizardContext.setPolicy(info.getPolicyById(policyBindingNode.getPolicyBinidng().getPolicy().getId()));
			PolicyBinding lookupDataStorePolicyBinding = null;
			boolean isPlatformDistributed = false;
			//get the platform
			if (policyBindWizardContext.getProductPlatform().equals("com.ibm.nex.ois.runtime.productplatform.distributed")) {
				isPlatformDistributed = true;
			}
			boolean isPlatformExecutor = false;
			//get the platform
			if (policyBindWizardContext.getProductPlatform().equals("com.ibm.nex.ois.runtime.productplatform.soa")) {
				isPlatformExecutor = true;
			}
			OptimDataSourceRepository service =  getPreferenceService();

			// Picks the repository's lookup data store binding for the platform: executor for soa,
			// distributed for distributed, and z/OS otherwise. A null binding skips the connection
			// step but still lets the pages be added.
			try{
				if(isPlatformExecutor){
					lookupDataStorePolicyBinding = service.getExecutorLookupDataSourcePolicy();
				}else if(isPlatformDistributed){
					lookupDataStorePolicyBinding = service.getDistributedLookupDataSourcePolicy();
				}else {
					lookupDataStorePolicyBinding = service.getZosLookupDataSourcePolicy();
				}

				if(lookupDataStorePolicyBinding != null){
					java.sql.Connection connection = null;

				try {
					// The lookup binding's data store name property is also the name used to find
					// the connection profile in the profile manager.
					String dsName = PolicyModelHelper.getPropertyValue(
							lookupDataStorePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreName");

					IConnectionProfile connectionProfile = ProfileManager
							.getInstance().getProfileByName(dsName);

					if (connectionProfile == null) {
						MessageDialog
								.openError(
										PlatformUI.getWorkbench()
												.getActiveWorkbenchWindow()
												.getShell(),
										com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.LookupDataStorePreferencePage_ErrorTitle,
										com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.LookupDataStorePreferencePage_error);
						return;
					}

					if (connectionProfile != null) {
						// getActiveConnection may prompt the user again and again until a
						// connection succeeds. It returns null only when the user cancels the
						// properties dialog, which is reported here as an error and ends addPages
						// with no pages.
						connection = getActiveConnection(connectionProfile);
						if(connection == null){
								MessageDialog
								.openError(
										PlatformUI.getWorkbench()
												.getActiveWorkbenchWindow()
												.getShell(),
										com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.LookupDataStorePreferencePage_ErrorTitle,
										com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.LookupDataStorePreferencePage_error);
						return;
						}
					}
					// Stores the IConnection field set inside getActiveConnection, not the raw
					// JDBC connection held in the local variable, so this step must come after
					// that call.
					if(connection != null){
					//Add the connection object to value map
						getPolicyBindWizardContext().getValueMap().put("com.ibm.nex.datatools.policy.ui.distributed.dataSourceConnectionMetadata", connectionObject);
					}
				}catch(CoreException  e){
					DistributedPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e);
				}
				}
			} catch (Exception e) {
				// Any other failure in the lookup data store step is logged with a fixed message
				// instead of the exception's, and page creation still goes ahead.
				DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui",
						com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.DistributedLookupProvider_incorrectLookupBinding);
			}
			// At most one of the three blocks below runs, since the two flags are never both true.
			// Each reads the platform-specific creator id from the lookup binding's data store
			// property map and stores it as the selected schema, so no schema page is shown.
			if(isPlatformExecutor){
				if(lookupDataStorePolicyBinding != null){
					EMap<String,String> propertyMap =  PolicyModelHelper.getMapPropertyValues(lookupDataStorePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");
					String schemaProperty = propertyMap.get("com.ibm.optim.executor.lookup.creatorID");
					getPolicyBindWizardContext().getValueMap().put(SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME, schemaProperty);
				}
			}
			if(isPlatformDistributed){
				if(lookupDataStorePolicyBinding != null){
					EMap<String,String> propertyMap =  PolicyModelHelper.getMapPropertyValues(lookupDataStorePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");
					String schemaProperty = propertyMap.get("com.ibm.optim.distributed.lookup.creatorID");
					getPolicyBindWizardContext().getValueMap().put(SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME, schemaProperty);
				}
			}
			if(!isPlatformExecutor && !isPlatformDistributed){
				if(lookupDataStorePolicyBinding != null){
					EMap<String,String> propertyMap =  PolicyModelHelper.getMapPropertyValues(lookupDataStorePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");
					String schemaProperty = propertyMap.get("com.ibm.optim.zos.lookup.creatorID");
					getPolicyBindWizardContext().getValueMap().put(SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME, schemaProperty);
				}
			}

			// The table page is added before the column mapper, which sets the order the user
			// steps through. Both pages get the same context.
			selectTablePolicyPage = new SelectTablePolicyPage("SELECT_TABLE_SOURCE_POLICY");
			selectTablePolicyPage.setTitle(com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.DistributedLookupPolicy_SelectTableTitle);
			selectTablePolicyPage.setDescription(com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.DistributedLookupPolicy_SelectTableDescription);
			selectTablePolicyPage.setPolicyBindWizardContext(policyBindWizardContext);
			this.addPage( selectTablePolicyPage );

			databaseLookupPolicyColumnMapper = new DatabaseLookupPolicyColumnMapper("DATABASE_LOOKUP_POLICY");
			databaseLookupPolicyColumnMapper.setTitle(com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.DistributedLookupPolicy_MapColumnsTitle);
			databaseLookupPolicyColumnMapper.setDescription(com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.DistributedLookupPolicy_MapColumnsDescription);
			databaseLookupPolicyColumnMapper.setPolicyBindWizardContext(policyBindWizardContext);
			this.addPage( databaseLookupPolicyColumnMapper );

		} catch (CoreException e) {
			// A CoreException thrown outside the inner handlers skips adding the pages and is only
			// logged.
			DistributedPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e);
		}


	}

	@Override
	public boolean performFinish() {

		// The policy edits run inside a runnable handed to the shared command manager rather than
		// being applied directly.
		manager.runCommand(new Runnable() {
			@Override
			public void run() {
				Policy policy = policyBindingNode.getPolicyBinidng().getPolicy();

				// Relies on addPages having created the column mapper and table page. Mapper keys
				// are cast to Attribute and values to String, and each attribute is turned into
				// its SQL object path. Two attributes with the same path keep only the last one
				// seen, and entry order in the stored binding follows HashMap iteration, not the
				// mapper's order.
				Map<Object, Object> rawLookupMappings = databaseLookupPolicyColumnMapper.getMappings();
				Map<String,String> processedLookupMappings = new HashMap<String, String>();
				for(Map.Entry<Object, Object> entry : rawLookupMappings.entrySet()) {
					Attribute attribute = (Attribute)(entry.getKey());
					processedLookupMappings.put(
							ModelUIHelper.getSQLObjectPath(attribute),
							(String)(entry.getValue()));
				}

				// Each input property gets a new literal binding: the path-to-column map, the
				// schema name stored by addPages, and the table returned by the table page.
				PolicyProperty lookupReplacementMap = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap");
				lookupReplacementMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, new ArrayList<Map.Entry<String, String>>(processedLookupMappings.entrySet())));
				PolicyProperty schema = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.datatools.policy.ui.distributed.schema");
				schema.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, (String)getPolicyBindWizardContext().getValueMap().get(SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME)));

				PolicyProperty table = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.datatools.policy.ui.distributed.table");
				table.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, (String)selectTablePolicyPage.getSelectedItem()));
			policyBindWizardContext.addPolicyBinding(policyBindingNode.getPolicyBinidng(),true);
			}

		});
		// Returns true whatever the command does, so the wizard closes on Finish.
		return true;
	}

	public PolicyBindWizardContext getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	 /**
     * Gets the OptimDataSourceRepository service
     *
     * @return the data source repository service
     */
    public OptimDataSourceRepository getPreferenceService() {
        return DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
    }


	/**
	 * Returns a raw JDBC connection for the profile, connecting first if needed, and records the
	 * profile's IConnection in connectionObject. If the first connect attempt fails, it loops: it
	 * shows a failure message, opens the profile's properties dialog on its connection properties
	 * page and retries the connect once the dialog closes, until the profile is connected. Returns
	 * null only if the user cancels that dialog, and then connectionObject keeps its previous
	 * value.
	 */
	protected Connection getActiveConnection(IConnectionProfile connectionProfile) {

		Connection activeConnection = null;
		IManagedConnection connection = null;

		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {

			connectionProfile.connectWithoutJob();

			// if the connect worked, return it
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				this.connectionObject = connectionProfile.getManagedConnection("java.sql.Connection").getConnection();
				// get the java.sql.Connection from the managed connection
				return (Connection)connectionProfile.getManagedConnection("java.sql.Connection").getConnection().getRawConnection();
			}

			while (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {

			// show message to pop up a message
			DisplayMessage d = new DisplayMessage(
					com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.LookupDataStorePreferencePage_error,
					com.ibm.nex.datatools.policy.ui.distributed.utils.Messages.LookupDataStorePreferencePage_Message_FailedToConnect);

			// run() is called directly, so the information dialog blocks here on every failed
			// attempt before the properties dialog opens.
			d.run();
			// create a new PropertyDialogAction
			PropertyDialogAction propertyDialogAction = new PropertyDialogAction(
					new SameShellProvider(PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow().getShell()),
					new SampleWizardSelectionProvider(connectionProfile));

			// create a selection with this profile
			StructuredSelection selection = new StructuredSelection(connectionProfile);

			// set the selection on the propertyDialogAction
			propertyDialogAction.selectionChanged(selection);

			// make sure the selection is applicable for the
			// PropertyDialogAction
			if (propertyDialogAction.isApplicableForSelection()) {

				// show the property page dialog for the selection
				PreferenceDialog dialog = propertyDialogAction
						.createDialog();

				// check to see if there's a preference page to select. If
				// so, open the dialog with that page open. Otherwise,
				// just open the dialog
				String initialPage = ((ConnectionProfileProvider) connectionProfile
						.getProvider()).getPropertiesPersistenceHook()
						.getConnectionPropertiesPageID();
				// A null page id leaves the dialog on its default page.
				if (initialPage != null) {
					((IWorkbenchPreferenceContainer) dialog).openPage(
							initialPage, null);
				}
				// open and if the user cancels. just return.
				if (dialog.open() == Dialog.CANCEL) {
					return activeConnection;
				}
			}
			// Also reached when the properties dialog is not applicable to the selection; in that
			// case the loop only retries the connect and shows the message again.
			connectionProfile.connectWithoutJob();
			// try and make the connection again and get the Connection
			// again
			connection = connectionProfile
					.getManagedConnection("java.sql.Connection");
			}
			// The loop body ran at least once, because the first connect attempt had failed, so
			// connection has been assigned by the time the loop sees the connected state.
			activeConnection = (Connection) connection.getConnection()
					.getRawConnection();
		} else {
			activeConnection = (Connection) connectionProfile
					.getManagedConnection("java.sql.Connection")
					.getConnection().getRawConnection();
		}

		// The already-connected path and the loop path both end here, setting connectionObject
		// from the profile's managed connection.
		this.connectionObject = connectionProfile.getManagedConnection("java.sql.Connection")
					.getConnection();

		return activeConnection;

	}

	/**
	 * Runnable that opens a blocking information dialog on the active workbench window's shell
	 * with the given title and message.
	 */
	public class DisplayMessage implements Runnable {

		String title;
		String message;

		public DisplayMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}

		public void run() {
			MessageDialog.openInformation(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell(), title, message);
		}

	}

	/**
	 * Gives PropertyDialogAction a fixed selection holding just the connection profile, so the
	 * properties dialog is built for that profile.
	 */
	public class SampleWizardSelectionProvider implements ISelectionProvider {

		private IStructuredSelection selection;

		public SampleWizardSelectionProvider(IConnectionProfile connectionProfile) {
			selection = new StructuredSelection(connectionProfile);
		}

		public void addSelectionChangedListener(
				ISelectionChangedListener listener) {
			// this is a one shot selection and doesn't maintain any
			// listeners.
		}

		public ISelection getSelection() {
			return selection;
		}

		public void removeSelectionChangedListener(
				ISelectionChangedListener listener) {
			// this is a one shot selection and doesn't maintain any
			// listeners.
		}

		/**
		 * Ignored, so getSelection always returns the profile passed to the constructor.
		 */
		public void setSelection(ISelection selection) {
			// setting selection is not supported
		}
	}

}
