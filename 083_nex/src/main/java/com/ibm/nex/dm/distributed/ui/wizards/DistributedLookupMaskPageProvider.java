/*
 * Supplies the wizard pages and the finish logic that bind a database lookup masking policy to a
 * selected attribute. On its first call, getPolicyBindPages picks the lookup data-store binding
 * for the context's product platform (executor, distributed, or anything else via the Zos lookup).
 * It copies that binding's schema, and on distributed its db alias, into the shared wizard value
 * map. It then calls isPreferenceSet, which may connect through getActiveConnection and prompt the
 * user until the connection works. The pages created depend on the policy id and platform.
 * OnBindWizardFinish reads those pages and the value map back into a new PolicyBinding, so it
 * needs the table and column mapper pages that getPolicyBindPages creates.
 */
package com.ibm.nex.dm.distributed.ui.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DataStoreMatch;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.wizards.SelectDataSourcePage;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.distributed.DistributedPolicyUIPlugin;
import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.DatabaseLookupPolicyColumnMapper;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectColumnPolicyPage;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectDataSourcePolicyPage;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectSchemaPolicyPage;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectTablePolicyPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.DefaultPolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.HashValueArgumentsOrderPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.HashValueArgumentsPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.HashValueExpressionMapperPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.PropertyType;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.emf.common.util.EMap;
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
 * The page fields are filled by getPolicyBindPages and read back by OnBindWizardFinish. A field
 * that is still null means that page was not created for the current policy and platform, and the
 * finish code branches on that.
 */
