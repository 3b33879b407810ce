/*
 * Lets the user bind a privacy policy to a single attribute of an entity in a data access plan,
 * from a form section. createSectionControl builds the panel once, makes this object the listener
 * for its viewers, combos, filters and Apply button, and subscribes to selection-policy events.
 * init, which refresh calls, loads the plan into a shared PolicyBindWizardContext, builds the
 * policy tree for the chosen platform and fills the package, entity and attribute viewers.
 * Selection handlers write the chosen policy, attribute path and entity into that context, and
 * updateApplyButton reads them back. Apply checks the lookup datastore preference for lookup
 * policies, confirms any overwrite, then runs the bind page provider either directly or in a
 * wizard and publishes an added or modified event.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DataStoreMatch;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.wizards.PreferenceSelectionWizard;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.dap.ui.PolicyBindPageProviderRunnable;
import com.ibm.nex.datatools.dap.ui.PolicyBindingEvent;
import com.ibm.nex.datatools.dap.ui.SelectionPolicyEvent;
import com.ibm.nex.datatools.dap.ui.dialogs.ApplyPolicyConfirmationDialog;
import com.ibm.nex.datatools.dap.ui.wizards.ExtendedAddPolicyBindWizard;
import com.ibm.nex.datatools.models.ui.AttributeTreeNode;
import com.ibm.nex.datatools.models.ui.EntityTreeNode;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;
import com.ibm.nex.datatools.models.ui.PackageWrapperTreeNode;
import com.ibm.nex.datatools.models.ui.PackageWrapperTreeRoot;
import com.ibm.nex.datatools.policy.compliance.ComplianceStatus;
import com.ibm.nex.datatools.policy.compliance.PrivacyComplianceService;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicySelectorPageInputRoot;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.PolicyCategoryDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PolicyGroupDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.PolicyTypeKind;
import com.ibm.nex.ois.runtime.ProductPlatform;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * One instance serves as the selection, modify, viewer-selection and OSGi event listener for every
 * control it owns, so each handler dispatches on the event source before acting.
 */
