package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyWizardPageDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.JavaCollectionType;
import com.ibm.nex.model.policy.JavaListType;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.PropertyType;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;

public abstract class AbstractPolicyBindPageProvider implements
		PolicyBindPageProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private boolean hasPages = true;
	private String policyId;
	private PolicyBindWizardContext policyBindWizardContext;
	private List<PolicyBindPage> pages = new ArrayList<PolicyBindPage>();
	
	public static final String MASK_ENTITY_ITEM_NAME = "com.ibm.nex.datatools.policy.ui.editors.wizards.maskEntity"; //$NON-NLS-1$
	
	/**
	 * Create a new instance of the page provider.
	 */
	public AbstractPolicyBindPageProvider() {
	}
	
	/**
	 * Create a new instance of the page provider.
	 * 
	 * @param policyId The policy identifier of the policy that the provider will create binding pages for.
	 */
	public AbstractPolicyBindPageProvider(String policyId) {
		this.policyId = policyId;
	}
	
	/**
	 * Create a page name to use by this provider.
	 * 
	 * @param pageNumber the page number.
	 */
	public String getPageName(int pageNumber) {
		return getPageName(policyId, pageNumber);
	}
	
	/**
	 * Create a page name for the policy identifier of the page number.
	 * 
	 * @param passedPolicyId - The policy identifier of the policy associated with the page.
	 * @param pageNumber - The page number.
	 *
	 */
	public static String getPageName(String passedPolicyId, int pageNumber) {
		// Page names take the form policyId_pageNumber, e.g. "p1" and 2 give "p1_2".
		return String.format("%s_%s", passedPolicyId, pageNumber); //$NON-NLS-1$
	}

	/**
	 * Create an instance of the policy bind page with the specified wizard page id.
	 * 
	 * @param wizardPageExtensionId the wizard page extension id.
	 * @param pageNumber The page number.
	 */
	public PolicyBindPage createPolicyWizardPage(String wizardPageExtensionId, int pageNumber) {		
		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
		PolicyWizardPageDescriptor policyWizardPage = policyUIInfo.getPolicyWizardPage(wizardPageExtensionId);

		// An unregistered extension id is an error rather than a page without a title or message.
		if (policyWizardPage == null) {
			throw new IllegalStateException(new StringBuilder("No page registered for ID ")
					.append(wizardPageExtensionId).toString());
		}

		String title = policyWizardPage.getTitle();

		GenericPolicyWizardPage page = new GenericPolicyWizardPage(getPageName(pageNumber), 
				title, null);
		page.setMessage(policyWizardPage.getMessage());
		page.setPageId(wizardPageExtensionId);

		return page;
	}

	/**
	 * Creates a policy binding model object from the wizard context.
	 * 
	 * @param position the location in the list of bindings.
	 * @param policyBindWizardContext the wizard context.
	 * @return the policy binding object.
	 * @throws CoreException
	 */
	public PolicyBinding createPolicyBinding(int position, PolicyBindWizardContext policyBindWizardContext)
			throws CoreException {
		PolicyBinding policyBinding = PolicyFactory.eINSTANCE
				.createPolicyBinding();
		policyBinding.setName(policyBindWizardContext.getBindingName());
		policyBinding.setLabel(policyBindWizardContext.getBindingName());
		policyBinding.setBindingOrder(position);

		Policy policy = PolicyModelHelper.createPolicy(getPolicyId());
		policyBinding.setPolicy(policy);

		// Add the desired property values to the input properties.
		policyBinding.getPolicyTargets().add(policyBindWizardContext.getSelectedItem());
		
		PolicyProperty inputEntity = PolicyModelHelper.getInputProperty(policy,
				"com.ibm.nex.core.models.policy.inputEntity"); //$NON-NLS-1$
		if (inputEntity != null) {
			inputEntity.setBinding(PolicyModelHelper.createPropertyBinding(
					PropertyBindingType.RECORD_PATH, policyBindWizardContext.getSelectedItem()));
		}

		PolicyProperty outputEntity = PolicyModelHelper.getInputProperty(policy,
		"com.ibm.nex.core.models.policy.outputEntity"); //$NON-NLS-1$
		if (outputEntity != null) {
			outputEntity.setBinding(PolicyModelHelper.createPropertyBinding(
					PropertyBindingType.RECORD_PATH, policyBindWizardContext.getSelectedItem()));
		}

		// If the context provides one, then utilize an additional data item in the policy bindings
		String optionalDataItem = policyBindWizardContext.getOptionalDataItem();
		// The input data entity property is looked up without a null check, so an optional data
		// item requires the policy to declare it.
		if (optionalDataItem != null && ! optionalDataItem.isEmpty()) {
			PolicyProperty dataEntity = PolicyModelHelper.getInputProperty(policy,
			"com.ibm.nex.core.models.policy.inputDataEntity"); //$NON-NLS-1$
			
			dataEntity.setBinding(PolicyModelHelper.createPropertyBinding(
					PropertyBindingType.RECORD_PATH, optionalDataItem));
			
		}

		// If the policy has value preservation flags, then add them
		//     as properties.
		policyBindWizardContext.isRandomMaskPolicy();
		Map<String, PreserveFlags> valuePreservationOptions = policyBindWizardContext.getValuePreservationFlags();
		
		// Explicit preservation flags are encoded per attribute into a literal map binding; when
		// none are given the defaults are applied instead.
		if (valuePreservationOptions != null && ! valuePreservationOptions.isEmpty()) {
			PolicyProperty preservationOptionsProperty = PolicyModelHelper.getInputProperty(policy,
					"com.ibm.nex.core.models.policy.valuePreservationOptions"); //$NON-NLS-1$
			if (preservationOptionsProperty != null) {
				List<Entry<String, String>> encodedPreservationOptionsList = 
						new ArrayList<Entry<String, String>>(valuePreservationOptions.size());

				for (Entry<String, PreserveFlags> entry : valuePreservationOptions.entrySet()) {
					encodedPreservationOptionsList.add(
							new SimpleEntry<String, String>(
									entry.getKey(), entry.getValue().getPolicyBindingString()));
				}
						
				preservationOptionsProperty.setBinding(
						PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, encodedPreservationOptionsList));
				// Returning here skips nothing; both paths return the same binding.
				return policyBinding;
			}
		} else {
			addDefaultValuePreservation(policyBinding);
		}

		return policyBinding;
	}

	/**
	 * Add the default value preservation flags for the policy binding.
	 * 
	 * @param policyBinding the existing policy binding.
	 */
	protected void addDefaultValuePreservation(PolicyBinding policyBinding) {
		// Does nothing when the policy has no preservation property or it is already bound, so
		// explicit flags are never overwritten.
		PolicyProperty preservationOptionsProperty = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.valuePreservationOptions"); //$NON-NLS-1$
		if (preservationOptionsProperty == null) {
			return;
		}

		// Has any value preservation been set yet?
		Object existingProperty = preservationOptionsProperty.getBinding();
		if (existingProperty != null) {
			return;
		}

		// This relies on the provider context already being set, as its selected item and access
		// plan are read below.
		int value = getDefaultValuePreservation();

		List<String> attributes = new ArrayList<String>();
		// Single-value policies use only the selected item; multi-value policies use all mapped
		// attributes, falling back to the selected item when none are mapped.
		if (! PrivacyPolicyHelper.isMultiValuePolicy(policyBinding)) {
			attributes.add(policyBindWizardContext.getSelectedItem());
		} else {
			Set<String> mappedAttributes = 
					PrivacyPolicyHelper.getMappedAttributes(policyBindWizardContext.getAccessPlan(), 
							policyBinding);
			
			if (mappedAttributes != null &&
					! mappedAttributes.isEmpty()) {
				// If a hash set, then add all the mapped attributes
				attributes.addAll(mappedAttributes);
			} else {
				// Add default selected item...
				attributes.add(policyBindWizardContext.getSelectedItem());
			}
		}

		// If we can't grab an attribute, then don't add
		if (attributes.size() < 1) {
			return;
		}
			
		List<Entry<String, String>> encodedPreservationOptionsList = 
				new ArrayList<Entry<String, String>>(attributes.size());

		PreserveFlags preserveFlags = null;

		// Apply defaults to all attributes in mapped attributes...
		for (String attribute : attributes) {
			preserveFlags = new PreserveFlags(attribute, value);
			
			encodedPreservationOptionsList.add(
					new SimpleEntry<String, String>(
							attribute, preserveFlags.getPolicyBindingString()));
		}

		preservationOptionsProperty.setBinding(
				PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, encodedPreservationOptionsList));
	}

	/**
	 * Return the default value preservation flags for the provider.
	 * 
	 * @see PreserveFlags
	 * 
	 * @return the default value preservation flags.
	 */
	private int getDefaultValuePreservation() {
		// Sets bits 1, 2, 4 and 8, giving 15; see PreserveFlags for their meaning.
		int option = 1;
		option |= 2;
		option |= 8;
		option |= 4;
		
		return option;
	}

	/**
	 * Creates a minimally configured policy binding that does not include property bindings.
	 * This method can be used by wizard pages to minimally up a binding when it is first
	 * created or as a default binding when the binding name, etc. values are not known.
	 * 
	 * @param position the location in the list of bindings.
	 * @param bindingName the binding name.
	 * @param policyId the associated policy identifier.
	 * @return the PolicyBinding object.
	 * @throws CoreException
	 */
	public PolicyBinding createMinimalistPolicyBinding(int position, String bindingName, String policyId)
			throws CoreException {
		PolicyBinding policyBinding = PolicyFactory.eINSTANCE
				.createPolicyBinding();
		policyBinding.setName(bindingName);
		policyBinding.setBindingOrder(position);

		Policy policy = PolicyModelHelper.createPolicy(policyId);
		policyBinding.setPolicy(policy);

		return policyBinding;
	}

	/**
	 * Get the policy identifier
	 * 
	 * @return the policyId
	 */
	public String getPolicyId() {
		return policyId;
	}

	/**
	 * Set the policy identifier
	 * 
	 * @param policyId the policyId to set
	 */
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public List<PolicyBindPage> getPages() {
		return pages;
	}

	public boolean isHasPages() {
		return hasPages;
	}

	public void setHasPages(boolean hasPages) {
		this.hasPages = hasPages;
	}
	
	public PolicyBindWizardContext getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	public void setPolicyBindWizardContext(PolicyBindWizardContext policyBindWizardContext) {
		this.policyBindWizardContext = policyBindWizardContext;
		
		// A non-null context also replaces the policy id with that of the context's policy.
		if (policyBindWizardContext != null) {
			setPolicyId(policyBindWizardContext.getPolicy().getId());
		}
	}
	
	/**
	 * Initialize the Policy Bind Wizard Context with the selected data and policy.
	 * 
	 * @param dataAccessPlan The data access plan.
	 * @param attribute The attribute to which the policy applies.
	 */
	protected void initializePolicyBindWizardContext(DataAccessPlan dataAccessPlan, Attribute attribute) {
		// A new context is created each time, replacing any one set earlier.
		policyBindWizardContext = new PolicyBindWizardContextImpl();
		policyBindWizardContext.setAccessPlan(dataAccessPlan);
		policyBindWizardContext.setRandomMaskPolicy(false);
		policyBindWizardContext.setBindingName(
				PrivacyPolicyHelper.makePolicyName(attribute.getEntity().getName(), dataAccessPlan));

		// Exactly one attribute is selected after this.
		policyBindWizardContext.getSelectedAttributes().clear();
		policyBindWizardContext.getSelectedAttributes().add(attribute);
		
		String itemPath = ModelUIHelper.getSQLObjectPath(attribute);
		policyBindWizardContext.setSelectedItem(itemPath);
		
		// Also add the selected entity to the policy bind wizard context		
		Entity entity = attribute.getEntity();
		policyBindWizardContext.getValueMap().put(MASK_ENTITY_ITEM_NAME, entity);
		
		// Create the correct policy for the provider.
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		policyBindWizardContext.setPolicy(policyInfo.getPolicyById(getPolicyId()));
	}
	
	/**
	 * Add default policy bindings to the selected data access plan using the selected attribute.
	 * 
	 * @param dataAccessPlan the selected data access plan.
	 * @param attribute The attribute to which the policy applies.
	 * @throws CoreException
	 */
	public void addDefaultPolicyBindings(DataAccessPlan dataAccessPlan, Attribute attribute) throws CoreException {
		addDefaultPolicyBindings(dataAccessPlan, attribute, null);
	}
	
	/**
	 * Add default policy bindings to the selected data access plan using the selected attribute and properties values.
	 * 
	 * @param dataAccessPlan the selected data access plan.
	 * @param attribute The attribute to which the policy applies.
	 * @param propertyValues the property name value pairs for property bindings existing on the policy.
	 * @throws CoreException
	 */
	public void addDefaultPolicyBindings(DataAccessPlan dataAccessPlan, Attribute attribute, HashMap<String, String> propertyValues) throws CoreException {
		
		// The context must be initialized first, since createPolicyBinding and the defaults read
		// its selected item and access plan.
		initializePolicyBindWizardContext(dataAccessPlan, attribute);

		// Create the policy binding
		PolicyBinding policyBinding = createPolicyBinding(dataAccessPlan.getSourcePolicyBindings().size(),
				policyBindWizardContext);
		
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		List<PolicyPropertyDescriptor> inputDescriptors = policyInfo.getPolicyInputDescriptors(policyInfo.getPolicyById(getPolicyId()));
		
		// Add the default property values to the input properties.
		for (PolicyPropertyDescriptor descriptor : inputDescriptors) {
			Object defaultValue = descriptor.getDefaultPropertyValue();
			if (defaultValue == null) {
				continue;
			}
			
			PolicyProperty property = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), descriptor.getId());
			if (property == null) {
				continue;
			}
			
			createPropertyBinding(policyBinding, property, descriptor.getDefaultPropertyValue());
		}

		// Defaults run after descriptor defaults so a preservation value set from a descriptor is
		// kept.
		addDefaultValuePreservation(policyBinding);

		// Add the supplied property values to the binding if supplied
		if (propertyValues != null &&
			! propertyValues.isEmpty()) {
			Iterator<String> properties = propertyValues.keySet().iterator();
			
			while (properties.hasNext()) {
				String propertyKey = properties.next();
				String propertyValue = propertyValues.get(propertyKey);
				
				PolicyProperty bindingProperty = 
					PolicyModelHelper.getInputProperty(policyBinding.getPolicy(),	propertyKey);
				
				if (bindingProperty == null) {
					bindingProperty = PolicyModelHelper.getOutputProperty(policyBinding.getPolicy(), propertyKey);
				}
				
				if (bindingProperty == null) {
					continue;
				}
				
				createPropertyBinding(policyBinding, bindingProperty, propertyValue);
			}
		}
		
		// The binding is added to the plan only after it is fully built.
		dataAccessPlan.getSourcePolicyBindings().add(policyBinding);
	}
	
	/**
	 * Create the proper Binding for the property consisting of the provided value.
	 * 
	 * @param binding The binding on which to add the property binding for the specified property.
	 * @param bindingProperty The property for which the binding is applied.
	 * @param value The value to include into the binding.
	 */
	protected void createPropertyBinding(PolicyBinding binding, PolicyProperty bindingProperty, String value) {
		if (bindingProperty == null) {
			return;
		}
		
		// Since this is used to set default values, the binding type is determined from the property type.
		PropertyType propertyType = bindingProperty.getPropertyType();
		
		// Initialize the binding type
		PropertyBindingType propertyBindingType = PropertyBindingType.LITERAL;
		// Property type value 1 binds to a record path; all other types bind as literals.
		if (propertyType.getValue() == 1) {
			// For this property type, default to field (record) path
			propertyBindingType = PropertyBindingType.RECORD_PATH;
		}

		// Handle the default values by data type...
		BaseJavaType type = bindingProperty.getJavaType();
		// Non-collection types get a single value binding; list types get a one-element list;
		// other collection types are left unbound.
		if (! (type instanceof JavaCollectionType)) {
			bindingProperty.setBinding(
					PolicyModelHelper.createPropertyBinding(propertyBindingType, value, value));
		} else {
			// Handle list types
			if (type instanceof JavaListType) {
				List<String> values = new ArrayList<String>(1);
				values.add(value);
				
				bindingProperty.setBinding(
						PolicyModelHelper.createListPropertyBinding(
								propertyBindingType, values, values));
			}
		}
	}
}