public class DistributedLookupMaskPageProvider extends DefaultPolicyBindPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	protected SelectDataSourcePolicyPage selectDataSourcePolicyPage = null;
	/**
	 * When this is null, OnBindWizardFinish takes the schema from SELECTED_SCHEMA_NAME in the
	 * wizard value map, which getPolicyBindPages fills from the lookup binding's creator ID.
	 */
	protected SelectSchemaPolicyPage selectSchemaPolicyPage = null;
	protected SelectTablePolicyPage selectTablePolicyPage = null;
	protected SelectDataSourcePage selectDataStorePage = null;
	/**
	 * Its mappings go from Attribute keys to action-trigger strings. The first key also supplies
	 * the lookup action trigger path, so finishing needs at least one mapping.
	 */
	protected DatabaseLookupPolicyColumnMapper databaseLookupPolicyColumnMapper = null;
	/**
	 * Stays null for random lookup unless the platform is executor; the search column property is
	 * bound only when this page exists.
	 */
	protected SelectColumnPolicyPage selectColumnPolicyPage = null;
	/**
	 * These three are created together, only for hash lookup on the executor platform; a non-null
	 * hashValueArgumentsPage makes finish bind the hash path and normalization list properties.
	 */
	protected HashValueArgumentsPage hashValueArgumentsPage = null;
	protected HashValueArgumentsOrderPage hashValueArgumentsOrderPage = null;
	protected HashValueExpressionMapperPage hashValueExpressionMapperPage = null;
	/**
	 * Starts true and is cleared only when the user cancels the connection properties dialog in
	 * getActiveConnection; while it is false, getPolicyBindPages adds no pages.
	 */
	boolean preferenceLaunchSuccess = true;
	/**
	 * Value-map key for the normalization strings that OnBindWizardFinish builds, one per ordered
	 * hash argument path and in the same order.
	 */
	public static final String NORMALIZATION_ARGUMENTS_LIST = "com.ibm.nex.datatools.policy.ui.normalizationArgumentsList";
	public static final String OPTIM_DATASOURCE_REPOSITORY = "com.ibm.nex.datastore.repo.OptimDataSourceRepository";
	
	public DistributedLookupMaskPageProvider() {
		super();
		setHasPages(true);
	}
	
	public DistributedLookupMaskPageProvider(String policyId) {
		super(policyId);
		setHasPages(true);
	}
	
	/**
	 * Pages are built once: only when a policy id is set and the list from getPages() is still
	 * empty, and they are added to that same list. Later calls return it unchanged. For example,
	 * random lookup on distributed yields just the table and mapper pages, while hash lookup on
	 * executor yields table, mapper, column and the three hash pages.
	 */
	@Override
	public List<PolicyBindPage> getPolicyBindPages() {
		PolicyBinding lookupDataStorePolicyBinding = null;
		// Runs on every call, before the emptiness check, so the search column entry is removed
		// from the shared map even when the pages already exist.
		getPolicyBindWizardContext().getValueMap().remove("com.ibm.nex.datatools.policy.ui.distributed.searchColumn");
		List<PolicyBindPage> pages = getPages();
		String policyId = getPolicyId();
		if (policyId != null && pages.isEmpty()) {
			PolicyBindPage page = null;
			
			// are we dealing with Distributed?
			boolean isPlatformDistributed = false;
			// The platform is compared by exact id string; any id other than the distributed and
			// soa ones takes the Zos path in both branch chains below.
			if(getPolicyBindWizardContext().getProductPlatform().equals(
				"com.ibm.nex.ois.runtime.productplatform.distributed")){ //$NON-NLS-1$
				isPlatformDistributed = true;
			}

			// are we dealing with Executor?
			boolean isPlatformExecutor = false;
			if(getPolicyBindWizardContext().getProductPlatform().equals(
				"com.ibm.nex.ois.runtime.productplatform.soa")){ //$NON-NLS-1$
				isPlatformExecutor = true;
			}
			
				
			// If the repository call throws, the error is logged and the binding stays null. The
			// platform block below then throws on getPolicy(), its own catch logs that, and the
			// schema is left unset.
			OptimDataSourceRepository service = getPreferenceService();
			try {
				if(isPlatformExecutor){
					lookupDataStorePolicyBinding =  service.getExecutorLookupDataSourcePolicy();
				} else if(isPlatformDistributed ){
					lookupDataStorePolicyBinding =  service.getDistributedLookupDataSourcePolicy();
				}
				else{
					lookupDataStorePolicyBinding =  service.getZosLookupDataSourcePolicy();
				}
			} catch (Exception e) {
			DistributedPolicyUIPlugin
			.getDefault()
			.log("com.ibm.nex.datatools.policy.ui.distributed", Messages.DistributedLookupProvider_incorrectLookupBinding,
							e);
				
			}
			// Each platform block reads the binding's data-store property map and calls
			// isPreferenceSet for its side effects: connection metadata in the value map, and
			// possibly clearing preferenceLaunchSuccess. It then stores that platform's creator ID
			// as the selected schema.
			if(isPlatformExecutor){
				try {
					EMap<String,String> propertyMap = PolicyModelHelper.getMapPropertyValues(lookupDataStorePolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStorePropertyMap");
					isPreferenceSet(lookupDataStorePolicyBinding);
					String schema = propertyMap.get("com.ibm.optim.executor.lookup.creatorID");
					getPolicyBindWizardContext().getValueMap().put(
								SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME,
								schema);
				} catch (Exception e) {
					DistributedPolicyUIPlugin
					.getDefault()
					.log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e);
						
				}
			} else if(isPlatformDistributed){
				try {
					EMap<String,String> propertyMap = PolicyModelHelper.getMapPropertyValues(lookupDataStorePolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStorePropertyMap");
					isPreferenceSet(lookupDataStorePolicyBinding);
					String schema = propertyMap.get("com.ibm.optim.distributed.lookup.creatorID");
					getPolicyBindWizardContext().getValueMap().put(
							SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME,
							schema);
					// Only the distributed branch stores a db alias; OnBindWizardFinish binds the
					// dbAlias property only when this entry is non-null.
					String dbAlias = propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.dbAlias");
					getPolicyBindWizardContext().getValueMap().put(
							"com.ibm.nex.datatools.policy.ui.distributed.dbAlias",
							dbAlias);
				} catch (Exception e) {
					DistributedPolicyUIPlugin
					.getDefault()
					.log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e);
					
				}
			}
			else if(!isPlatformDistributed && !isPlatformExecutor){
				try {
					EMap<String,String> propertyMap = PolicyModelHelper.getMapPropertyValues(lookupDataStorePolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStorePropertyMap");
					isPreferenceSet(lookupDataStorePolicyBinding);
					String schema = propertyMap.get("com.ibm.optim.zos.lookup.creatorID");
					getPolicyBindWizardContext().getValueMap().put(
							SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME,
							schema);
				} catch (Exception e) {
					DistributedPolicyUIPlugin
					.getDefault()
					.log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e);
					
				}
			}
			// isPreferenceSet runs before this check, so a cancelled connection dialog above
			// leaves the list empty.
			if(preferenceLaunchSuccess){
				// add the "Select table/Select Lookup Table" page
				selectTablePolicyPage = new SelectTablePolicyPage("SELECT_TABLE_SOURCE_POLICY"); //$NON-NLS-1$
				selectTablePolicyPage.setTitle(Messages.DistributedLookupPolicy_SelectTableTitle);
				selectTablePolicyPage.setDescription(Messages.DistributedLookupPolicy_SelectTableDescription);
				selectTablePolicyPage.setSkip(false);
				pages.add(selectTablePolicyPage);
	
				// add the "Map Columns to Lookup Table Columns" page
				databaseLookupPolicyColumnMapper = new DatabaseLookupPolicyColumnMapper("DATABASE_LOOKUP_POLICY"); //$NON-NLS-1$
				databaseLookupPolicyColumnMapper.setTitle(Messages.DistributedLookupPolicy_MapColumnsTitle);
				databaseLookupPolicyColumnMapper.setDescription(Messages.DistributedLookupPolicy_MapColumnsDescription);
	
				databaseLookupPolicyColumnMapper.setSkip(false);
				pages.add(databaseLookupPolicyColumnMapper);
	
				if (!policyId.equals("com.ibm.nex.ois.runtime.policy.randomLookup") || isPlatformExecutor) { //$NON-NLS-1$
					// add the "Select Column to Search/Select Column to replace"
					// page
					// which is skipped for Random unless on Executor
					selectColumnPolicyPage = new SelectColumnPolicyPage("SELECT_COLUMN_POLICY"); //$NON-NLS-1$
					selectColumnPolicyPage.setTitle(Messages.DistributedLookupPolicy_SelectColumnTitle);
					selectColumnPolicyPage.setDescription(Messages.DistributedLookupPolicy_SelectColumnDescription);
					selectColumnPolicyPage.setSkip(false);
					pages.add(selectColumnPolicyPage);
				}
	
				// A null result from createPolicyWizardPage is skipped rather than added.
				if (policyId.equals("com.ibm.nex.ois.runtime.policy.genericLookup")) { //$NON-NLS-1$
					page = createPolicyWizardPage(
						"com.ibm.nex.datatools.policy.ui.distributed.sourceColumnPage", 1); //$NON-NLS-1$
					if (page != null) {
						pages.add(page);
					}
				}
	
				// Hash lookup gets either one generic hash page (not executor) or the three
				// dedicated hash pages (executor), never both. The executor pages feed the hash
				// argument list and the expression mappings that finish reads.
				if(policyId.equals("com.ibm.nex.ois.runtime.policy.hashLookup") && !isPlatformExecutor) { //$NON-NLS-1$
					page = createPolicyWizardPage(
							"com.ibm.nex.datatools.policy.ui.distributed.lookupPolicyHashPage", //$NON-NLS-1$
							2);
					if (page != null) {
						pages.add(page);
					}
				}
				
				// hash normalization pages for Executor
				else if (policyId.equals("com.ibm.nex.ois.runtime.policy.hashLookup") && isPlatformExecutor) {
					hashValueArgumentsPage = new HashValueArgumentsPage();
					hashValueArgumentsOrderPage = new HashValueArgumentsOrderPage();
					hashValueExpressionMapperPage = new HashValueExpressionMapperPage();
					pages.add(hashValueArgumentsPage);
					pages.add(hashValueArgumentsOrderPage);
					pages.add(hashValueExpressionMapperPage);
				}
			}
			return pages;
		}
		
		
		return pages;
	}
	
	/**
	 * Assembles the binding from the pages and the value map, adds it to the context, and returns
	 * true. Requires getPolicyBindPages to have created selectTablePolicyPage and
	 * databaseLookupPolicyColumnMapper. Throws CoreException when the hash argument list is
	 * missing or empty where it is needed, or when a generic page names a property the policy
	 * lacks.
	 */
	@Override
	public boolean OnBindWizardFinish() throws CoreException {
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
	
		// create the policy binding
		PolicyBinding policyBinding = PolicyFactory.eINSTANCE
				.createPolicyBinding();
		policyBinding.setName(policyBindWizardContext.getBindingName());
		policyBinding.setLabel(policyBindWizardContext.getBindingName());
		// The order equals the current count of source bindings, so the new binding comes after
		// them; with three existing bindings it gets order 3.
		policyBinding.setBindingOrder(policyBindWizardContext.getAccessPlan()
				.getSourcePolicyBindings().size());
	
		// create the policy
		Policy policy = PolicyModelHelper.createPolicy(getPolicyId());
		policyBinding.setPolicy(policy);
	
		// add the selected item as the policy target
		policyBinding.getPolicyTargets().add(policyBindWizardContext.getSelectedItem());
	
		// get the lookup mappings
		Map<Object, Object> lookupMappings = databaseLookupPolicyColumnMapper
				.getMappings();
		String path = (String)getPolicyBindWizardContext().getValueMap()
				.get("com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskEntityPathPrefix");
		
	
		// Uses whichever mapped attribute the key set returns first as the action trigger, so with
		// several mappings the choice follows the map's iteration order. An empty mapping throws
		// here.
		String lookupActionTriggerAttributePath = getFullPath(
				(Attribute) lookupMappings.keySet().toArray()[0], path);
	
		// update the policy reference to match the selected platform
		ModelUIHelper.updatePlatformSpecificLookupBindingReference(
				policyBinding.getPolicy(),
				policyBindWizardContext.getProductPlatform());
		
		//if executor and hash lookup, create normalization string list
		if(getPolicyBindWizardContext().getProductPlatform().equals(
				"com.ibm.nex.ois.runtime.productplatform.soa")
				&& getPolicyId().equals("com.ibm.nex.ois.runtime.policy.hashLookup")){
			// Executor hash lookup only: the normalization strings are built in the order of the
			// argument paths. For example, paths [A, B] with expressions {B=y, A=x} give [x, y].
			// The result is stored under NORMALIZATION_ARGUMENTS_LIST for the hash block further
			// down.
			Map<Object, String> hashExpressionMap = hashValueExpressionMapperPage.getMappings();
			if (hashExpressionMap != null && !hashExpressionMap.isEmpty()) {
				List<String> orderedHashValueArgumentPaths = (List<String>) policyBindWizardContext.getValueMap().get("com.ibm.nex.datatools.policy.ui.editors.wizards.hashValueArguments");
				if(orderedHashValueArgumentPaths == null || orderedHashValueArgumentPaths.isEmpty()){
					throw new CoreException(new Status(Status.ERROR,
							"com.ibm.nex.datatools.policy.ui",
							"IMPOSSIBLE -- hashValueArgumentsPath list is NULL or empty."));
				}
				List<String> hashNormalizationStrings = new ArrayList<String>(orderedHashValueArgumentPaths.size());
					for(String p : orderedHashValueArgumentPaths) {
						String normalizationString = hashExpressionMap.get(p);
						hashNormalizationStrings.add(normalizationString);
					}
				policyBindWizardContext.getValueMap().put(NORMALIZATION_ARGUMENTS_LIST, hashNormalizationStrings);
			}
		}
				
		//build map param
		Map<String, String> map = new HashMap<String, String>();
	
		// Keys are the attributes' SQL object paths; two attributes with the same path would keep
		// only the later trigger value, since HashMap.put overwrites.
		for (Entry<Object, Object> mapping : lookupMappings.entrySet()) {
			Attribute attr = (Attribute) mapping.getKey();
			String actionTrigger = (String) mapping.getValue();
			String key = ModelUIHelper.getSQLObjectPath(attr);
			map.put(key, actionTrigger);
		}
	
		// set the attribute map property
		PolicyProperty attributeMappingsProperty = PolicyModelHelper
				.getInputProperty(policy,
						"com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap");
		attributeMappingsProperty.setBinding(PolicyModelHelper
				.createMapPropertyBinding(PropertyBindingType.LITERAL,
						new ArrayList<Entry<String, String>>(map.entrySet())));
		
	
		// set schema property
		PolicyProperty schemaProperty = PolicyModelHelper.getInputProperty(
				policy, "com.ibm.nex.datatools.policy.ui.distributed.schema");
		// The schema page value wins when that page exists; otherwise the schema copied from the
		// lookup binding in getPolicyBindPages is used, which may be null if that step failed.
		if (selectSchemaPolicyPage != null) {
			schemaProperty.setBinding(PolicyModelHelper.createPropertyBinding(
					PropertyBindingType.LITERAL,
					(String) selectSchemaPolicyPage.getSelectedItem()));
		} else {
			schemaProperty.setBinding(PolicyModelHelper.createPropertyBinding(
					PropertyBindingType.LITERAL,
					(String) getPolicyBindWizardContext().getValueMap().get(
							SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME)));
		}
		// set dbAlias if present
		if(getPolicyBindWizardContext().getValueMap().get("com.ibm.nex.datatools.policy.ui.distributed.dbAlias") != null){
			PolicyProperty dbProperty = PolicyModelHelper.getInputProperty(
					policy, "com.ibm.nex.datatools.policy.ui.distributed.dbAlias");
			dbProperty.setBinding(PolicyModelHelper.createPropertyBinding(
					PropertyBindingType.LITERAL,
					(String) getPolicyBindWizardContext().getValueMap().get(
							"com.ibm.nex.datatools.policy.ui.distributed.dbAlias")));
		}
	
	
		// set table property
		PolicyProperty tableProperty = PolicyModelHelper.getInputProperty(
				policy, "com.ibm.nex.datatools.policy.ui.distributed.table");
		// The table page is dereferenced without a check; getPolicyBindPages creates it whenever
		// it builds pages.
		tableProperty.setBinding(PolicyModelHelper.createPropertyBinding(
				PropertyBindingType.LITERAL,
				(String) selectTablePolicyPage.getSelectedItem()));
	
		// set Lookup action trigger property
		PolicyProperty actionTriggerProperty = PolicyModelHelper
				.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		// A record-path binding, not a literal, with the attribute path passed as both of its
		// string arguments.
		actionTriggerProperty.setBinding(PolicyModelHelper
				.createPropertyBinding(PropertyBindingType.RECORD_PATH,
						lookupActionTriggerAttributePath,
						lookupActionTriggerAttributePath));
		
		// set search column
		if (selectColumnPolicyPage != null) {
			PolicyProperty searchColumnProperty = PolicyModelHelper.getInputProperty(
					policy, "com.ibm.nex.datatools.policy.ui.distributed.searchColumn");
			if (searchColumnProperty != null) {
				searchColumnProperty.setBinding(PolicyModelHelper.createPropertyBinding(
						PropertyBindingType.LITERAL, selectColumnPolicyPage.getSelectedItem()));
			}
		}
		
		// set hash value paths list and hash normalization string list
		if (hashValueArgumentsPage != null) {
			PolicyProperty hashPathListProperty = 
				PolicyModelHelper.getInputProperty(policy, 
						"com.ibm.nex.core.models.policy.hashPathListProperty");			
			List<String> orderedHashValueArgumentPaths = (List<String>) 
				policyBindWizardContext.getValueMap().get("com.ibm.nex.datatools.policy.ui.editors.wizards.hashValueArguments");			
			if (orderedHashValueArgumentPaths == null || orderedHashValueArgumentPaths.isEmpty()) {
				throw new CoreException(new Status(Status.ERROR,
						"com.ibm.nex.datatools.policy.ui",
						"IMPOSSIBLE -- hashValueArgumentsPath list is NULL or empty."));
			}			
			hashPathListProperty.setBinding(PolicyModelHelper.createListPropertyBinding(
					PropertyBindingType.LITERAL, orderedHashValueArgumentPaths, orderedHashValueArgumentPaths));
			
			PolicyProperty hashNormalizationStringsProperty =
				PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.hashNormalizationStringsProperty");
			List<String> hashNormalizationStrings = 
				(List<String>)policyBindWizardContext.getValueMap().get(NORMALIZATION_ARGUMENTS_LIST);
			if (hashNormalizationStrings != null && !hashNormalizationStrings.isEmpty()) {
				hashNormalizationStringsProperty.setBinding(PolicyModelHelper.createListPropertyBinding(
						PropertyBindingType.LITERAL, hashNormalizationStrings, hashNormalizationStrings));
			}
		}
		
		
	
		// need to set the properties
		List<PolicyBindPage> pages = getPages();
		// Copies each generic page's entries into the policy. Each reference is looked up as an
		// input property first and then as an output property; if neither is found, finish aborts
		// with a CoreException.
		for (Iterator<PolicyBindPage> iter = pages.iterator(); iter.hasNext();) {
			PolicyBindPage page = iter.next();
			if (page instanceof GenericPolicyWizardPage) {
				GenericPolicyWizardPage genericPolicyWizardPage = (GenericPolicyWizardPage) page;
				Map<PropertyReference, String> valueMap = genericPolicyWizardPage
						.getValueMap();
				Set<PropertyReference> propertyReferences = valueMap.keySet();
				for (Iterator<PropertyReference> pIter = propertyReferences
						.iterator(); pIter.hasNext();) {
					PropertyReference p = pIter.next();
					PolicyProperty property = PolicyModelHelper.getInputProperty(
							policy, p.getReference());
					if (property == null) {
						property = PolicyModelHelper.getOutputProperty(policy,
								p.getReference());
					}
					if (property == null) {
						throw new CoreException(new Status(Status.ERROR,
								"com.ibm.nex.datatools.policy.ui",
								"Unable to locate property " + p.getReference()
										+ ""));
					}
	
					PropertyType propertyType = property.getPropertyType();
					// The trim value has each backslash doubled before being bound as a literal;
					// for example the text a\b becomes a\\b. A null entry for this property would
					// throw at the replace call.
					if(property.getId().equals("com.ibm.nex.datatools.policy.ui.distributed.trim")) {
						String literal = valueMap.get(p);
						literal = literal.replaceAll("\\\\", "\\\\\\\\"); 
						property.setBinding(PolicyModelHelper
								.createPropertyBinding(PropertyBindingType.LITERAL,
										literal, literal));
	
					} else if (propertyType.getValue() == 1) {
						// set via record path
						if (valueMap.get(p) != null) {
							if (!valueMap.get(p).isEmpty()) {
								property.setBinding(PolicyModelHelper
										.createPropertyBinding(
												PropertyBindingType.RECORD_PATH,
												policyBindWizardContext
														.getSelectedEntityPath()
														+ "/" + valueMap.get(p)));
							}
						}
					} else if (propertyType.getValue() == 0) {
						property.setBinding(PolicyModelHelper
								.createPropertyBinding(PropertyBindingType.LITERAL,
										valueMap.get(p), valueMap.get(p)));
	
					}
				}
			}
		}
		// add the policy binding to the wizard context
		policyBindWizardContext.addPolicyBinding(policyBinding, true);
		super.addDefaultValuePreservation(policyBinding);
		return true;
	}
	
	
	/**
	 * Relies on the base call having appended the new binding to the plan's source bindings, since
	 * it edits the last one; with an empty list the get(-1) would throw. The attribute map is
	 * replaced by a single entry from the attribute's SQL path to the edit-map message text.
	 */
	@Override
	public void addDefaultPolicyBindings(DataAccessPlan dataAccessPlan,
			Attribute attribute, HashMap<String, String> valueMap)
			throws CoreException {
		
		super.addDefaultPolicyBindings(dataAccessPlan, attribute, valueMap);
	
		List<PolicyBinding> policyBindings = dataAccessPlan.getSourcePolicyBindings();
		PolicyBinding policyBinding = policyBindings.get(policyBindings.size() - 1 );
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put(ModelUIHelper.getSQLObjectPath(attribute), Messages.DistributedLookupPolicy_editMapMessage);
		PolicyProperty attributeMappingsProperty = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(),
				"com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap");
		attributeMappingsProperty.setBinding(PolicyModelHelper
				.createMapPropertyBinding(PropertyBindingType.LITERAL,
						new ArrayList<Entry<String, String>>(attributes.entrySet())));
		
	}
	
	
	private String getFullPath(Attribute attribute, String path) {
		
		String fullPath =  ModelUIHelper.getSQLObjectPath(attribute);
	
		return fullPath;
	}
	
	/**
	 * Shared between getActiveConnection, which sets it, and isPreferenceSet, which puts it into
	 * the wizard value map as connection metadata.
	 */
	private IConnection connectionObject; 
	/**
	 * Returns the raw JDBC connection for the profile. It has three paths: the profile is already
	 * connected; it connects on the first try and returns at once; or it loops through modal
	 * dialogs until it connects. On cancel it returns null and clears preferenceLaunchSuccess. It
	 * opens workbench dialogs, so it needs an active workbench window.
	 */
	protected Connection getActiveConnection(IConnectionProfile profile) {
		Connection connection = null;
		IConnectionProfile connectionProfile = profile;
	
		IManagedConnection managedConnection = null;
	
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			connectionProfile.connectWithoutJob();
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				managedConnection = connectionProfile
						.getManagedConnection("java.sql.Connection");
				IConnection realConnection = managedConnection
						.getConnection();
				this.connectionObject = realConnection;
				return (java.sql.Connection) realConnection.getRawConnection();
				
			} else {
				// keep asking for connection properties until the connection succeeds or the user cancels
				while (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
					new DisplayMessage(
							Messages.LookupDataStorePreferencePage_error,
							Messages.LookupDataStorePreferencePage_Message_FailedToConnect)
							.run();
					// The selection provider and the explicit selectionChanged both carry this one
					// profile, so the action's applicability is judged for exactly that profile.
					PropertyDialogAction action = new PropertyDialogAction(
							new SameShellProvider(PlatformUI
									.getWorkbench()
									.getActiveWorkbenchWindow().getShell()),
							new SampleWizardSelectionProvider(connectionProfile));
					StructuredSelection structuredSelection = new StructuredSelection(
							connectionProfile);
					action.selectionChanged(structuredSelection);
					if (action.isApplicableForSelection()) {
						PreferenceDialog propertiesDialog = action
								.createDialog();
						// The profile's provider is cast to ConnectionProfileProvider to get the
						// connection properties page id, and the dialog opens straight on that
						// page when the id is non-null.
						ConnectionProfileProvider conProfileProvider = (ConnectionProfileProvider) profile
								.getProvider();
						String page = conProfileProvider
								.getPropertiesPersistenceHook()
								.getConnectionPropertiesPageID();
						if (page != null) {
							((IWorkbenchPreferenceContainer) propertiesDialog)
									.openPage(page, null);
						}
						int retVal = propertiesDialog.open();
						// Cancel ends the retry loop: connection is still null here, and clearing
						// preferenceLaunchSuccess stops getPolicyBindPages from adding pages.
						if (retVal == PreferenceDialog.CANCEL) {
							MessageDialog
									.openError(
											PlatformUI
													.getWorkbench()
													.getActiveWorkbenchWindow()
													.getShell(),
											Messages.LookupDataStorePreferencePage_ErrorTitle,
											Messages.LookupDataStorePreferencePage_error);
							preferenceLaunchSuccess = false;
							return connection;
						}
					}
					connectionProfile.connectWithoutJob();
					managedConnection = connectionProfile
							.getManagedConnection("java.sql.Connection");
				}
				IConnection realConnection = managedConnection
				.getConnection();
				connection = (java.sql.Connection) realConnection.getRawConnection();
			}
		} else {
			managedConnection = connectionProfile
			.getManagedConnection("java.sql.Connection");
			IConnection realConnection = managedConnection
			.getConnection();
			connection = (java.sql.Connection) realConnection.getRawConnection();
		}
		// connectionObject is updated here on paths that fall through; the
		// immediate-success return above sets it before returning.
		// isPreferenceSet stores this field, not the returned Connection.
		this.connectionObject = connectionProfile
				.getManagedConnection("java.sql.Connection").getConnection();
		return connection;
	
	}
	
	/**
	 * Always reports the one profile given to the constructor; listener registration and
	 * setSelection do nothing, so the selection cannot change.
	 */
	public class SampleWizardSelectionProvider implements ISelectionProvider {
	
		private IStructuredSelection selection;
	
		public SampleWizardSelectionProvider(IConnectionProfile connectionProfile) {
			selection = new StructuredSelection(connectionProfile);
		}
	
		@Override
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
	
		}
	
		@Override
		public ISelection getSelection() {
			return selection;
		}
	
		@Override
		public void removeSelectionChangedListener(
				ISelectionChangedListener listener) {
	
		}
	
		@Override
		public void setSelection(ISelection selection) {
	
		}
	}
	
	/**
	 * The repository is asked for the lookup data-store binding of the current platform in
	 * getPolicyBindPages.
	 */
	public OptimDataSourceRepository getPreferenceService() {
		return DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
	}
	
	
	//check preference page
	public boolean isPreferenceSet(PolicyBinding lookupDataStorePolicyBinding) {
		Connection connection = null;
		boolean match = false;
		try {
			String dsName = PolicyModelHelper
					.getPropertyValue(
							lookupDataStorePolicyBinding
									.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreName");
			IConnectionProfile profile = ProfileManager.getInstance()
					.getProfileByName(dsName);

			if (profile != null) {
				connection = getActiveConnection(profile);
			}
			// A null connection, from a missing profile or a cancelled dialog, leaves the metadata
			// entry unset.
			if (connection != null) {
				getPolicyBindWizardContext().getValueMap()
						.put("com.ibm.nex.datatools.policy.ui.distributed.dataSourceConnectionMetadata",
								connectionObject);
			}
			
			if (profile != null) {
				PolicyBinding lookupPolicyBinding = DatastorePolicyBindingFactory
						.createDesignerDataStorePolicyBinding(profile);

				if (lookupPolicyBinding != null) {
					DataStoreMatch dataStoreMatch = new DataStoreMatch(
							lookupDataStorePolicyBinding,
							lookupPolicyBinding);
					match = dataStoreMatch.allMatched()
							|| dataStoreMatch
									.connectionPropertiesMatched();
				}
			}
		} catch (CoreException e) {
			DistributedPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e);
		}
		return match;

	}
	
	//Display Message runnable
	public class DisplayMessage implements Runnable {
	
		String title;
		String message;
	
		public DisplayMessage(String title, String message) {
			this.title = title;
			this.message = message;
		}
	
		@Override
		public void run() {
			
				MessageDialog.openInformation(PlatformUI
						.getWorkbench().getActiveWorkbenchWindow()
						.getShell(), title, message);
		}
	}
	
	
}
