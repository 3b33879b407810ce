/*
 * Builds and drives the privacy-policy table of the data access plan editor: it collects the
 * privacy-kind policy bindings of the plan's source bindings into table items, validates each
 * one's required inputs and marks it in error, and sets each item's enforcement and compliance
 * status from the privacy information of its target attributes. Filter widgets of the
 * master-details block narrow the rows through a viewer filter, and the remove button deletes a
 * binding after confirmation and publishes a removal event. Binding and selection events for the
 * same plan, matched by plan name, rebuild the list and refresh the viewer. Only the first
 * constructor calls init() and then createSectionControl(), in that order, so the list and editor
 * input exist before the viewer is bound to them.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Attribute;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.dap.ui.PolicyBindingEvent;
import com.ibm.nex.datatools.dap.ui.SelectionPolicyEvent;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;
import com.ibm.nex.datatools.policy.compliance.ComplianceStatus;
import com.ibm.nex.datatools.policy.compliance.PrivacyComplianceService;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.privacy.EnforcementEntry;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.ois.runtime.PolicyType;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * This class represents the Policies Section of the Data Access Plan Editor.
 * 
 */
public class PrivacyPoliciesSection extends AbstractBaseSection implements
        SelectionListener, ModifyListener, EventHandler,
        IPropertyChangeListener, FocusListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Holds the table viewer and the master-details block; created once in createSectionControl().
	 */
	private PrivacyPoliciesSectionPanel panel;
	/**
	 * Model list behind the table; the same list object is reused as viewer input, and all
	 * additions, replacements and removals go through it before a refresh.
	 */
	private List<PrivacyPolicyTableItem> policies = null;
	/**
	 * Set by init() from the editor and read by nearly every method; stays null when the section
	 * is built with one of the two shorter constructors.
	 */
	private DataAccessPlanFormEditorInput input;
	private PrivacyPolicyTableFilter tableFilter;
	private TableViewer tableViewer;
	private PrivacyPoliciesMasterDetailsBlock policyMasterDetail;
	/**
	 * Context handed to each policy binding node; it answers the product platform used in lookup
	 * validation and in outgoing binding events.
	 */
	private PolicyBindEditorContext editorContext = new LocalEditorContext();

	private final static DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	/**
	 * Registration of this section as policy binding handler, released in dispose().
	 */
	private ServiceRegistration handlerRegistration;

	/**
	 * Registration for the three selection topics subscribed in createSectionControl(), released
	 * in dispose().
	 */
	private ServiceRegistration entityEventRegistration;

	/**
	 * Constructor.
	 * 
	 * @param editorContext
	 *            the parent editor
	 * @param parent
	 *            the composite
	 * @param managedForm
	 *            the parent form
	 * @param style
	 *            the section style
	 */
	public PrivacyPoliciesSection(EditorFormContext editorContext,
	        Composite parent, IManagedForm managedForm, int style) {
		super(editorContext, parent, managedForm, style);
		// init() must run first so that policies is a list, not null, when createSectionControl()
		// sets it as viewer input and fills the name filter.
		init();
		createSectionControl();
		this.editorContext.setFormToolkit(managedForm.getToolkit());
	}

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            the parent
	 * @param toolkit
	 *            the tool kit
	 * @param style
	 *            the flags for the widget
	 */
	public PrivacyPoliciesSection(Composite parent, FormToolkit toolkit,
	        int style) {
		super(parent, toolkit, style);
	}

	/**
	 * Constructor
	 * 
	 * @param section
	 *            the section
	 */
	public PrivacyPoliciesSection(Section section) {
		super(section);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection#createSectionControl
	 * ()
	 */
	@Override
	protected void createSectionControl() {
		// A non-null filter means the controls and registrations already exist, so a second call
		// adds no duplicate listeners or handler registrations.
		if (tableFilter != null)
			return;

		tableFilter = new PrivacyPolicyTableFilter();
		panel = new PrivacyPoliciesSectionPanel(getManagedForm(), getSection());

		tableViewer = panel.getPoliciesTableViewer();
		tableViewer.getControl().addFocusListener(this);
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new PrivacyPoliciesLabelProvider());

		ViewerFilter filters[] = { tableFilter };
		tableViewer.setFilters(filters);
		// Any change of table selection re-evaluates whether the remove button is enabled.
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				updateRemoveButton();
			}
		});

		tableViewer.setInput(policies);
		policyMasterDetail = panel.getPoliciesMasterDetailBlock();
		// Listeners are attached only after the master-details block is known, because every
		// filter widget lives in it.
		initializeListeners(true);
		populateNameFilter();
		panel.getPoliciesMasterDetailBlock().getRemoveButton()
		        .addSelectionListener(this);
		updateRemoveButton();

		// From here this section receives policy binding events and the three selection topics
		// below through handleEvent().
		handlerRegistration = DAPUIPlugin.getDefault()
		        .registerPolicyBindingHandler(this);

		List<String> topics = new ArrayList<String>();
		topics.add("com/ibm/nex/policy/selection/entity/Added");
		topics.add("com/ibm/nex/policy/selection/entity/Removed");
		topics.add("com/ibm/nex/policy/selection/changed");
		entityEventRegistration = DAPUIPlugin.getDefault().registerEventHandler(
		        this, topics, null);
	}

	/**
	 * Adds or removes this section as listener on every filter widget and the show-all button; the
	 * policy name filter is wired for both selection and text modification so that both picking
	 * and typing a name filter the table.
	 */
	private void initializeListeners(boolean enable) {
		if (enable) {
			policyMasterDetail.getStatusFilter().addSelectionListener(this);
			policyMasterDetail.getPolicyNameFilter().addSelectionListener(this);
			policyMasterDetail.getPolicyNameFilter().addModifyListener(this);
			policyMasterDetail.getComplianceFilter()
			        .addSelectionListener(this);
			policyMasterDetail.getEntityFilter().addModifyListener(this);
			policyMasterDetail.getAttributeFilter().addModifyListener(this);
			policyMasterDetail.getShowAllButton().addSelectionListener(this);
		} else {
			policyMasterDetail.getStatusFilter()
			        .removeSelectionListener(this);
			policyMasterDetail.getPolicyNameFilter().removeSelectionListener(
			        this);
			policyMasterDetail.getPolicyNameFilter().removeModifyListener(this);
			policyMasterDetail.getComplianceFilter().removeSelectionListener(
			        this);
			policyMasterDetail.getEntityFilter().removeModifyListener(this);
			policyMasterDetail.getAttributeFilter().removeModifyListener(this);
			policyMasterDetail.getShowAllButton()
			        .removeSelectionListener(this);
		}
	}

	@Override
	public void refresh() {
		// The dirty state is read before super.refresh() and reapplied afterwards, so a refresh
		// does not leave a previously dirty section clean.
		boolean dirty = isDirty();
		super.refresh();
		if (dirty)
			markDirty();
		tableViewer.setInput(policies);

		// Rows are the ones left after filtering; when at least one remains, the first is
		// selected, so handleEvent() selecting a specific binding must come after this call.
		if (tableViewer.getTable().getItemCount() > 0) {
			selectPolicy(tableViewer.getTable().getItem(0));
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection#init()
	 */
	@Override
	public void init() {

		// Loading happens only while the list is empty: a non-empty list is kept as is, whether
		// dirty or not.
		if (policies == null) {
			policies = new ArrayList<PrivacyPolicyTableItem>();
		}

		if (isDirty() && !policies.isEmpty()) {
			return;
		}

		if (!policies.isEmpty()) {
			return;
		}

		// The editor input is cast without a check; a null input or a null access plan leaves the
		// list empty.
		input = (DataAccessPlanFormEditorInput) getEditorContext().getEditor()
		        .getEditorInput();
		if (input != null && input.getAccessPlan() != null) {
			updatePolicies();
		} else
			return;
	}

	/**
	 * Rebuilds the list in the order of the plan's source policy bindings and keeps only those
	 * whose policy type kind is privacy; each item is listened to for property changes and flagged
	 * in error when validation fails, and compliance is computed last over the whole list.
	 */
	private void updatePolicies() {
		policies.clear();
		DataAccessPlan plan = input.getAccessPlan();

		List<PolicyBinding> bindings = plan.getSourcePolicyBindings();

		for (PolicyBinding binding : bindings) {
			Policy policy = binding.getPolicy();
			PolicyInfo policyInfo = CorePolicyPlugin.getDefault()
			        .getPolicyInfo();

			String policyTypeId = policy.getType();
			// A policy without a type id takes the id of the type registered for its policy id.
			if (policyTypeId == null) {
				policyTypeId = policyInfo.getPolicyTypeByPolicyId(
				        policy.getId()).getId();
			}

			PolicyType policyType = policyInfo.getPolicyTypeById(policyTypeId);
			if (!policyType
			        .getPolicyTypeKind()
			        .getId()
			        .equals(
			                "com.ibm.nex.ois.runtime.policytypekind.privacy"))
				continue;

			PrivacyPolicyTableItem tableItem = new PrivacyPolicyTableItem(
			        (com.ibm.db.models.logical.Package) input
			                .getModel(), plan, binding,
			        DataAccessPlanHelper.createPolicyBindingNode(binding,
			                editorContext));
			policies.add(tableItem);
			tableItem.addPropertyChangeListener(this);
			tableItem.setPolicyInError(!validatePolicyInputs(binding));
		}
		updateComplianceStatus();
	}

	/**
	 * Checks every required input, whether user supplied or not.
	 */
	private boolean validatePolicyInputs(PolicyBinding binding) {
		return validatePolicyInputs(binding, false);
	}

	/**
	 * With userSuppliedOnly true a descriptor is checked only if it is both required and user
	 * supplied; with false every required one is checked. For example, a required but not
	 * user-supplied descriptor is checked with false and skipped with true. Lookup policies take
	 * their own path. Returns false at the first property that fails validateProperty().
	 */
	private boolean validatePolicyInputs(PolicyBinding binding,
	        boolean userSuppliedOnly) {

		if (PrivacyPolicyHelper.isLookupPolicy(binding.getPolicy()))
			return validateLookupPolicyInputs(binding);

		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		Policy policy = binding.getPolicy();

		List<PolicyPropertyDescriptor> inputDescriptors = policyInfo
		        .getPolicyInputDescriptors(policyInfo.getPolicyById(binding
		                .getPolicy().getId()));
		for (PolicyPropertyDescriptor descriptor : inputDescriptors) {

			if (!(userSuppliedOnly ? descriptor.isRequired()
			        && descriptor.isUserSupplied() : descriptor.isRequired()))
				continue;

			String propertyId = descriptor.getId();

			// The two age format properties are not demanded when the policy's input entity is a
			// date-typed attribute.
			if ((propertyId
			        .equals("com.ibm.nex.datatools.policy.ui.distributed.ageSourceFormat") || propertyId
			        .equals("com.ibm.nex.datatools.policy.ui.distributed.ageDestinationFormat"))
			        && isPolicyAppliedToDateColumn(binding))
				continue;

			if (!validateProperty(policy, propertyId))
				return false;
		}
		return true;
	}

	/**
	 * Resolves the path stored in the policy's input entity property to a logical model object;
	 * true only when it is an attribute whose data type the model helper reports as a date type. A
	 * missing path, a non-attribute object or a CoreException all give false.
	 */
	private boolean isPolicyAppliedToDateColumn(PolicyBinding binding) {
		try {
			String inputPath = PolicyModelHelper.getPropertyValue(binding
			        .getPolicy(), "com.ibm.nex.core.models.policy.inputEntity");
			if (inputPath == null)
				return false;

			SQLObject inputAttribute = ModelUIHelper
			        .getLogicalModelObject(inputPath);
			if (!(inputAttribute instanceof Attribute))
				return false;

			String dataType = ((Attribute) inputAttribute).getDataType();
			return ModelUIHelper.isDateType(dataType);
		} catch (CoreException e) {
			return false;
		}
	}

	/**
	 * For lookup policies only required and user-supplied descriptors count. Each such descriptor
	 * is skipped when the binding is a switched base lookup policy, when it is the search column
	 * of a random lookup or the hash path list of a hash lookup on any platform other than the SOA
	 * one, or when its value passes validateProperty(); any other descriptor makes the binding
	 * invalid.
	 */
	private boolean validateLookupPolicyInputs(PolicyBinding binding) {

		Policy policy = binding.getPolicy();
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();

		List<PolicyPropertyDescriptor> inputDescriptors = policyInfo
		        .getPolicyInputDescriptors(policyInfo.getPolicyById(binding
		                .getPolicy().getId()));

		for (PolicyPropertyDescriptor descriptor : inputDescriptors) {

			if (!descriptor.isRequired() || !descriptor.isUserSupplied())
				continue;

			String propertyId = descriptor.getId();
			if ((PrivacyPolicyHelper.isSwitchedPolicy(binding) && PrivacyPolicyHelper
			        .isBaseLookupPolicy(policy))
			        || ((binding
			                .getPolicy()
			                .getId()
			                .equalsIgnoreCase(
			                        "com.ibm.nex.ois.runtime.policy.randomLookup")
			                && !editorContext.getProductPlatform()
			                        .equalsIgnoreCase(
			                                "com.ibm.nex.ois.runtime.productplatform.soa") && (descriptor
			                .getId()
			                .equalsIgnoreCase(
			                        "com.ibm.nex.datatools.policy.ui.distributed.searchColumn"))))
			        || ((binding
			                .getPolicy()
			                .getId()
			                .equalsIgnoreCase(
			                        "com.ibm.nex.ois.runtime.policy.hashLookup")
			                && !editorContext.getProductPlatform()
			                        .equalsIgnoreCase(
			                                "com.ibm.nex.ois.runtime.productplatform.soa") && descriptor
			                .getId()
			                .equalsIgnoreCase(
			                        "com.ibm.nex.core.models.policy.hashPathListProperty")))
			        || validateProperty(policy, propertyId))
				continue;

			return false;
		}

		// After the binding's own inputs, its child bindings in the plan must be valid too: the
		// random value computation of a random lookup goes through the general validation, the
		// hash value computation of a hash lookup and the lookup select policy through this lookup
		// validation; a missing child is accepted.
		PolicyBinding childBinding = null;
		try {
			if (PrivacyPolicyHelper.isRandomLookupPolicy(binding)) {
				childBinding = PrivacyPolicyHelper
				        .getLookupRandomValueComputationPolicy(
				                input.getAccessPlan(), binding);
				if (childBinding != null
				        && !validatePolicyInputs(childBinding))
					return false;
			} else if (PrivacyPolicyHelper.isHashLookupPolicy(binding)) {
				childBinding = PrivacyPolicyHelper
				        .getLookupHashValueComputationPolicy(
				                input.getAccessPlan(), binding);
				if (childBinding != null
				        && !validateLookupPolicyInputs(childBinding))
					return false;
			}

			childBinding = PrivacyPolicyHelper.getLookupSelectPolicy(input
			        .getAccessPlan(), binding);
			if (childBinding != null
			        && !validateLookupPolicyInputs(childBinding))
				return false;

			childBinding = PrivacyPolicyHelper.getLookupSelectPolicy(input
			        .getAccessPlan(), binding);
			if (childBinding != null
			        && !validateLookupPolicyInputs(childBinding))
				return false;
		} catch (CoreException e) {
			// ignore
			return true;
		}

		return true;
	}

	/**
	 * A property is valid when it is found among the input properties, or else the output
	 * properties, has a binding, and holds a value of the binding's shape: a non-null string for a
	 * plain Java type, a non-empty list for a list binding, a non-empty map for a map binding.
	 * Bindings of any other kind pass without a value check.
	 */
	private boolean validateProperty(Policy policy, String propertyId) {
		try {
			PolicyProperty property = PolicyModelHelper.getInputProperty(
			        policy, propertyId);

			if (property == null) {
				property = PolicyModelHelper.getOutputProperty(policy,
				        propertyId);
				if (property == null)
					return false;
			}

			PropertyBinding propertyBinding = property.getBinding();
			if (propertyBinding == null)
				return false;

			if (propertyBinding instanceof BaseJavaTypePropertyBinding) {
				String value = PolicyModelHelper.getPropertyValue(policy,
				        propertyId);
				if (value == null)
					return false;
			} else if (propertyBinding instanceof ListPropertyBinding) {
				List<String> values = PolicyModelHelper.getListPropertyValues(
				        policy, propertyId);
				if (values == null || values.isEmpty())
					return false;
			} else if (propertyBinding instanceof MapPropertyBinding) {
				EMap<String, String> mapValues = PolicyModelHelper
				        .getMapPropertyValues(policy, propertyId);
				if (mapValues == null || mapValues.isEmpty())
					return false;
			}

		} catch (CoreException e) {
			return false;
		}
		return true;
	}

	/**
	 * Does nothing when no compliance service is tracked, and returns before touching any item
	 * when the service's check yields an empty classification map, so items keep their previous
	 * enforcement and status.
	 */
	private void updateComplianceStatus() {
		PrivacyComplianceService service = (PrivacyComplianceService) ModelsUIPlugin.getDefault()
		        .getComplianceServiceTracker().getService();
		if (service != null) {
			ComplianceStatus status = service
			        .checkCompliance(
			                input.getAccessPlan(),
			                (com.ibm.db.models.logical.Package) input
			                        .getModel());
			if (status.getClassificationMap().isEmpty())
				return;

			for (PrivacyPolicyTableItem tableItem : policies) {

				PolicyBinding policyBinding = tableItem.getPrivacyPolicy();

				// Multi-value policies map several attributes, so the loop below decides the
				// status from the first attribute in the set that has privacy information.
				if (PrivacyPolicyHelper.isMultiValuePolicy(policyBinding)) {
					Set<String> attributePaths = PrivacyPolicyHelper
					        .getMappedAttributes(input.getAccessPlan(),
					                policyBinding);
					// the first mapped attribute with privacy information decides
					for (String attributePath : attributePaths) {
						PrivacyInformation privacyInformation = PrivacyPolicyHelper
						        .getPrivacyInformation(
						                (com.ibm.db.models.logical.Package) input
						                        .getModel(), attributePath);
						// Each attribute without information sets None and not applicable, which a
						// later attribute with information overwrites. For attributes A without
						// and B with information, the item ends compliant with B's enforcement; an
						// empty attribute set leaves the item unchanged.
						if (privacyInformation != null) {
							EnforcementEntry enforcementEntry = privacyInformation
							        .getEnforcementEntry();

							if (enforcementEntry != null) {
								tableItem.setEnforcement(enforcementEntry
								        .getLabel());
								tableItem.setEnforcementId(enforcementEntry
								        .getEnforcementId());
							} else {
								tableItem
								        .setEnforcement(Messages.PrivacyPoliciesLabelProvider_EnforcementNone);
							}

							tableItem
							        .setComplianceStatus(PrivacyComplianceStatusType.COMPLIANT);
							break;
						} else {
							tableItem
							        .setEnforcement(Messages.PrivacyPoliciesLabelProvider_EnforcementNone);
							tableItem
							        .setComplianceStatus(PrivacyComplianceStatusType.NOT_APPLICABLE);
						}
					}
					continue;
				} else {
					// Single-value policies are judged by their one target attribute: privacy
					// information makes the item compliant, with the entry's label and id or None
					// when no entry exists.
					String attributePath = PrivacyPolicyHelper
					        .getTargetAttributePath(policyBinding);
					PrivacyInformation privacyInformation = PrivacyPolicyHelper
					        .getPrivacyInformation(
					                (com.ibm.db.models.logical.Package) input
					                        .getModel(), attributePath);
					if (privacyInformation != null) {
						EnforcementEntry enforcementEntry = privacyInformation
						        .getEnforcementEntry();

						if (enforcementEntry != null) {
							tableItem
							        .setEnforcement(enforcementEntry.getLabel());
							tableItem.setEnforcementId(enforcementEntry
							        .getEnforcementId());
						} else {
							tableItem
							        .setEnforcement(Messages.PrivacyPoliciesLabelProvider_EnforcementNone);
						}

						tableItem
						        .setComplianceStatus(PrivacyComplianceStatusType.COMPLIANT);
					} else {
						tableItem
						        .setEnforcement(Messages.PrivacyPoliciesLabelProvider_EnforcementNone);
						tableItem
						        .setComplianceStatus(PrivacyComplianceStatusType.NOT_APPLICABLE);
						continue;
					}
				}

				tableItem
				        .setComplianceStatus(PrivacyComplianceStatusType.COMPLIANT);
			}
		}
	}

	/**
	 * Replaces the named item in place, at the same index, by a new item built from the plan's
	 * current binding of that name and reusing the old item's root package and plan, then
	 * revalidates it; an unknown name or a binding no longer in the plan changes nothing.
	 */
	private void updatePolicy(String policyBindingName) {
		int itemIndex = findPolicyTableItem(policyBindingName);
		if (itemIndex != -1) {
			PrivacyPolicyTableItem item = policies.get(itemIndex);
			if (item == null)
				return;
			PolicyBinding binding = ServiceModelHelper.getPolicyBindingByName(
			        input.getAccessPlan(), policyBindingName);
			if (binding == null)
				return;

			PrivacyPolicyTableItem newItem = new PrivacyPolicyTableItem(item
			        .getRootPackage(), item.getDataAccessPlan(), binding,
			        DataAccessPlanHelper.createPolicyBindingNode(binding,
			                editorContext));

			newItem.addPropertyChangeListener(this);
			newItem.setPolicyInError(!validatePolicyInputs(binding));
			policies.set(itemIndex, newItem);
		}
	}

	/**
	 * Fills the name filter with an all-policies entry first and then one entry per item in list
	 * order, and selects the first entry so no name filtering is in effect; bindings sharing a
	 * name appear once each.
	 */
	private void populateNameFilter() {
		List<String> names = new ArrayList<String>();
		names.add(Messages.PrivacyPoliciesPanel_AllPolicyNames);
		for (PrivacyPolicyTableItem policy : policies) {
			names.add(policy.getPrivacyPolicy().getName());
		}

		String[] nameArray = new String[names.size()];
		policyMasterDetail.getPolicyNameFilter().setItems(
		        names.toArray(nameArray));
		policyMasterDetail.getPolicyNameFilter().select(0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection#getDescription()
	 */
	@Override
	protected String getDescription() {
		return Messages.DataPrivacySection_PrivacyPoliciesSectionDescription;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection#getTitle()
	 */
	@Override
	protected String getTitle() {
		return Messages.DataPrivacySection_PrivacyPoliciesSectionTitle;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seeorg.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.
	 * eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

		// Default selection, such as pressing Enter in a combo, is handled exactly like a plain
		// selection.
		widgetSelected(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {

		// Each filter setter returns whether the filter changed, so the table is refreshed only
		// when the shown rows can differ.
		boolean needsRefresh = false;
		if (e.getSource() == policyMasterDetail.getStatusFilter()) {
			needsRefresh = tableFilter.setStatusFilter(policyMasterDetail
			        .getStatusFilter().getText());
		} else if (e.getSource() == policyMasterDetail.getPolicyNameFilter()) {
			needsRefresh = tableFilter.setNameFilter(policyMasterDetail
			        .getPolicyNameFilter().getText());
		} else if (e.getSource() == policyMasterDetail.getComplianceFilter()) {
			needsRefresh = tableFilter.setComplianceFilter(policyMasterDetail
			        .getComplianceFilter().getText());
		} else if (e.getSource() == policyMasterDetail.getShowAllButton()) {
			// Show all clears the filter and refreshes first, then resets the widgets with
			// listeners detached so the resets do not re-enter this method or modifyText(); the
			// listeners are attached again at the end.
			tableFilter.resetFilter();
			refresh();
			initializeListeners(false);
			policyMasterDetail.resetFilters();
			needsRefresh = false;
			initializeListeners(true);
		} else if (e.getSource() == policyMasterDetail.getRemoveButton()) {
			// Removal runs through the shared command manager instead of directly on the widget
			// event.
			manager.runCommand(new Runnable() {
				public void run() {

					removeButtonSelected();
				}
			});
		}

		if (needsRefresh) {
			refresh();
			updateRemoveButton();
		}
	}

	/**
	 * Typing in the attribute, entity or name field updates the matching filter; other sources
	 * leave needsRefresh false.
	 */
	public void modifyText(ModifyEvent e) {
		boolean needsRefresh = false;
		if (e.getSource() == policyMasterDetail.getAttributeFilter()) {
			needsRefresh = tableFilter.setAttributeFilter(policyMasterDetail
			        .getAttributeFilter().getText());
		} else if (e.getSource() == policyMasterDetail.getEntityFilter()) {
			needsRefresh = tableFilter.setEntityFilter(policyMasterDetail
			        .getEntityFilter().getText());
		} else if (e.getSource() == policyMasterDetail.getPolicyNameFilter()) {
			needsRefresh = tableFilter.setNameFilter(policyMasterDetail
			        .getPolicyNameFilter().getText());
		}

		if (needsRefresh) {
			refresh();
			updateRemoveButton();
		}
	}

	/**
	 * The button is enabled only when the first selected element is a table item with a policy
	 * binding; an item without one leaves the button in its previous state.
	 */
	private void updateRemoveButton() {
		if (tableViewer.getSelection() != null
		        && !tableViewer.getSelection().isEmpty()
		        && ((IStructuredSelection) tableViewer.getSelection())
		                .getFirstElement() instanceof PrivacyPolicyTableItem) {
			PrivacyPolicyTableItem tableItem = (PrivacyPolicyTableItem) ((IStructuredSelection) tableViewer
			        .getSelection()).getFirstElement();
			if (tableItem != null && tableItem.getPrivacyPolicy() != null) {
				panel.getPoliciesMasterDetailBlock().getRemoveButton()
				        .setEnabled(true);
			}
		} else {
			panel.getPoliciesMasterDetailBlock().getRemoveButton()
			        .setEnabled(false);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection#isDirty()
	 */
	@Override
	public boolean isDirty() {

		// Dirty when the base section is dirty or when the master-details block exists and reports
		// changes; before the controls are created the block is null and only the base state
		// counts.
		if (super.isDirty())
			return true;

		if (policyMasterDetail == null)
			return false;

		return policyMasterDetail.isDirty();
	}

	@Override
	public void commit(boolean onSave) {

		// The base section commits first, then the master-details block when it exists.
		super.commit(onSave);
		if (policyMasterDetail != null)
			policyMasterDetail.commit(onSave);
	}

	/**
	 * Removes only the first selected element. Items with privacy information get
	 * compliance-specific wording instead of the message naming the binding.
	 */
	private void removeButtonSelected() {

		IStructuredSelection selection = (IStructuredSelection) tableViewer
		        .getSelection();
		if (selection.getFirstElement() instanceof PrivacyPolicyTableItem) {
			PrivacyPolicyTableItem tableItem = (PrivacyPolicyTableItem) selection
			        .getFirstElement();
			PolicyBindingNode bindingNode = tableItem.getPolicyBindingNode();

			String bindingName = bindingNode.getPolicyBinidng().getName();

			String messageTitle = com.ibm.nex.datatools.policy.ui.utils.Messages.DataAccessPlanEditorPoliciesSection_RemovePolicy_Title;
			String messageText = MessageFormat
			        .format(
			                com.ibm.nex.datatools.policy.ui.utils.Messages.DataAccessPlanEditorPoliciesSection_RemovePolicy_Text,
			                new Object[] { bindingName });

			if (tableItem.getPrivacyInformation() != null) {
				messageTitle = Messages.PrivacyPoliciesPanel_ComplianceRemovePoliciesTitle;
				messageText = Messages.PrivacyPoliciesPanel_ComplianceRemovePoliciesMessage;
			}

			if (MessageDialog.openQuestion(Display.getCurrent()
			        .getActiveShell(), messageTitle, messageText)) {

				PolicyBinding binding = bindingNode.getPolicyBinidng();

				// The binding's page provider decides the removal; only when it returns true is
				// the item dropped from the list, the order of the plan's source bindings
				// renumbered and a removal event published.
				if (bindingNode.getEditorPageProvider().onRemovePolicy(
				        bindingNode)) {
					policies.remove(tableItem);

					ModelUIHelper.updateBindingOrder(input.getAccessPlan()
					        .getSourcePolicyBindings());

					PolicyBindingEvent policyBindingEvent = PolicyBindingEvent
					        .createRemoveEvent(input.getAccessPlan(), binding,
					                editorContext.getProductPlatform());
					DAPUIPlugin
					        .getDefault()
					        .getPolicyBindEventPublisher()
					        .firePolicyRemovedEvent(policyBindingEvent);
				}
			}
		}
		// The button state is recomputed and the section marked dirty whether or not anything was
		// removed.
		updateRemoveButton();
		setDirty(true);
	}

	@Override
	public void handleEvent(Event event) {

		// Events of any other type are ignored.
		if (!(event instanceof PolicyBindingEvent)
		        && !(event instanceof SelectionPolicyEvent))
			return;

		if (event instanceof PolicyBindingEvent) {
			PolicyBindingEvent bindingEvent = (PolicyBindingEvent) event;
			// The product platform is taken from every binding event, before the plan-name check,
			// so events for other plans still change the platform used in validation.
			editorContext.setProductPlatform(bindingEvent.getProductPlatform());

			String eventDAP = (String) bindingEvent
			        .getProperty("DataAccessPlanName");
			if (eventDAP == null || input == null
			        || input.getAccessPlan() == null
			        || !(eventDAP.equals(input.getAccessPlan().getName())))
				return;

			// A modified binding rebuilds only its own item; added and all other binding topics
			// rebuild the whole list.
			if (bindingEvent.getTopic().equals("com/ibm/nex/policy/policyBinding/Modified"))
				updatePolicy(bindingEvent.getPolicyBindingName());
			else
				updatePolicies();
			refresh();

			// Selection by name follows refresh(), which has already selected the first row, so an
			// added or modified binding ends up selected when its row passes the filter.
			if (bindingEvent.getTopic().equals("com/ibm/nex/policy/policyBinding/Added")
			        || bindingEvent.getTopic().equals(
			                "com/ibm/nex/policy/policyBinding/Modified")) {
				String bindingName = bindingEvent.getPolicyBindingName();
				selectPolicy(bindingName);
			}
		} else if (event instanceof SelectionPolicyEvent) {
			SelectionPolicyEvent selectionEvent = (SelectionPolicyEvent) event;

			// Selection events carry the plan name under a different property key than binding
			// events.
			String eventDAP = (String) selectionEvent
			        .getProperty("sourceDAPName");
			if (eventDAP == null || input == null
			        || input.getAccessPlan() == null
			        || !(eventDAP.equals(input.getAccessPlan().getName())))
				return;

			String topic = event.getTopic();

			// An entity added to the selection first gets compliant bindings created for
			// non-compliant attributes, then the list is rebuilt from the plan so the new bindings
			// appear.
			if (topic.equals("com/ibm/nex/policy/selection/entity/Added")) {
				MessageDialog.openInformation(getSection().getShell(),
				        Messages.PrivacyPoliciesPanel_Entities_RemovedMessageTitle,
				        Messages.PrivacyPoliciesPanel_Entities_RemovedMessage);
				handleSelectionAddedEvent();
				updatePolicies();
				refresh();
			} else if (topic
			        .equals("com/ibm/nex/policy/selection/entity/Removed")) {
				MessageDialog.openInformation(getSection().getShell(),
				        Messages.PrivacyPoliciesPanel_Entities_RemovedMessageTitle,
				        Messages.PrivacyPoliciesPanel_Entities_RemovedMessage);
				@SuppressWarnings("unchecked")
				List<String> removed = (List<String>) event
				        .getProperty("ChangedEntities");
				handleSelectionRemovedEvent(removed);
				updatePolicies();
				refresh();
			}
			// A changed selection removes the bindings of the changed entities first and then
			// creates bindings for non-compliant attributes, before one rebuild; the topics
			// differ, so only one of the three branches runs for an event.
			if (topic.equals("com/ibm/nex/policy/selection/changed")) {
				MessageDialog.openInformation(getSection().getShell(),
				        Messages.PrivacyPoliciesPanel_Entities_RemovedMessageTitle,
				        Messages.PrivacyPoliciesPanel_Entities_RemovedMessage);
				@SuppressWarnings("unchecked")
				List<String> removed = (List<String>) event
				        .getProperty("ChangedEntities");
				handleSelectionRemovedEvent(removed);
				handleSelectionAddedEvent();
				updatePolicies();
				refresh();
			}
		}
	}

	/**
	 * Asks the compliance service for the plan's status and calls createCompliantBindings() for
	 * each attribute returned by getNonCompliantAttributes(true); a missing service or a null
	 * status does nothing.
	 */
	private void handleSelectionAddedEvent() {
		PrivacyComplianceService service = (PrivacyComplianceService) ModelsUIPlugin.getDefault()
		        .getComplianceServiceTracker().getService();
		if (service != null) {
			ComplianceStatus status = service
			        .checkCompliance(
			                input.getAccessPlan(),
			                (com.ibm.db.models.logical.Package) input
			                        .getModel());
			if (status == null)
				return;

			List<Attribute> policyAttributes = status
			        .getNonCompliantAttributes(true);
			for (Attribute policyAttribute : policyAttributes) {
				status.createCompliantBindings(policyAttribute);
			}
		}
	}

	/**
	 * Each removed entity path is compared with the target entity path of every item, and an item
	 * whose path starts with it is removed through its page provider. For a removed path P, an
	 * item targeting P or a path below P is matched; a null list does nothing.
	 */
	private void handleSelectionRemovedEvent(List<String> removed) {

		if (removed != null) {
			for (String removedEntityPath : removed) {
				// iterate over a copy, items are removed from the list below
				for (PrivacyPolicyTableItem tableItem : new ArrayList<PrivacyPolicyTableItem>(
				        policies)) {

					PolicyBinding policyBinding = tableItem.getPrivacyPolicy();
					String itemPath = PrivacyPolicyHelper.getTargetEntityPath(
					        input.getAccessPlan(), policyBinding);
					if (!itemPath.startsWith(removedEntityPath))
						continue;

					PolicyBindingNode bindingNode = tableItem
					        .getPolicyBindingNode();

					// Only when the page provider accepts the removal are the list, the binding
					// order and listeners updated.
					if (bindingNode.getEditorPageProvider().onRemovePolicy(
					        bindingNode)) {
						policies.remove(tableItem);

						ModelUIHelper.updateBindingOrder(input.getAccessPlan()
						        .getSourcePolicyBindings());

						PolicyBindingEvent policyBindingEvent = PolicyBindingEvent
						        .createModifiedEvent(
						                input.getAccessPlan(), policyBinding
						                        .getName(), editorContext
						                        .getProductPlatform());
						DAPUIPlugin
						        .getDefault()
						        .getPolicyBindEventPublisher()
						        .firePolicyRemovedEvent(policyBindingEvent);
					}
				}
			}
		}
	}

	/**
	 * Looks the name up in the full list, then selects the matching row; an item hidden by the
	 * filter has no row, so nothing is selected.
	 */
	private void selectPolicy(String bindingName) {
		int itemIndex = findPolicyTableItem(bindingName);
		if (itemIndex != -1) {
			PrivacyPolicyTableItem item = policies.get(itemIndex);
			if (item == null)
				return;

			selectPolicy(item);
		}
	}

	/**
	 * Selects the element behind the given row in the viewer.
	 */
	private void selectPolicy(TableItem item) {
		ISelection sel = new StructuredSelection(item.getData());
		tableViewer.setSelection(sel);
	}

	private void selectPolicy(PrivacyPolicyTableItem tableItem) {
		// Scans the rows currently shown and selects the first whose element equals the item.
		for (TableItem item : tableViewer.getTable().getItems()) {
			Object data = item.getData();
			if (data instanceof PrivacyPolicyTableItem) {
				PrivacyPolicyTableItem pItem = (PrivacyPolicyTableItem) data;
				if (pItem.equals(tableItem)) {
					selectPolicy(item);
					return;
				}
			}
		}
	}

	/**
	 * Returns the index of the first item whose binding has the given name, or -1 for a null or
	 * unmatched name.
	 */
	private int findPolicyTableItem(String name) {
		if (name != null) {
			for (int i = 0; i < policies.size(); i++) {
				if (policies.get(i).getPrivacyPolicy().getName().equals(name)) {
					return i;
				}
			}
			return -1;
		}
		return -1;
	}

	/**
	 * Editor context handed to the binding nodes of this section; the data access plan always
	 * comes from the section's editor input, so the plan setters store nothing and no service
	 * access plan is offered.
	 */
	public class LocalEditorContext implements PolicyBindEditorContext {

		private PolicyBindingNode policyBindingNode;
		private String productPlatform;
		private FormToolkit toolkit;

		public LocalEditorContext() {
			RuntimeInfo runtimeInfo = RuntimePlugin.getDefault()
			        .getRuntimeInfo();

			// The platform starts as distributed only when runtime information is available, else
			// null until a binding event sets it.
			if (runtimeInfo != null) {
				productPlatform = "com.ibm.nex.ois.runtime.productplatform.distributed";
			}
		}

		public DataAccessPlan getDataAccessPlan() {
			return input.getAccessPlan();
		}

		public ServiceAccessPlan getServiceAccessPlan() {
			return null;
		}

		public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		}

		public void setServiceAccessPlan(ServiceAccessPlan svcPlan) {
		}

		public PolicyBindingNode getCurrentBindingNode() {
			return policyBindingNode;
		}

		public void setCurrentBindingNode(PolicyBindingNode node) {
			this.policyBindingNode = node;
		}

		public FormToolkit getFormToolkit() {
			return toolkit;
		}

		public void setFormToolkit(FormToolkit toolkit) {
			this.toolkit = toolkit;
		}

		public String getProductPlatform() {
			return productPlatform;
		}

		public void setProductPlatform(String productPlatform) {
			this.productPlatform = productPlatform;
		}
	}

	@Override
	public void dispose() {

		// Both registrations are null when the controls were never created, hence the checks.
		super.dispose();
		if (handlerRegistration != null) {
			handlerRegistration.unregister();
		}

		if (entityEventRegistration != null) {
			entityEventRegistration.unregister();
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only changes whose new value is a table item refresh the viewer; refresh(true) also
		// updates the labels of existing rows.
		if (!(event.getNewValue() instanceof PrivacyPolicyTableItem))
			return;
		if (tableViewer != null && !tableViewer.getTable().isDisposed())
			tableViewer.refresh(true);

	}

	/**
	 * When the table gains focus with rows but no selection, the first shown element is selected
	 * and revealed, which in turn fires the selection listener that updates the remove button.
	 */
	public void focusGained(FocusEvent event) {
		if (event.getSource() == tableViewer.getControl()
		        && tableViewer.getTable().getItemCount() > 0
		        && (tableViewer.getSelection() == null || tableViewer
		                .getSelection().isEmpty())) {
			tableViewer.setSelection(new StructuredSelection(tableViewer
			        .getElementAt(0)), true);
		}
	}

	public void focusLost(FocusEvent e) {
		// Do nothing
	}
}