public class ApplyPrivacyPolicySection extends AbstractBaseSection implements
		SelectionListener, ModifyListener, ISelectionChangedListener,
		EventHandler {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010"; //$NON-NLS-1$

	/**
	 * The name of the property for the selected entity.
	 */
	public static final String MASK_ENTITY_ITEM_NAME ="com.ibm.nex.datatools.policy.ui.editors.wizards.maskEntity"; //$NON-NLS-1$
	
	/**
	 * Created only once, in createSectionControl; init, populatePlatforms and every handler
	 * dereference it, so they depend on that method having run first.
	 */
	private ApplyPrivacyPolicySectionPanel panel;

	private DataAccessPlanFormEditorInput input;

	/**
	 * Shared state for one apply operation: the access plan, platform id, chosen policy, selected
	 * attribute path and attributes, value map and existing binding. It is passed as is to the
	 * page provider and the wizard, so whatever the handlers store here is what gets bound.
	 */
	private PolicyBindWizardContext policyBindWizardContext =  new PolicyBindWizardContextImpl();

	/**
	 * Its children are one node per package and are rebuilt by initializeEntities; the package
	 * combo viewer uses that same child list as its input.
	 */
	PackageWrapperTreeRoot entityTreeRoot = new PackageWrapperTreeRoot();

	private ComboViewer packageComboViewer;
	
	private ComboViewer entityComboViewer;

	/**
	 * Keeps the enforcement and attribute filter text; its setters return whether the filter
	 * changed, which decides whether the entity table is refreshed.
	 */
	private EntityTableFilter tableFilter;
	
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	/**
	 * Set when the event handler is registered in createSectionControl and released in dispose.
	 */
	private ServiceRegistration handlerRegistration;	
	
	/**
	 * Flag shared by getActiveConnection, isPreferenceSet and widgetSelected. getActiveConnection
	 * resets it to true on every call and sets it to false when the user cancels the connection
	 * properties dialog.
	 */
	boolean preferenceLaunchSuccess = true;
	
	public ApplyPrivacyPolicySection(EditorFormContext editorContext,
			Composite parent, IManagedForm managedForm, int style) {
		super(editorContext, parent, managedForm, style);

	}

	@Override
	protected void createSectionControl() {
		// createSectionControl may be called again, and a second panel would duplicate the
		// listeners and the event registration.
		if (panel != null) { // guard against recreating the panel
			return;
		}

		panel = new ApplyPrivacyPolicySectionPanel(getManagedForm(),
				getSection());
		// Both the policy tree and the entity table report to selectionChanged, which stores their
		// choice in the context.
		panel.getPolicyTreeViewer().addSelectionChangedListener(this);
		panel.getEntityTableViewer().addSelectionChangedListener(this);

		panel.getEntityTableViewer().setContentProvider(
				new ArrayContentProvider());
		panel.getEntityTableViewer().setLabelProvider(
				new ApplyPolicyEntityTreeLabelProvider());
		
		panel.getApplyButton().addSelectionListener(this);
		// Runs before any user selection, so the button starts in whatever state the context's
		// current policy and selected item give.
		updateApplyButton();
		
		panel.getPlatformCombo().addSelectionListener(this);
		
		panel.getPackageCombo().addSelectionListener(this);
		entityComboViewer = panel.getEntityComboViewer();
		entityComboViewer.setContentProvider(new ArrayContentProvider());
		entityComboViewer.setLabelProvider(new ApplyPolicyEntityTreeLabelProvider());
		entityComboViewer.addSelectionChangedListener(this); 
		
		packageComboViewer = panel.getPackageComboViewer();
		packageComboViewer.setContentProvider(new ArrayContentProvider());
		packageComboViewer.setLabelProvider(new ApplyPolicyEntityTreeLabelProvider());
		packageComboViewer.addSelectionChangedListener(this); 
				
		tableFilter = new EntityTableFilter();
		
		// The platform combo must hold items before init runs, because
		// platformComboSelectionAction reads its selected index.
		populatePlatforms();
		populateEnforcements();
		// Filters are wired after populateEnforcements fills the combo, so filling it does not go
		// through widgetSelected.
		initializeListeners(true);
		
		List<String> topics = new ArrayList<String>();
		topics.add("com/ibm/nex/policy/selection/entity/Added"); //$NON-NLS-1$
		topics.add("com/ibm/nex/policy/selection/entity/Removed"); //$NON-NLS-1$
		topics.add("com/ibm/nex/policy/selection/changed"); //$NON-NLS-1$
		// These are the same three topics that handleEvent accepts; any other topic is ignored
		// there.
		handlerRegistration = DAPUIPlugin.getDefault().registerEventHandler(this, topics,	null);
	}

	/**
	 * Add or remove listeners to the filter panel.
	 * 
	 * @param enable true to add the listeners, false to remove the listeners
	 */
	private void initializeListeners(boolean enable) {
		
		// Must be called with matching true and false, or the same listener is added twice or
		// removed while absent.
		if (enable) {
			panel.getEnforcementFilter().addSelectionListener(this);
			panel.getAttributeFilter().addModifyListener(this);
		} else {
			panel.getEnforcementFilter().removeSelectionListener(this);
			panel.getAttributeFilter().removeModifyListener(this);
		}
	}
	
	/**
	 * Populate the enforcement combo.
	 */
	private void populateEnforcements() {
		
		// Item 0 is the catch-all entry, and the chosen item's text is what widgetSelected passes
		// to tableFilter.setEnforcementFilter.
		panel.getEnforcementFilter().add(Messages.ApplyPrivacyPolicyPanel_AllEnforcements);
		panel.getEnforcementFilter().add(Messages.PrivacyPoliciesLabelProvider_EnforcementRequiredLabel);
		panel.getEnforcementFilter().add(Messages.PrivacyPoliciesLabelProvider_EnforcementBestpracticeLabel);
		panel.getEnforcementFilter().add(Messages.PrivacyPoliciesLabelProvider_EnforcementNone);
	}

	/**
	 * Populate the platform combo.
	 */
	private void populatePlatforms() {
		
		// Clearing first means a repeated call does not append duplicate platform labels.
		panel.getPlatformCombo().removeAll();
		
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		List<ProductPlatform> platforms = runtimeInfo.getProductPlatforms();
		for (ProductPlatform platform : platforms) {
			panel.getPlatformCombo().add(platform.getLabel());
			// The label is the key for the widget data, so platformComboSelectionAction can map
			// the selected text back to its ProductPlatform. Two platforms with the same label
			// would leave only the last one stored.
			panel.getPlatformCombo().setData(platform.getLabel(), platform);
		}
		
		String[] platformLabel = panel.getPlatformCombo().getItems();
		// Sorting reorders only the item strings; because the data is keyed by label and not by
		// index, the lookups still resolve after setItems.
		Arrays.sort(platformLabel);
		panel.getPlatformCombo().setItems(platformLabel);		
		// After sorting, the alphabetically first platform becomes the default that init applies.
		panel.getPlatformCombo().select(0);
		
	}

	/**
	 * Every refresh reloads the plan, the policy tree and the entities through init.
	 */
	public void refresh() {
		super.refresh();
		
		init();
	}

	/**
	 * Does its work only when the editor input has an access plan and the panel exists; otherwise
	 * it logs and changes nothing.
	 */
	public void init() {
		input = (DataAccessPlanFormEditorInput) getEditorContext().getEditor()
				.getEditorInput();

		if (input != null && input.getAccessPlan() != null && panel != null) {
			
			policyBindWizardContext.setAccessPlan(input.getAccessPlan());
			// Cleared on every init, so a random-mask setting from an earlier pass does not carry
			// over.
			policyBindWizardContext.setRandomMaskPolicy(false);

			// Groups are ordered by label and policies by label, both ignoring case. Any other
			// pair, such as a category next to a policy, compares as 0, so their relative order
			// comes from the content provider.
			panel.getPolicyTreeViewer().setSorter(new ViewerSorter() {
				public int compare(Viewer viewer, Object e1, Object e2) {
					if (e1 instanceof PolicyGroupDescriptor
							&& e2 instanceof PolicyGroupDescriptor)
						return ((PolicyGroupDescriptor) e1).getLabel()
								.compareToIgnoreCase(
										((PolicyGroupDescriptor) e2).getLabel());
					else if (e1 instanceof Policy && e2 instanceof Policy)
						return ((Policy) e1).getLabel().compareToIgnoreCase(
								((Policy) e2).getLabel());
					else
						return 0;
				}
			});
			
			// Sets the platform in the context and rebuilds the tree before the excluded policy
			// list is handed to the content provider.
			platformComboSelectionAction();
			
			panel.getPolicyTreeContentProvider().setExcludedPolicyList(
					policyBindWizardContext.getExcludedPolicyList());

			// Entity Table
			initializeEntities();

			// The entity table is built fresh first, and the filter is installed afterward so it
			// applies to the new rows.
			ViewerFilter[] filters = new ViewerFilter[] {tableFilter};
			panel.getEntityTableViewer().setFilters(filters);
			
		} else {
			// Nothing is populated on this path, so the section remains empty.
			DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", //$NON-NLS-1$
					"ApplyPrivacyPolicySection:init - Editor input or data access plan is null!!"); //$NON-NLS-1$
		}
	}

	/**
	 * Update the policy tree based on the platform
	 * 
	 * @param platform
	 *           the product platform
	 */
	private void updatePolicyTree(ProductPlatform platform) {
		
		// Builds the top level of the policy tree for one platform. It looks up the context's
		// policy type kind, gets that kind's categories, and for each category asks which policies
		// and groups the platform offers.
		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();

		List<Object> children = new ArrayList<Object>();

		// The categories map is keyed by the kind's id, so the context's policy type kind must be
		// set before this call.
		PolicyTypeKind policyTypeKind = policyInfo.getPolicyTypeKindById(policyBindWizardContext.getPolicyTypeKind());
		String kindId = policyTypeKind.getId();
		List<PolicyCategoryDescriptor> categories = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getPolicyCategories().get(kindId);

		for (PolicyCategoryDescriptor category : categories) {

			List<Policy> policies = policyUIInfo.getCategoryPolicies(platform, category.getId());
			List<PolicyGroupDescriptor> groups = policyUIInfo.getGroups(platform, category.getId());
			
			// Skip categories with no policies and no groups
			if (groups.isEmpty() && policies.isEmpty()) {
				continue;
			}

			// A category that holds a single policy and no groups shows just that policy. A
			// category with several policies, or with any groups, is shown as a whole.
			if (policies.size() == 1 && groups.isEmpty()) {
				// Add just the policy if there is only one policy
				children.add(policies.get(0));
			} else if (policies.size() > 1 || !groups.isEmpty()) {
				// Add the entire category if there is more than one policy or any groups
				children.add(category);
			}
		}
		
		// Replacing the root makes the panel show only this platform's children.
		panel.setPolicyTreeRoot(new PolicySelectorPageInputRoot(children));
	}

	/**
	 * Load the entities for the access plan.
	 * 
	 */
	private void initializeEntities() {

		// The entities come from the plan's selection policy, and without one there is nothing to
		// list.
		PolicyBinding selectionPolicy = ServiceModelHelper.getSelectionPolicy(input.getAccessPlan());
		if (selectionPolicy == null) {
			DAPUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.dap.ui", "Unable to locate selection policy!!"); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		
		// Clear out the entity root position
		entityTreeRoot.getChildren().clear();

		List<Entity> entities = DataAccessPlanHelper.getSelectionEntities(selectionPolicy);
		
		if (entities.isEmpty()) {
			DAPUIPlugin.getDefault()
					.log("com.ibm.nex.datatools.dap.ui", "Unable to locate any entities in the selection policy!!"); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		
		// The cast holds because createSectionControl installed this label provider on the entity
		// table.
		ApplyPolicyEntityTreeLabelProvider labelProvider = (ApplyPolicyEntityTreeLabelProvider) panel.getEntityTableViewer().getLabelProvider();
		// Compliance status is refreshed only when the tracker has a service; if it has none, the
		// label provider keeps whatever status it held before.
		PrivacyComplianceService service = (PrivacyComplianceService) ModelsUIPlugin.getDefault().getComplianceServiceTracker().getService();
		if (service != null) {
			ComplianceStatus status = service.checkCompliance(input.getAccessPlan(), (com.ibm.db.models.logical.Package) input.getModel());
			labelProvider.setComplianceStatus(status);
		}
		
		for (Entity entity : entities) {
		

			// Entities are grouped by package name. The first entity of a package creates that
			// package's node, and later entities of the same package reuse it through
			// findPackageNode.
			String packageName = entity.getPackage().getName();
			PackageWrapperTreeNode packageNode = findPackageNode(packageName);
			if (packageNode == null) {
				packageNode = new ExtendedPackageWrapperNode(entity.getPackage());
				entityTreeRoot.getChildren().add(packageNode);
			}
			
			EntityTreeNode entityNode = new EntityTreeNode(entity, packageNode);
			packageNode.getChildren().add(entityNode);

		}
		
		// Selecting the first package fires selectionChanged for the package viewer. That fills
		// the entity combo and selects its first entry, which in turn fills the attribute table.
		if (!entityTreeRoot.getChildren().isEmpty()) {
			packageComboViewer.setInput(entityTreeRoot.getChildren());
			packageComboViewer.setSelection(new StructuredSelection(entityTreeRoot.getChildren().get(0)));
		}

		// Called even when no package was added, so the table width follows the current content.
		panel.adjustEntityTableWidth();
	}

	/**
	 * Find the package node in the tree.
	 * 
	 * @param packageName the target package
	 * @return the package node, null if not found
	 */
	private PackageWrapperTreeNode findPackageNode(String packageName) {
		
		// Linear scan over the package nodes that returns the first node with an equal name, or
		// null when there is none.
		PackageWrapperTreeNode packageNode = null;

		List<PackageWrapperTreeNode> packageNodes = entityTreeRoot.getChildren();
		Iterator iterator = packageNodes.iterator();
		while (iterator.hasNext()) {
			
			PackageWrapperTreeNode node = (PackageWrapperTreeNode)iterator.next();
			if (node.getName().equals(packageName)) {
				packageNode = node;
				break;
			}
		}
		
		return packageNode;
	}

	@Override
	protected String getDescription() {
		return Messages.DataPrivacySection_ApplyPrivacyPoliciesSectionDescription;
	}

	@Override
	protected String getTitle() {
		return Messages.DataPrivacySection_ApplyPrivacyPoliciesSectionTitle;
	}

	/**
	 * Pressing Enter in a combo is handled exactly like a selection.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/**
	 * Perform the action for the platform combo.
	 */
	private void platformComboSelectionAction() {
		
		// Reads the selected label and uses it as the key to get back the ProductPlatform stored
		// by populatePlatforms.
		int selectionIndex = panel.getPlatformCombo().getSelectionIndex();
		String platformName = panel.getPlatformCombo().getItem(selectionIndex);
		ProductPlatform platform = (ProductPlatform)panel.getPlatformCombo().getData(platformName);			

		// The context keeps only the platform id, which widgetSelected later compares against the
		// distributed and soa ids.
		policyBindWizardContext.setProductPlatform(platform.getId());
		
		if (platform == null) {
			panel.getPolicyTreeContentProvider().setPlatform(null);
			updatePolicyTree(null);
		} else {
			panel.getPolicyTreeContentProvider().setPlatform(platform);
			updatePolicyTree(platform);
		}

	}
	/**
	 * Dispatches on the source: the Apply button, the platform combo, or the enforcement filter.
	 * The enforcement branch runs only when setEnforcementFilter reports a change.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(panel.getApplyButton())) {
			
			boolean isLookup = false;
			boolean preferenceSet = false;
			
			// Any one of these three policy ids marks a lookup policy, which needs a lookup
			// datastore preference before it can be bound.
			if (policyBindWizardContext.getPolicy().getId().equalsIgnoreCase("com.ibm.nex.ois.runtime.policy.hashLookup") || 
					policyBindWizardContext.getPolicy().getId().equalsIgnoreCase("com.ibm.nex.ois.runtime.policy.genericLookup") ||
					policyBindWizardContext.getPolicy().getId().equalsIgnoreCase("com.ibm.nex.ois.runtime.policy.randomLookup")) {
				isLookup = true;
			}
			if (isLookup) {
				PolicyBinding lookupDataStorePolicyBinding = null;				
				boolean isPlatformDistributed = false;
				// Chooses which stored lookup binding to check: soa uses the executor binding,
				// distributed uses the distributed binding, and every other platform uses the z/OS
				// binding.
				if (policyBindWizardContext.getProductPlatform().equals("com.ibm.nex.ois.runtime.productplatform.distributed")) {
					isPlatformDistributed = true;
				}
				boolean isPlatformExecutor = false;
				if (policyBindWizardContext.getProductPlatform().equals("com.ibm.nex.ois.runtime.productplatform.soa")) {
					isPlatformExecutor = true;
				}
												       	       	
				OptimDataSourceRepository service = getPreferenceService();
				try {
					if (isPlatformExecutor) {
						lookupDataStorePolicyBinding = service.getExecutorLookupDataSourcePolicy();						
					} 
					else {
						if (isPlatformDistributed) {
							lookupDataStorePolicyBinding = service.getDistributedLookupDataSourcePolicy();
						}
						else {
							lookupDataStorePolicyBinding = service.getZosLookupDataSourcePolicy();
						}
					}
					// When no binding is stored, preferenceSet stays false and the user is offered
					// the preference wizard below.
					if (lookupDataStorePolicyBinding != null) {
						preferenceSet = isPreferenceSet(lookupDataStorePolicyBinding);
					}
				} catch (Exception e1) {					
					DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui",
							Messages.DistributedLookupProvider_incorrectLookupBinding);
				}
				// On the executor platform there is no prompt, so an unset preference makes the
				// condition at the end of this branch false and Apply does nothing.
				if (!preferenceSet && !isPlatformExecutor) {
					MessageDialog messageDialog = new MessageDialog(
							PlatformUI.getWorkbench().getActiveWorkbenchWindow()
									.getShell(), Messages.DistributedLookup_LookupPreferenceNotSetTitle,
							null,
							Messages.DistributedLookup_LookupPreferenceNotSetMessage,
							MessageDialog.QUESTION, new String[]{IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 0);
					messageDialog.open();					
									
					// The Yes button is at index 0, which equals OK, and No is at index 1, which
					// equals CANCEL. Any other return code matches neither branch, so nothing is
					// done.
					if (messageDialog.getReturnCode() == MessageDialog.OK) {
						if (isPlatformDistributed) {
							preferenceLaunchSuccess = launchPreferenceWizard("com.ibm.nex.ois.runtime.productplatform.distributed");	
						}
						else if (!isPlatformDistributed && !isPlatformExecutor){
						    preferenceLaunchSuccess = launchPreferenceWizard("com.ibm.nex.ois.runtime.productplatform.zos");
						}
						// preferenceSet becomes true only when the preference wizard finished with
						// OK.
						if (!preferenceLaunchSuccess) {
							MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
											.getShell(), Messages.SchemaSelectorPage_PropertiesError,
									Messages.SchemaSelectorPage_PropertiesErrorMessage);
						}
						else {
							if (preferenceLaunchSuccess) {
								preferenceSet = true;
							}
						}
					}
					else if (messageDialog.getReturnCode() == MessageDialog.CANCEL) {
						preferenceLaunchSuccess = false;						
						MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
										.getShell(), Messages.SchemaSelectorPage_PropertiesError,
								Messages.SchemaSelectorPage_PropertiesErrorMessage);						
					}					
				}
			
			}
			// Non-lookup policies always proceed; lookup policies proceed only once the preference
			// check succeeded.
			if (preferenceSet || !isLookup) {
				// Built in advance but shown only after a successful bind, and only if the
				// preference store allows it.
				ApplyPolicyConfirmationDialog applyPolicyConfirmationDialog = new ApplyPolicyConfirmationDialog(
						getManagedForm().getForm().getShell(), MessageDialog.INFORMATION,
						null, Messages.ApplyPolicyConfirmation_Title,
						Messages.ApplyPolicyConfirmation_Message,
						Messages.ApplyPolicyConfirmation_Label, new String[] {
								IDialogConstants.OK_LABEL, }, 0, false);
	
				// Looks up an existing binding by the selected item path that selectionChanged
				// stored for the chosen attribute.
				PolicyBinding policyExists = PrivacyPolicyHelper
						.getPrivacyPolicy(input.getAccessPlan(),
								policyBindWizardContext.getSelectedItem());
				if (policyExists != null) {
					policyBindWizardContext.setExistingPolicy(policyExists);
					List<Attribute> attributes = policyBindWizardContext
							.getSelectedAttributes();
					// selectionChanged keeps exactly one attribute in this list, so index 0 is the
					// attribute the user chose.
					String attributeName = attributes.get(0).getName();
					String message = MessageFormat
							.format(Messages.ApplyPrivacyPolicySection_policyOverWriteMessage,
									attributeName, policyExists.getName());
					// A single-value policy only asks for confirmation. A multi-value policy can
					// be replaced only when it maps exactly one attribute; for example, one mapped
					// to 2 attributes shows an error and stops.
					if (!PrivacyPolicyHelper.isMultiValuePolicy(policyExists)) {
						if (!MessageDialog
								.openConfirm(
										getManagedForm().getForm().getShell(),
										Messages.ApplyPrivacyPolicySection_policyOverWriteTitlle,
										message)) {
		
							return;
						}
					} else {
						Set<String> mappedAttributes = PrivacyPolicyHelper
								.getMappedAttributes(input.getAccessPlan(),
										policyExists);
						if (mappedAttributes.size() != 1) {
							// The overwrite message is replaced by the reapply wording before the
							// error is shown.
							message = getReapplyMessage(attributeName,
									policyExists);
							MessageDialog
									.openError(
											getManagedForm().getForm().getShell(),
											Messages.ApplyPrivacyPolicySection_policyOverWriteTitlle,
											message);
							return;
						}
						if (!MessageDialog
								.openConfirm(
										getManagedForm().getForm().getShell(),
										Messages.ApplyPrivacyPolicySection_policyOverWriteTitlle,
										message)) {
		
							return;
						}
					}
				} else {
					policyBindWizardContext.setExistingPolicy(null);
				}
	
				// Resolved again at click time, so a provider that is now missing shows an error
				// instead of failing later.
				PolicyUIProviderDescriptor wizardDescriptor = getPolicyUIDescriptor();

				PolicyBindPageProvider currentProvider;
				try {
					// getBindWizardPageProvider may throw CoreException, which is reported to the
					// user and logged as a missing provider.
					currentProvider = (PolicyBindPageProvider) (wizardDescriptor != null ? wizardDescriptor
							.getBindWizardPageProvider() : null);
				} catch (CoreException exception) {
					MessageDialog
							.openError(
									getManagedForm().getForm().getShell(),
									Messages.ApplyPrivacyPolicySection_noPageProviderTitle,
									Messages.ApplyPrivacyPolicySection_noPageProviderMessage);
					DAPUIPlugin
							.getDefault()
							.log("com.ibm.nex.datatools.dap.ui", Messages.ApplyPrivacyPolicySection_noPageProviderTitle, exception); //$NON-NLS-1$
					return;
				}
				if (currentProvider == null) {
					MessageDialog
							.openError(
									getManagedForm().getForm().getShell(),
									Messages.ApplyPrivacyPolicySection_noPageProviderTitle,
									Messages.ApplyPrivacyPolicySection_noPageProviderMessage);
					DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", //$NON-NLS-1$
							Messages.ApplyPrivacyPolicySection_noPageProviderTitle);
					return;
				}
		
		
				// The provider has to receive the context before its pages are queried or run.
				currentProvider.setPolicyBindWizardContext(policyBindWizardContext);
		
				// A provider with no pages binds without any UI: the runnable goes through the
				// command manager and reports failure through getThrowable.
				if (currentProvider.getPolicyBindPages().isEmpty()) {
					PolicyBindPageProviderRunnable runnable = new PolicyBindPageProviderRunnable(
							policyBindWizardContext, currentProvider,
							input.getAccessPlan());
					manager.runCommand(runnable);
					if (runnable.getThrowable() != null) {
						String message = new StringBuilder(
								Messages.ApplyPrivacyPolicySection_policyCreateErrorMessage)
								.append(runnable.getThrowable()
										.getLocalizedMessage()).toString();
						MessageDialog
								.openError(
										getManagedForm().getForm().getShell(),
										Messages.ApplyPrivacyPolicySection_policyCreateErrorTitle,
										message);
						DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", //$NON-NLS-1$
								message, runnable.getThrowable());
						return;
					}

					// The event is fired and the editor marked dirty only when the runnable
					// reports success.
					if (runnable.status) {
						firePolicyEvent(policyExists != null);
						setDirty(true);
					}
					// The confirmation appears when the key is absent or stored as true. For
					// example, a fresh workspace shows it, and a stored false suppresses it.
					if (!DataAccessPlanUIPlugin.getDefault().getPreferenceStore().contains("policyconfirmation")||
							DataAccessPlanUIPlugin.getDefault().getPreferenceStore().getBoolean("policyconfirmation")) {
						applyPolicyConfirmationDialog.open();
					}
				} else {
					// A provider with pages runs inside a wizard; the added or modified event and
					// the dirty flag happen only when the wizard finishes with OK.
					WizardDialog dialog;
					ExtendedAddPolicyBindWizard wizard = new ExtendedAddPolicyBindWizard(
							input.getAccessPlan(), policyBindWizardContext,
							currentProvider);
					dialog = new WizardDialog(Display.getCurrent()
							.getActiveShell(), wizard);
					dialog.setPageSize(650, 450);
					dialog.create();
					if (dialog.open() == WizardDialog.OK) {
						// set model dirty.
						firePolicyEvent(policyExists != null);
						setDirty(true);				
						if (!DataAccessPlanUIPlugin.getDefault().getPreferenceStore().contains("policyconfirmation")||DataAccessPlanUIPlugin.getDefault().getPreferenceStore().getBoolean("policyconfirmation")) {
							applyPolicyConfirmationDialog.open();
						}
					}
				}
			}
		} else if (e.getSource().equals(panel.getPlatformCombo())) {
			platformComboSelectionAction();
		} else if ((e.getSource() == panel.getEnforcementFilter()) && (tableFilter.setEnforcementFilter(panel.getEnforcementFilter().getText()))) {
			ViewerFilter[] filters = new ViewerFilter[] {tableFilter};
			panel.getEntityTableViewer().setFilters(filters);
			panel.getEntityTableViewer().refresh();
		}

	}
	/**
	 * Publishes a modified event when a binding already existed and an added event otherwise,
	 * using the binding name and platform id from the context. A publishing failure is only
	 * logged, so the bind itself stands.
	 */
	private void firePolicyEvent(boolean existingPolicy) {
			try {
				if (existingPolicy) {
					PolicyBindingEvent policyBindingEvent = PolicyBindingEvent
							.createModifiedEvent(input.getAccessPlan(),
									policyBindWizardContext.getBindingName(),
									policyBindWizardContext.getProductPlatform());
					DAPUIPlugin
							.getDefault()
							.getPolicyBindEventPublisher()
							.firePolicyModifiedEvent(policyBindingEvent);
				} else {
					PolicyBindingEvent policyBindingEvent = PolicyBindingEvent
							.createAddEvent(input.getAccessPlan(),
									policyBindWizardContext.getBindingName(),
									policyBindWizardContext.getProductPlatform());
					DAPUIPlugin
							.getDefault()
							.getPolicyBindEventPublisher()
							.firePolicyAddedEvent(policyBindingEvent);
				}
			} catch (Exception eventException) {
				DAPUIPlugin
						.getDefault()
						.log("com.ibm.nex.datatools.dap.ui", "Exception in change event publish", eventException);	 //$NON-NLS-1$
			}
		}
	
	/**
	 * Uses the lookup wording only when the existing binding is both multi-value and a lookup, and
	 * the default wording otherwise. Both forms take the attribute name and the binding name.
	 */
	private String getReapplyMessage(String attributeName,
			PolicyBinding policyExists) {
		String messageFormat = Messages.ApplyPrivacyPolicyPanel_ReapplyDefaultMessage;
		if (PrivacyPolicyHelper.isMultiValuePolicy(policyExists)
				&& PrivacyPolicyHelper.isLookupPolicy(policyExists)) {
			messageFormat = Messages.ApplyPrivacyPolicyPanel_ReapplyLookupMessage;
		}

		return MessageFormat.format(messageFormat, attributeName,
				policyExists.getName());

	}	

	/**
	 * Only the attribute filter text field triggers work here; any other source leaves
	 * needsRefresh false.
	 */
	public void modifyText(ModifyEvent e) {
		
		boolean needsRefresh = false;

		if (e.getSource() == panel.getAttributeFilter()) {
			// The entity table is refreshed only when the attribute filter text has actually
			// changed.
			needsRefresh = tableFilter.setAttributeFilter(panel.getAttributeFilter().getText());
		}
		
		if (needsRefresh) {
			panel.getEntityTableViewer().refresh();
		}
	}


	/**
	 * Handles every viewer using the first element of the structured selection, then always
	 * re-evaluates the Apply button, since any branch may have changed the policy or the selected
	 * item.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		
		IStructuredSelection selection = (IStructuredSelection) event
				.getSelection();
		Object selectedElement = selection.getFirstElement();

		if (event.getSource().equals(panel.getPolicyTreeViewer())) {

			// Categories, groups and policies each show their own description; any other element,
			// or a null one, clears the text.
			String text = null;
			if (selectedElement instanceof PolicyCategoryDescriptor) {
				text = ((PolicyCategoryDescriptor) selectedElement)
						.getDescription();
			} else if (selectedElement instanceof PolicyGroupDescriptor) {
				text = ((PolicyGroupDescriptor) selectedElement)
						.getDescription();
			} else if (selectedElement instanceof Policy) {
				text = ((Policy) selectedElement).getDescription();
			}
			if (text == null) {
				text = "";  //$NON-NLS-1$
			}
			panel.getDescriptionText().setText(text);

			// Only a leaf Policy can be bound; choosing a category or group clears the context's
			// policy, which disables Apply.
			if (selectedElement != null && selectedElement instanceof Policy) {
				policyBindWizardContext.setPolicy((Policy) selectedElement);
			} else {
				policyBindWizardContext.setPolicy(null);
			}
		} else if (event.getSource().equals(panel.getEntityTableViewer())) {

			if (selectedElement instanceof EntityTreeNode) {
				
				// An entity row is not a bindable target, so clearing the item keeps Apply
				// disabled until an attribute is picked.
				policyBindWizardContext.setSelectedItem(null);
				
			} else if (selectedElement instanceof AttributeTreeNode){
				
				Attribute attribute = ((AttributeTreeNode)selectedElement).getSQLObject();

				// The list is cleared first so it always holds exactly the one chosen attribute,
				// which widgetSelected reads at index 0.
				policyBindWizardContext.getSelectedAttributes().clear();
				policyBindWizardContext.getSelectedAttributes().add(attribute);
				
				// This path is the key later used to find an existing binding for the attribute.
				String itemPath = ModelUIHelper.getSQLObjectPath(attribute);
				policyBindWizardContext.setSelectedItem(itemPath);

                Entity entity = (Entity)attribute.getEntity();
                // The owning entity is put into the context's value map under
                // MASK_ENTITY_ITEM_NAME for the bind pages.
                policyBindWizardContext.getValueMap().put(MASK_ENTITY_ITEM_NAME, entity);
                
			} else {
				
				policyBindWizardContext.setSelectedItem(null);
			}

		} else if (event.getSource().equals(panel.getPlatformCombo())) {

			int selectionIndex = panel.getPlatformCombo().getSelectionIndex();
			// Index 0 removes the platform restriction from the content provider; any other index
			// sets that item's platform when it has stored data.
			if (selectionIndex == 0) {
				panel.getPolicyTreeContentProvider().setPlatform(null);
			} else {
				String platformName = panel.getPlatformCombo().getItem(selectionIndex);
				ProductPlatform platform = (ProductPlatform)panel.getPlatformCombo().getData(platformName);			
				if (platform != null) {
					panel.getPolicyTreeContentProvider().setPlatform(platform);
				}
			}
			
		} else if (event.getSource().equals(packageComboViewer)) {
			
			// Choosing a package fills the entity combo with its entity nodes and selects the
			// first one, which cascades into the entity branch below.
			if (selectedElement instanceof PackageWrapperTreeNode) {

				PackageWrapperTreeNode packageNode = (PackageWrapperTreeNode)selectedElement;
				if (packageNode == null) {
					return;
				}
				List<EntityTreeNode> entityNodes = packageNode.getChildren();
				entityComboViewer.setInput(entityNodes);
				if (!entityNodes.isEmpty()) {
					entityComboViewer.setSelection(new StructuredSelection(entityNodes.get(0)));
				}
				
			} 
		} else if (event.getSource().equals(entityComboViewer)) {
			if (selectedElement instanceof EntityTreeNode) {
				
				EntityTreeNode entityNode = (EntityTreeNode)selectedElement;
				if (entityNode == null) {
					return;
				}
				// The placeholder entry shows every attribute of every entity in the package; a
				// real entity shows only its own attributes.
				if (isAllEntitiesNode(entityNode)) {
					panel.getEntityTableViewer().setInput(getAllAttributeNodes(entityNode.getPackageWrapper()));
				}
				else {
					panel.getEntityTableViewer().setInput(entityNode.getChildren());
				}
				
			}
		}
				
				

		updateApplyButton();
	}

	/**
	 * Check for the placeholder name for all entities.
	 * 
	 * @param entityNode the entity node to test
	 * @return true if entity is the placeholder
	 */
	private boolean isAllEntitiesNode(EntityTreeNode entityNode) {
		
		// The placeholder is recognized by the DEFAULT_ENTITY_FILTER name together with a null
		// package, so a real entity with that name but with a package counts as a normal entity.
		Entity entity = entityNode.getSQLObject();
		if (entity.getName().equals(ExtendedPackageWrapperNode.DEFAULT_ENTITY_FILTER) && 
				entity.getPackage() == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get the list of attributes in all entities.
	 *
	 * @param packageNode the target package
	 * @return the attribute list
	 */
	private List<AttributeTreeNode> getAllAttributeNodes(PackageWrapperTreeNode packageNode) {
		
		// Concatenates the attribute children of each entity in the package's entity order; the
		// raw cast trusts those children to be AttributeTreeNode instances.
		List<AttributeTreeNode> attributeNodes = new ArrayList<AttributeTreeNode>();
		
		List<EntityTreeNode> entityNodes = packageNode.getChildren();
		for (EntityTreeNode entityTreeNode : entityNodes) {
			
			attributeNodes.addAll((List) entityTreeNode.getChildren());
		}
		
		return attributeNodes;
	}

	/**
	 * Apply is enabled only when the context has a policy, a selected item and a UI descriptor.
	 * Looking up the descriptor can open an error dialog, so a selection change can show one.
	 */
	private void updateApplyButton() {

		if (policyBindWizardContext.getPolicy() == null || policyBindWizardContext.getSelectedItem() == null) {
			panel.getApplyButton().setEnabled(false);
		} else {

			PolicyUIProviderDescriptor wizardDescriptor = getPolicyUIDescriptor();
			
			if (wizardDescriptor != null) {
				panel.getApplyButton().setEnabled(true);
			} else {
				panel.getApplyButton().setEnabled(false);
			}
		}
	}

	/**
	 * Get the wizard provider.
	 * 
	 * @return the wizard descriptor
	 */
	private PolicyUIProviderDescriptor getPolicyUIDescriptor() {
		// First asks for the policy's descriptors by default. If there are none, it asks again
		// with the flag set to true; if that also finds none, it shows an error and returns null.
		// Otherwise the first descriptor is used.
		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();

		List<PolicyUIProviderDescriptor> wizardDescriptors = policyUIInfo.getPolicyUIDescriptors(policyBindWizardContext.getPolicy());
		if (wizardDescriptors == null || wizardDescriptors.isEmpty()) {
			wizardDescriptors = policyUIInfo.getPolicyUIDescriptors(policyBindWizardContext.getPolicy(), true);
			if (wizardDescriptors == null || wizardDescriptors.isEmpty()) {
				MessageDialog.openError(getManagedForm().getForm().getShell(),
						Messages.ApplyPrivacyPolicySection_noPageProviderTitle,
						Messages.ApplyPrivacyPolicySection_noPageProviderMessage);
				return null;
			}
		}
		return wizardDescriptors.get(0);
	}

	public void handleEvent(Event event) {

		// Other event classes on the subscribed topics are ignored.
		if (!(event instanceof SelectionPolicyEvent)) {
			return;
		}

		SelectionPolicyEvent selectionEvent = (SelectionPolicyEvent) event;
		// The event applies only when its sourceDAPName equals this editor's access plan name, so
		// events for other plans leave this section unchanged.
		String eventDAP = (String) selectionEvent.getProperty("sourceDAPName"); //$NON-NLS-1$
		if (eventDAP == null || input == null || input.getAccessPlan() == null || 
				!eventDAP.equals(input.getAccessPlan().getName())) {
			return;
		}

		String topic = event.getTopic();
		if (topic.equals("com/ibm/nex/policy/selection/entity/Added") || topic.equals("com/ibm/nex/policy/selection/entity/Removed") //$NON-NLS-1$ //$NON-NLS-2$
				|| topic.equals("com/ibm/nex/policy/selection/changed")) { //$NON-NLS-1$
			// Rebuilds the package, entity and attribute viewers from the plan's current selection
			// policy.
			initializeEntities();

		}
	}


	public void dispose() {
		super.dispose();
		// The registration exists only if createSectionControl ran, hence the null check.
		if (handlerRegistration != null) {
			handlerRegistration.unregister();
		}
	}
		
	public OptimDataSourceRepository getPreferenceService() {
		return DatastoreUIActivator.getDefault()
				.getDataSourceRepositoryService();
	}
	
	/**
	 * Resolves the connection profile named by the lookup binding's dataStoreName property; a
	 * missing profile shows an error and returns false. It then connects, and returns false if the
	 * user cancels the properties dialog. Finally it builds a designer binding from the profile
	 * and returns true only when URL, vendor and version all match the stored binding; a
	 * CoreException is logged and yields false.
	 */
	public boolean isPreferenceSet(PolicyBinding lookupDataStorePolicyBinding) throws SQLException {
		boolean preferenceSet = false;
			        
        try {
        	String dsName = PolicyModelHelper.getPropertyValue(
					lookupDataStorePolicyBinding.getPolicy(),
					"com.ibm.nex.core.models.policy.dataStoreName"); //$NON-NLS-1$
        	IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(dsName);
        	if (connectionProfile == null) {	
        	   	MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
        			   .getShell(), Messages.LookupDataStorePreferencePage_ErrorTitle,
        		Messages.LookupDataStorePreferencePage_error);
				return false;	        
        	}
        	
        	if (connectionProfile != null) {
        		// The returned connection is not used here; this call only makes sure the profile
        		// connects and updates preferenceLaunchSuccess.
        		getActiveConnection(connectionProfile);
    			if (!preferenceLaunchSuccess){
    				return false;
    			}
        	}
        	
        	if (connectionProfile != null) {
                PolicyBinding dataStorePolicyBinding = DatastorePolicyBindingFactory.createDesignerDataStorePolicyBinding(connectionProfile);
                if (dataStorePolicyBinding != null){
                	DataStoreMatch dataStoreMatch = new DataStoreMatch(lookupDataStorePolicyBinding, dataStorePolicyBinding);
                	if (dataStoreMatch.isUrlMatched() && dataStoreMatch.isVendorMatched() && dataStoreMatch.isVersionMatched())
                	{
                		preferenceSet = true;
                	}
                }
        	}        	
        } catch (CoreException e) {
        	DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", //$NON-NLS-1$
					e.getMessage(), e);
		}
		return preferenceSet;
	}

	/**
	 * Get the active connection.
	 * 
	 * @param connectionProfile the target profile
	 * @return the corresponding connection
	 */
	protected Connection getActiveConnection(IConnectionProfile connectionProfile) {
		
		// Returns the raw JDBC connection of the profile. If connecting fails, it keeps opening
		// the profile's properties dialog and retrying until it is connected or the user cancels,
		// in which case it returns null with preferenceLaunchSuccess set to false.
		Connection activeConnection = null;
		IManagedConnection connection = null;
		preferenceLaunchSuccess = true;

		// Disconnecting first means the state check below always goes through a fresh connect
		// instead of reusing an existing connection.
		connectionProfile.disconnect();
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			connectionProfile.connectWithoutJob();
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				activeConnection = (Connection) connectionProfile.getManagedConnection(Connection.class.getName())
						.getConnection().getRawConnection();
				return activeConnection;
			}
			// Each pass tells the user the connection failed, opens the properties dialog on the
			// profile's connection page, then reconnects and checks the state again.
			while (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				new DisplayMessage(Messages.LookupDataStorePreferencePage_error,
						Messages.LookupDataStorePreferencePage_Message_FailedToConnect).run();
				PropertyDialogAction propertyDialogAction = new PropertyDialogAction(new SameShellProvider(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()),
						new SampleWizardSelectionProvider(connectionProfile));
				StructuredSelection selection = new StructuredSelection(connectionProfile);
				propertyDialogAction.selectionChanged(selection);
				if (propertyDialogAction.isApplicableForSelection()) {
					PreferenceDialog dialog = propertyDialogAction.createDialog();
					// The initial page id comes from the profile provider's persistence hook, and
					// the dialog opens on that page when an id is given.
					String initialPage = ((ConnectionProfileProvider) connectionProfile.getProvider())
							.getPropertiesPersistenceHook().getConnectionPropertiesPageID();
					if (initialPage != null) {
						((IWorkbenchPreferenceContainer) dialog).openPage(initialPage, null);
					}
					if (dialog.open() == PreferenceDialog.CANCEL) {
						MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
								Messages.LookupDataStorePreferencePage_ErrorTitle,
								Messages.LookupDataStorePreferencePage_error);
						preferenceLaunchSuccess = false;
						return activeConnection;
					}
				}
				connectionProfile.connectWithoutJob();
				connection = connectionProfile.getManagedConnection(Connection.class.getName());
			}
			activeConnection = (Connection) connection.getConnection().getRawConnection();
			return activeConnection;
		} else {
			activeConnection = (Connection) connectionProfile.getManagedConnection(Connection.class.getName())
					.getConnection().getRawConnection();
			return activeConnection;
		}

	}
	
	/**
	 * Runs the preference wizard for one platform id and saves the resulting datastore binding.
	 * Returns true whenever the wizard closes with OK, including when saving then fails with a
	 * CoreException, which is shown and logged; returns false when the wizard is cancelled.
	 */
	public boolean launchPreferenceWizard(String platform){
		
		PolicyBinding policyBinding = null;
		PreferenceSelectionWizard dataSourceWizard = new PreferenceSelectionWizard(platform);
		WizardDialog dialog = new WizardDialog(Display.getCurrent()
				.getActiveShell(), dataSourceWizard);
		dialog.create();		
		if (dialog.open() == WizardDialog.OK) {			
			try {
				IConnectionProfile selectedProfile = dataSourceWizard.getSelectedProfile();
				policyBinding = DatastorePolicyBindingFactory.createDesignerDataStorePolicyBinding(selectedProfile);
				// Distributed bindings get a name plus the database alias and schema in the
				// datastore property map, z/OS bindings get a name plus only the schema, and any
				// other platform id is saved unchanged.
				if (platform.equalsIgnoreCase("com.ibm.nex.ois.runtime.productplatform.distributed")) {
					policyBinding.setName("Distributed Lookup Datastore"); //$NON-NLS-1$
					com.ibm.nex.model.policy.Policy policy = policyBinding.getPolicy();					
					EMap<String, String> propertyMap = PolicyModelHelper
							.getMapPropertyValues(policy,
									"com.ibm.nex.core.models.policy.dataStorePropertyMap"); //$NON-NLS-1$
					PolicyProperty dataStorePropertyMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap"); //$NON-NLS-1$
					propertyMap.put("com.ibm.nex.datatools.policy.ui.distributed.dbAlias", dataSourceWizard.getDistributedDbAlias()); //$NON-NLS-1$
					propertyMap.put("com.ibm.optim.distributed.lookup.creatorID", dataSourceWizard.getDistributedSchema()); //$NON-NLS-1$
					// The edited map is bound back onto the input property as a literal binding,
					// so the added values are stored with the policy.
					dataStorePropertyMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(
							PropertyBindingType.LITERAL,
							propertyMap));						
				}
				else if (platform.equalsIgnoreCase("com.ibm.nex.ois.runtime.productplatform.zos")) {
					policyBinding.setName("z/OS Lookup Datastore"); //$NON-NLS-1$
					com.ibm.nex.model.policy.Policy policy = policyBinding.getPolicy();				
					EMap<String, String> propertyMap = PolicyModelHelper
							.getMapPropertyValues(policy,
									"com.ibm.nex.core.models.policy.dataStorePropertyMap"); //$NON-NLS-1$
					PolicyProperty dataStorePropertyMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.dataStorePropertyMap"); //$NON-NLS-1$
					propertyMap.put("com.ibm.optim.zos.lookup.creatorID", dataSourceWizard.getZosSchema()); //$NON-NLS-1$
					dataStorePropertyMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(
							PropertyBindingType.LITERAL,
							propertyMap));	
				}
				// The binding is stored in the data source repository, which the lookup getters in
				// widgetSelected read on the next Apply.
				DatastoreUIActivator.getDefault()
				.getDataSourceRepositoryService().addDataSourcePolicy(policyBinding, true);
			} catch (CoreException e) {
				MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getShell(), Messages.LookupDataStorePreferencePage_error,
						e.getLocalizedMessage());
				DatastoreUIActivator.getDefault()
				.log("com.ibm.nex.datastore.ui", Messages.LookupDataStorePreferencePage_error, e);			
			}           
			return true;
		}  
		return false;			
	}

	/**
	 * A Runnable that shows an information dialog with the given title and message;
	 * getActiveConnection calls run directly, so it blocks on the current thread.
	 */
	public class DisplayMessage implements Runnable {


		String title;
		String message;
		public DisplayMessage(String title,String message)
		{
			this.title =title;
			this.message =message;			
		}
		@Override
		public void run() {
			MessageDialog.openInformation(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getShell(), title, message);
		}
	
	}


	/**
	 * A selection provider for the wizard which always returns the given connection profile.
	 */
	public class SampleWizardSelectionProvider implements ISelectionProvider {
		
		/**
		 * Fixed at construction; the setter and the listener methods below ignore their arguments,
		 * so this selection never changes.
		 */
		private IStructuredSelection selection;


		/**
		 * Construct a wizard selection provider with the specified connection profile.
		 * 
		 * @param connectionProfile
		 *            the connection profile.
		 */
		public SampleWizardSelectionProvider(IConnectionProfile connectionProfile) {
			selection = new StructuredSelection(connectionProfile);
			
		}


		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
			
		}
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#getSelection()
		 */
		public ISelection getSelection() {
			return selection;
		}


		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
		 */
		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			
		}


		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ISelectionProvider#setSelection(org.eclipse.jface.viewers.ISelection)
		 */
		public void setSelection(ISelection selection) {
			
		}


	}	
}
