/*
 * Reads contributions from the Eclipse extension registry for policy categories, policy groups, UI
 * providers, wizard pages, property selectors and data store capabilities, and indexes them into
 * maps held by one instance. The constructor loads them in a fixed order because provider entries
 * link policies to category and group ids that the first two loaders resolve. Query methods answer
 * from those maps, and the wizard and refresh lookups reload the providers first. Platform-aware
 * queries filter the group and category policy lists. A policy is kept when the runtime's policy
 * map manager knows it, or its equivalent id, for some product version of that platform.
 */
package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.models.svc.DataStoreCapabilitiesDescriptor;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.PolicyType;
import com.ibm.nex.ois.runtime.ProductPlatform;
import com.ibm.nex.ois.runtime.ProductVersion;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;

public class PolicyUIInfo {

	public final static String COPYRIGHT="\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Product version id passed as the source side when getPlatformPolicies asks the runtime for a
	 * policy's equivalent id in another version; it is public and non-final, so assigning it
	 * changes all later filtering.
	 */
	public static String SOA_PRODUCT_VERSION = "com.ibm.nex.ois.runtime.productversion.soa.2.1.0"; //$NON-NLS-1$
	
	/**
	 * Policy to the provider descriptors that reference it, in extension order;
	 * loadPolicyUIProviders clears and rebuilds it, adding one descriptor per policyRef.
	 */
	private Map<Policy, List<PolicyUIProviderDescriptor>> uiProviders;
	/**
	 * Wizard page id to page descriptor; filled by loadPolicyWizardPages and never cleared, so a
	 * duplicate id keeps the last page read.
	 */
	private Map<String, PolicyWizardPageDescriptor> wizardPages;
	/**
	 * Selector id to selector descriptor; filled by loadPolicyPropertySelectors and likewise never
	 * cleared.
	 */
	private Map<String, PropertySelectorDescriptor> propertySelectors;
	/**
	 * Keyed by the dataStoreType attribute rather than the contribution id, so two contributions
	 * for one type leave only the later one.
	 */
	private Map<String, DataStoreCapabilitiesDescriptor> dataStoreCapabilities;
	/**
	 * Policy kind id to the category descriptors declared for it; a category naming several kinds
	 * appears once per kind, each time as a distinct descriptor.
	 */
	private Map<String, List<PolicyCategoryDescriptor>> policyKindCategoryMap;
	/**
	 * Category to the groups whose first child is a policyCategoryReference to it; built in the
	 * second pass of loadPolicyGroups.
	 */
	private Map<PolicyCategoryDescriptor, List<PolicyGroupDescriptor>> policyCategoryGroupMap;
	/**
	 * Category to the policies placed in it by a provider's policyCategoryRef child; cleared and
	 * refilled together with uiProviders.
	 */
	private Map<PolicyCategoryDescriptor, List<Policy>> policyCategoryPolicyMap;
	/**
	 * Parent group to child groups, built from groups whose first child is not a category
	 * reference.
	 */
	private Map<PolicyGroupDescriptor, List<PolicyGroupDescriptor>> policyGroupGroupMap;
	/**
	 * Group to the policies placed in it by a provider's policyGroupRef child; cleared and
	 * refilled together with uiProviders.
	 */
	private Map<PolicyGroupDescriptor, List<Policy>> policyGroupPolicyMap;
	/**
	 * Category id to descriptor; when a category lists several kinds, the descriptor made for the
	 * last kind is the one kept here.
	 */
	private Map<String, PolicyCategoryDescriptor> policyCategoryIds;
	/**
	 * Group id to descriptor; only groups declaring at least one child element are present.
	 */
	private Map<String, PolicyGroupDescriptor> policyGroupIds;
	/**
	 * Policy id to either a PolicyGroupDescriptor or a PolicyCategoryDescriptor, so readers must
	 * test the type; a later provider placing the same policy id overwrites the earlier entry.
	 */
	private Map<String, Object> policyPolicyGroupOrCategoryMap;


	/**
	 * Every map is created before load() runs because the loaders clear and fill them in place; a
	 * CoreException from any loader aborts construction.
	 */
	public PolicyUIInfo() throws CoreException {
		uiProviders = new HashMap<Policy, List<PolicyUIProviderDescriptor>>();
		wizardPages = new HashMap<String, PolicyWizardPageDescriptor>();
		propertySelectors = new HashMap<String, PropertySelectorDescriptor>();
		dataStoreCapabilities = new HashMap<String, DataStoreCapabilitiesDescriptor>();
		policyKindCategoryMap = new HashMap<String, List<PolicyCategoryDescriptor>>();
		policyCategoryGroupMap = new HashMap<PolicyCategoryDescriptor, List<PolicyGroupDescriptor>>();
		policyCategoryPolicyMap = new HashMap<PolicyCategoryDescriptor, List<Policy>>();
		policyGroupGroupMap = new HashMap<PolicyGroupDescriptor, List<PolicyGroupDescriptor>>();
		policyGroupPolicyMap = new HashMap<PolicyGroupDescriptor, List<Policy>>();
		policyCategoryIds = new HashMap<String, PolicyCategoryDescriptor>();
		policyGroupIds = new HashMap<String, PolicyGroupDescriptor>();
		policyPolicyGroupOrCategoryMap = new HashMap<String, Object>();
		load();
	}

	/**
	 * Load the policy wizard information.
	 * 
	 * @throws CoreException
	 */
	private void load() throws CoreException {
		// Categories load first and groups second because loadPolicyGroups links groups through
		// policyCategoryIds and loadPolicyUIProviders resolves both category and group ids;
		// running providers earlier would log every category or group reference as unlocatable and
		// leave the placement maps empty.
		loadPolicyCategories();
		loadPolicyGroups();
		loadPolicyUIProviders();
		// The remaining three loaders read none of the maps filled by the others, so their
		// relative order does not matter.
		loadPolicyWizardPages();
		loadPolicyPropertySelectors();
		loadDataStoreCapabilities();
	}

	/**
	 * Get a policy wizard page descriptor by id.
	 * 
	 * @param pageId
	 * @return
	 */
	public PolicyWizardPageDescriptor getPolicyWizardPage(String pageId) {
		// Returns null for an unknown id; a page is present even when all its propertyGroup
		// elements were rejected, and then its group list is empty.
		return wizardPages.get(pageId);
	}


	/**
	 * Get a list of policies that have wizards.
	 * 
	 * @return
	 */
	public List<Policy> getPoliciesWithWizards(PolicyType policyType) {
		if (policyType == null) {
			throw new IllegalArgumentException("The argument 'policyType' is null"); //$NON-NLS-1$
		}

		try {
			// Providers are reloaded on every call, so the result reflects the registry's current
			// contributions; a failure is only logged and the method continues with whatever
			// uiProviders holds, which is the previous content when the failure came from the
			// checks that run before the clear.
			loadPolicyUIProviders();
		} catch (CoreException e) {
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
		}

		List<Policy> policies = new ArrayList<Policy>();
		// Candidates are the policies of this type that have properties, as reported by the core
		// policy info; only those with at least one provider descriptor are kept, in candidate
		// order.
		List<Policy> candidatePolicies = CorePolicyPlugin.getDefault().getPolicyInfo().getPoliciesWithProperties(policyType);
		for (Policy policy : candidatePolicies) {
			List<PolicyUIProviderDescriptor> wizardDescriptors = getPolicyUIDescriptors(policy);
			if (wizardDescriptors != null && !wizardDescriptors.isEmpty()) {
				policies.add(policy);
			}
		}

		return policies;
	}

	/**
	 * Get a list of policy wizard descriptors by policy id. 
	 * 
	 * @param policyId
	 * @return
	 * @throws CoreException
	 */
	public List<PolicyUIProviderDescriptor> getPolicyUIDescriptors(String policyId) throws CoreException {

		// Linear scan by id, used when a Policy object is not itself a key; the first match in
		// HashMap iteration order is returned, and null means no provider names that id.
		Set<Map.Entry<Policy, List<PolicyUIProviderDescriptor>>> entries = uiProviders.entrySet();
		for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
			Map.Entry<Policy,List<PolicyUIProviderDescriptor>> entry = (Map.Entry<Policy, List<PolicyUIProviderDescriptor>>) iterator.next();
			if (entry.getKey().getId().equals(policyId)) {
				return entry.getValue();
			}
		}

		return null;
	}

	/**
	 * Get the wizard descriptors supported by a given policy.
	 * 
	 * @param policy    The policy
	 * @return A list of PolicyUIProviderDescriptor instances.
	 */
	public List<PolicyUIProviderDescriptor> getPolicyUIDescriptors(Policy policy) {
		// Direct key lookup first; on a miss the id scan finds a list stored under another Policy
		// object with the same id. Null comes back when neither finds one, and a found list is the
		// stored one, not a copy.
		List<PolicyUIProviderDescriptor> descriptors = uiProviders.get(policy);
		if (descriptors == null) {
			try {
				descriptors = getPolicyUIDescriptors(policy.getId());
			} catch (CoreException e) {
				// Ignore
			}
		}

		return descriptors;
	}

	/**
	 * Get a list of the policy wizard descriptors by policy.
	 * 
	 * @param refresh
	 * @param policy
	 * @return
	 */
	public List<PolicyUIProviderDescriptor> getPolicyUIDescriptors(Policy policy, boolean refresh) {
		// With refresh true the providers and the category and group placement maps are rebuilt
		// from the registry before the lookup; a load failure is only logged, so the lookup still
		// runs against the current maps.
		if (refresh) {
			try {
				loadPolicyUIProviders();
			} catch (CoreException e) {
				DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
			}
		}

		return getPolicyUIDescriptors(policy);
	}

	/**
	 * Get a property selector by id. 
	 * 
	 * @param selectorId
	 * @return
	 */
	public PropertySelectorDescriptor getPropertySelector(String selectorId) {
		// Null for an unknown selector id.
		return propertySelectors.get(selectorId);
	}

	/**
	 * Get a policy property descriptor based on property reference.
	 * 
	 * @param propertyReference
	 * @return
	 * @throws CoreException
	 */
	public PolicyPropertyDescriptor getPolicyPropertyDescriptor(PropertyReference propertyReference) throws CoreException {
		// Resolves the reference string through the core policy info, the same lookup
		// loadPolicyWizardPages used when it built the PropertyReference.
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		return policyInfo.getPolicyPropertyDescriptor(propertyReference.getReference());
	}

	/**
	 * Load the policy property selectors.
	 * 
	 * @throws CoreException
	 */
	private void loadPolicyPropertySelectors() throws CoreException {
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();

		if (runtimeInfo == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
		}

		IExtensionPoint extensionPoint = getPolicyPropertySelectorExtensionPoint();
		if (extensionPoint == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'PolicyPropertySelector' extension point!!")); //$NON-NLS-1$
		}

		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] elements = extension.getConfigurationElements();
			for (IConfigurationElement element : elements) {
				if (element.getName().equals("policyPropertySelector")) { //$NON-NLS-1$
					String selectorId = element.getAttribute("id"); //$NON-NLS-1$
					String title = element.getAttribute("title"); //$NON-NLS-1$
					String message = element.getAttribute("message"); //$NON-NLS-1$

					// The selector is registered before its values are checked, so one with no
					// propertyValue children is still returned by getPropertySelector, with no
					// values added to it.
					PropertySelectorDescriptor propertySelectorDescriptor = new PropertySelectorDescriptor(selectorId, title, message);
					propertySelectors.put(selectorId, propertySelectorDescriptor);

					String defaultPropertyValueId = element.getAttribute("defaultPropertyValueRef"); //$NON-NLS-1$
					propertySelectorDescriptor.setDefaultPropertyValueId(defaultPropertyValueId);

					String msg = null;
					IConfigurationElement[] propertyValues = element.getChildren("propertyValue"); //$NON-NLS-1$
					if (propertyValues.length == 0) {
						msg = MessageFormat.format(
								"Missing 'propertyValue' element for {0}. Ignoring the policy property selector!!",   //$NON-NLS-1$
								new Object[] { selectorId });
						CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
						continue;
					}

					// A value without an id is skipped on its own; the selector and its remaining
					// values are kept.
					for (IConfigurationElement propertyValue : propertyValues) {
						String propertyValueId = propertyValue.getAttribute("id"); //$NON-NLS-1$
						if (propertyValueId == null) {
							msg = MessageFormat.format(
									"Null 'id' attribute on propertyValue element for {0}. Ignoring the policy property selector!!",  //$NON-NLS-1$
									new Object[] { selectorId });
							CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
							continue;
						}

						String value = propertyValue.getAttribute("value"); //$NON-NLS-1$

						// Both maps are keyed by the value id: one keeps the value attribute, the
						// other the runtime value.
						propertySelectorDescriptor.getPropertyValueMap().put(propertyValueId, value);
						
						String runtimeValue = propertyValue.getAttribute("runtimeValue"); //$NON-NLS-1$
						// For a propertyValue with id a, value X and no runtimeValue, both maps
						// map a to X; an empty runtimeValue is handled the same way as a missing
						// one.
						if (runtimeValue == null || runtimeValue.isEmpty()) {
							// If no runtime value was specified, use the value attribute as the value 
							// found in the policy file.
							runtimeValue = value;
						}
						
						propertySelectorDescriptor.getPropertyRuntimeValueMap().put(propertyValueId, runtimeValue);
					}
				}
			}
		}

	}

	/**
	 * Load the policy UI providers. 
	 * 
	 * @throws CoreException
	 */
	private void loadPolicyUIProviders() throws CoreException {
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();

		if (runtimeInfo == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
		}

		IExtensionPoint extensionPoint = getPolicyUIProviderExtensionPoint();
		if (extensionPoint == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'PolicyUIProvider' extension point!!")); //$NON-NLS-1$
		}

		IExtension[] extensions = extensionPoint.getExtensions();
		// The clear comes only after RuntimeInfo and the extension point are found, so a failure
		// in either leaves the previous providers and placement lists in place; categories and
		// groups themselves are not touched here.
		uiProviders.clear();
		
		policyCategoryPolicyMap.clear();
		policyGroupPolicyMap.clear();
		policyPolicyGroupOrCategoryMap.clear(); 
		
		for (IExtension extension : extensions) {
			IConfigurationElement[] elements = extension.getConfigurationElements();
			for (IConfigurationElement element : elements) {
				if (element.getName().equals("policyUIProvider")) { //$NON-NLS-1$
					String actionId = element.getAttribute("id"); //$NON-NLS-1$
					String actionLabel = element.getAttribute("label"); //$NON-NLS-1$
					String actionDescription = element.getAttribute("description"); //$NON-NLS-1$

					String msg = null;
					IConfigurationElement[] policyRefs = element.getChildren("policyRef"); //$NON-NLS-1$
					// A provider without any policyRef child is dropped entirely after a warning.
					if (policyRefs.length == 0) {
						msg = MessageFormat.format(
								"Missing 'policyRef' element for {0}. Ignoring the policy UI provider!!",   //$NON-NLS-1$
								new Object[] { actionId });
						CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
						continue;
					}

					// Each policyRef gets its own descriptor sharing the provider's id, label,
					// description and configuration element; a provider naming policies X and Y
					// yields one descriptor under X and another under Y.
					for (IConfigurationElement policyRef : policyRefs) {
						String policyId = policyRef.getAttribute("ref"); //$NON-NLS-1$
						// A missing ref or a policy id the runtime does not know skips only that
						// reference; the provider's other references are still processed.
						if (policyId == null) {
							msg = MessageFormat.format(
									"Null 'ref' attribute on policyRef element for {0}. Ignoring the policy UI provider!!",   //$NON-NLS-1$
									new Object[] { actionId });
							CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
							continue;
						}

						Policy policy = runtimeInfo.getPolicyById(policyId);
						if (policy == null) {
							msg = MessageFormat.format(
									"Unable to locate policy {0}. Ignoring the policy UI provider {1}!!",   //$NON-NLS-1$
									new Object[] { policyId, actionId });
							CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
							continue;
						}

						// Descriptors accumulate per policy across providers, so two providers
						// naming the same policy leave a two-element list in extension order; the
						// put below re-stores the same list when it already existed.
						List<PolicyUIProviderDescriptor> descriptors = uiProviders.get(policy);
						if (descriptors == null) {
							descriptors = new ArrayList<PolicyUIProviderDescriptor>();
						}
						PolicyUIProviderDescriptor descriptor = new PolicyUIProviderDescriptor(actionId, actionLabel, actionDescription, policy);
						descriptor.setConfigurationElement(element);
						descriptors.add(descriptor);

						uiProviders.put(policy, descriptors);

						// Check policy category or group element associated to the current policy
						IConfigurationElement[] elms = policyRef.getChildren();
						// Only the first child of the policyRef is read, and its name chooses a
						// group or a category link; any other name adds no link. An unresolved id
						// logs a warning but does not remove the descriptor already added above.
						if (elms != null && elms.length > 0)
						{
							IConfigurationElement policyRefElm = elms[0];
							String policyId2 = policyRefElm.getAttribute("ref");
							if(policyRefElm.getName().equals("policyGroupRef")){
								// policy group
								PolicyGroupDescriptor groupDescriptor = this.policyGroupIds.get(policyId2);
								if(groupDescriptor == null){
									msg = MessageFormat.format(
											"Unable to locate policy group {0}. Ignoring the policy UI provider {1}!!",   //$NON-NLS-1$
											new Object[] { policyId2, actionId });
									CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));									
								}
								else{
									List<Policy>  policyies = null;
									// The list is created and stored on first use for this group,
									// then shared by later policies placed in it.
									if(this.policyGroupPolicyMap.containsKey(groupDescriptor)){
										policyies = this.policyGroupPolicyMap.get(groupDescriptor);
									}
									else{
										policyies = new ArrayList<Policy>();
										this.policyGroupPolicyMap.put(groupDescriptor, policyies);
									}
									policyies.add(policy);

									// Records the group as the policy's placement; a later group
									// or category reference for the same policy id replaces it.
									this.policyPolicyGroupOrCategoryMap.put(policyId, groupDescriptor);
								}
							}
							else if(policyRefElm.getName().equals("policyCategoryRef")){
								// policy category
								PolicyCategoryDescriptor categoryDescriptor = this.policyCategoryIds.get(policyId2);
								if(categoryDescriptor == null){
									msg = MessageFormat.format(
											"Unable to locate policy category {0}. Ignoring the policy UI provider {1}!!",   //$NON-NLS-1$
											new Object[] { policyId2, actionId });
									CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));									
								}
								else{
									List<Policy>  policyies = null;
									if(this.policyCategoryPolicyMap.containsKey(categoryDescriptor)){
										policyies = this.policyCategoryPolicyMap.get(categoryDescriptor);
									}
									else{
										policyies = new ArrayList<Policy>();
										this.policyCategoryPolicyMap.put(categoryDescriptor, policyies);
									}
									policyies.add(policy);

									// Same overwrite rule as for groups: the last placement read
									// for a policy id is the one kept.
									this.policyPolicyGroupOrCategoryMap.put(policyId, categoryDescriptor);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Load the wizard pages.
	 * 
	 * @throws CoreException
	 */
	private void loadPolicyWizardPages() throws CoreException {
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();

		if (runtimeInfo == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'RuntimeInfo'!!")); //$NON-NLS-1$
		}

		IExtensionPoint extensionPoint = getPolicyWizardPageExtensionPoint();
		if (extensionPoint == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'PolicyWizardPage' extension point!!")); //$NON-NLS-1$
		}

		// wizardPages is never cleared; a second run would overwrite pages by id and keep any that
		// are no longer contributed.
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] elements = extension.getConfigurationElements();
			for (IConfigurationElement element : elements) {
				if (element.getName().equals("policyWizardPage")) { //$NON-NLS-1$
					String wizardId = element.getAttribute("id"); //$NON-NLS-1$
					String title = element.getAttribute("title"); //$NON-NLS-1$
					String message = element.getAttribute("message"); //$NON-NLS-1$
					String msg = null;

					PolicyWizardPageDescriptor policyWizardPageDescriptor = new PolicyWizardPageDescriptor(wizardId, title, message);
					policyWizardPageDescriptor.setTitle(title);
					policyWizardPageDescriptor.setMessage(message);
					// The page is registered before its groups are checked, so a page whose groups
					// are all rejected still resolves by id with an empty group list.
					wizardPages.put(wizardId, policyWizardPageDescriptor);

					IConfigurationElement[] propertyGroups = element.getChildren("propertyGroup"); //$NON-NLS-1$
					if (propertyGroups.length == 0) {
						msg = MessageFormat.format(
								"Missing 'propertyGroup' element for {0}. Ignoring the policy wizard page!!",     //$NON-NLS-1$
								new Object[] { wizardId });
						CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
						continue;
					}

					for (IConfigurationElement propertyGroup : propertyGroups) {
						String groupId = propertyGroup.getAttribute("id"); //$NON-NLS-1$
						// A group without an id, or below without any propertyRef child, is
						// skipped on its own; the page and its other groups stay.
						if (groupId == null) {
							msg = MessageFormat.format(
									"Null 'id' attribute on propertyGroup element for {0}. Ignoring the policy wizard page!!",    //$NON-NLS-1$
									new Object[] { wizardId });
							CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
							continue;
						}

						String groupLabel = propertyGroup.getAttribute("label"); //$NON-NLS-1$
						
						String groupActiveProperty = propertyGroup.getAttribute("groupActivtorPropertyRef"); //$NON-NLS-1$
						IConfigurationElement[] propertyRefs = propertyGroup.getChildren("propertyRef"); //$NON-NLS-1$
						if (propertyRefs.length == 0) {
							msg = MessageFormat.format(
									"No 'propertyRef' element found for {0}. Ignoring the policy wizard page!!",     //$NON-NLS-1$
									new Object[] { wizardId });
							CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
							continue;
						}

						// The group descriptor is created only once at least one propertyRef child
						// exists, yet it is still added to the page even if every reference below
						// is dropped, leaving an empty reference list.
						PropertyGroup propertyGroupDescriptor = new PropertyGroup(groupId, groupLabel);
						
						propertyGroupDescriptor.setActivePropertyReference(groupActiveProperty);
						
						propertyGroupDescriptor.setConfigurationElement(propertyGroup);

						for (IConfigurationElement propertyRef : propertyRefs) {
							String propertyReference = propertyRef.getAttribute("ref"); //$NON-NLS-1$
							// A propertyRef without ref is dropped silently, whereas an unknown
							// property below logs a warning.
							if (propertyReference == null) {
								continue;
							}

							// Each reference has to resolve to a property known to the core policy
							// info; unknown ones are left out of the group.
							PolicyPropertyDescriptor propertyDescriptor = CorePolicyPlugin.getDefault().getPolicyInfo().getPolicyPropertyDescriptor(
									propertyReference);
							if (propertyDescriptor == null) {
								msg = MessageFormat.format(
										"Unable to locate property {0}. Ignoring the property!!",   //$NON-NLS-1$
										new Object[] { propertyReference });
								CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
								continue;
							}

							PropertyReference propertyReferenceDescriptor = new PropertyReference(propertyReference, propertyDescriptor);
							propertyReferenceDescriptor.setConfigurationElement(propertyRef);
							propertyReferenceDescriptor.setLabel(propertyRef.getAttribute("label"));
							propertyReferenceDescriptor.setDescription(propertyRef.getAttribute("description"));

							// The reference joins the group before its child elements are
							// examined, so the input kind set below changes an object already in
							// the list.
							propertyGroupDescriptor.getPropertyReferences().add(propertyReferenceDescriptor);

							// Child kinds are tested in a fixed order, userInput,
							// maskEntityAttributeSelector, selectionPolicyPathSelector,
							// queryPolicyPathSelector, then policyPropertySelector, and the first
							// one present wins; a propertyRef with both userInput and a selector
							// child is treated as user input only, and one with none keeps the
							// descriptor's initial settings.
							IConfigurationElement[] userInput = propertyRef.getChildren("userInput"); //$NON-NLS-1$
							if (userInput.length > 0) {
								propertyReferenceDescriptor.setUserInput(true);
								// Only the first userInput child is read; isPassword matches true
								// in any letter case, so TRUE and True both set it, any other text
								// clears it, and an absent attribute leaves it as it was.
								String isPassword = userInput[0].getAttribute("isPassword");
								if(isPassword != null){
									propertyReferenceDescriptor.setPassword(isPassword.equalsIgnoreCase("TRUE"));
								}
								continue;
							}

							IConfigurationElement[] maskSelector = propertyRef.getChildren("maskEntityAttributeSelector");
							if (maskSelector.length > 0) {
								// The mask selector flag is set without touching the userInput
								// flag.
								propertyReferenceDescriptor.setMaskEntityAttributeSelector(true);
								continue;
							} 

							IConfigurationElement[] selPolicySelector = propertyRef.getChildren("selectionPolicyPathSelector");
							if (selPolicySelector.length > 0) {
								// Both path selectors clear userInput and carry the
								// outputPropertyRef attribute of the first such child.
								propertyReferenceDescriptor.setUserInput(false);
								IConfigurationElement selPolicy = selPolicySelector[0];
								String outputPropertyRef = selPolicy.getAttribute("outputPropertyRef");
								SelectionPolicyPathSelector policyPathSelector = new SelectionPolicyPathSelector(outputPropertyRef);
								propertyReferenceDescriptor.setPropertySelector(policyPathSelector);
								continue;
							} 

							IConfigurationElement[] queryPolicySelector = propertyRef.getChildren("queryPolicyPathSelector");
							if (queryPolicySelector.length > 0) {
								propertyReferenceDescriptor.setUserInput(false);
								IConfigurationElement queryPolicy = queryPolicySelector[0];
								String outputPropertyRef = queryPolicy.getAttribute("outputPropertyRef");
								QueryPolicyPathSelector policyPathSelector = new QueryPolicyPathSelector(outputPropertyRef);
								propertyReferenceDescriptor.setPropertySelector(policyPathSelector);
								continue;
							}

							IConfigurationElement[] policyPropertySelector = propertyRef.getChildren("policyPropertySelector");
							if (policyPropertySelector.length > 0) {
								propertyReferenceDescriptor.setUserInput(false);
								IConfigurationElement queryPolicy = policyPropertySelector[0];
								String ref = queryPolicy.getAttribute("ref");
								// Only the selector id is stored here, not the
								// PropertySelectorDescriptor itself, so the descriptor has to be
								// looked up by that id, which getPropertySelector serves.
								PropertySelectorReference propertySelector = new PropertySelectorReference(ref);
								propertyReferenceDescriptor.setPropertySelector(propertySelector);
								continue;
							}
						}

						// Groups are appended to the page in contribution order.
						policyWizardPageDescriptor.getPropertyGroups().add(propertyGroupDescriptor);
					}
				}
			}
		}
	}

	/**
	 * Load the data store capabilities.
	 * 
	 * @throws CoreException
	 */
	private void loadDataStoreCapabilities() throws CoreException {
		// Unlike the other loaders, a missing extension point here is not an error: the
		// capabilities map simply stays empty.
		IExtensionPoint extensionPoint = getDataStoreCapabilitiesExtensionPoint();
		if (extensionPoint == null) {
			return;
		}

		dataStoreCapabilities.clear();
		
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] elements = extension.getConfigurationElements();
			for (IConfigurationElement element : elements) {
				if (element.getName().equals("dataStoreCapabilities")) { //$NON-NLS-1$
					String id = element.getAttribute("id"); //$NON-NLS-1$
					String label = element.getAttribute("label"); //$NON-NLS-1$
					String dataStoreTypeString = element.getAttribute("dataStoreType"); //$NON-NLS-1$
					DataStoreCapabilitiesDescriptor descriptor = 
							new DataStoreCapabilitiesDescriptor(id, label, null, dataStoreTypeString);

					// Registered under the type string before its flags are set; the setters below
					// change the same stored object.
					dataStoreCapabilities.put(dataStoreTypeString, descriptor);
					

					IConfigurationElement filterEle = PolicyModelHelper.getChildElement(element, "filterCriteria", false); //$NON-NLS-1$
					descriptor.setSupportsFilters(filterEle == null);

					DataStoreCapabilitiesDescriptor.FilterCriteria filterCriteria = descriptor.getFilterCriteria();
					// With a filterCriteria element, each boolean attribute is false when absent,
					// following getBooleanAttributeValue, and the quote character is taken exactly
					// as written, possibly null.
					if (filterEle != null) {
						descriptor.setSupportsFilters(true);
						filterCriteria.setSupportsEntityConditionalOperator(
								getBooleanAttributeValue(filterEle, "supportsEntityConditionalOperator")); //$NON-NLS-1$

						filterCriteria.setSupportsAttributeConditionalOperator(
								getBooleanAttributeValue(filterEle, "supportsAttributeConditionalOperator")); //$NON-NLS-1$

						filterCriteria.setRequiresQutoesOnAttributes(
								getBooleanAttributeValue(filterEle, "requiresQuotesOnAttributes")); //$NON-NLS-1$

						filterCriteria.setAttributeQuoteCharacter(filterEle.getAttribute("attributeQuoteCharacter")); //$NON-NLS-1$
					}
					else {
						// Without filterCriteria the type gets fixed defaults: no filters, no
						// entity conditional operator, attribute conditional operator allowed,
						// attributes quoted with a double quote.
						descriptor.setSupportsFilters(false);
						filterCriteria.setSupportsEntityConditionalOperator(false);
						filterCriteria.setSupportsAttributeConditionalOperator(true);
						filterCriteria.setRequiresQutoesOnAttributes(true);
						filterCriteria.setAttributeQuoteCharacter("\""); //$NON-NLS-1$
					}

					// Each capability flag is true only when its attribute reads true in any
					// letter case; a missing attribute gives false.
					descriptor.setSupportsInPlaceUpdate(getBooleanAttributeValue(element, 
							"supportsInPlaceUpdate")); //$NON-NLS-1$

					descriptor.setSupportsSubsetService(getBooleanAttributeValue(element, 
							"supportsSubsetService")); //$NON-NLS-1$

					descriptor.setSupportsInsert(getBooleanAttributeValue(element, "supportsInsert")); //$NON-NLS-1$
					descriptor.setSupportsUpdate(getBooleanAttributeValue(element, "supportsUpdate")); //$NON-NLS-1$
					descriptor.setSupportsUpdateOrInsert(getBooleanAttributeValue(element, "supportsUpdateOrInsert")); //$NON-NLS-1$

					descriptor.setSelectionPolicyID(element.getAttribute("selectionPolicyID")); //$NON-NLS-1$
					descriptor.setUpdatePolicyID(element.getAttribute("updatePolicyID")); //$NON-NLS-1$
					IConfigurationElement compatibilityEle = PolicyModelHelper.getChildElement(element, "compatibility", true); //$NON-NLS-1$
					IConfigurationElement[] sourceElements =compatibilityEle.getChildren("asSource"); //$NON-NLS-1$
					// Source and target lists collect the dataStoreType values of asSource and
					// asTarget children, skipping children that lack the attribute; repeated
					// values are added again.
					for (IConfigurationElement sourceEle : sourceElements) {
						String sourceType = sourceEle.getAttribute("dataStoreType"); //$NON-NLS-1$
						if (sourceType != null) {
							descriptor.getCompatibleSourceTypes().add(sourceType);
						}
					}

					IConfigurationElement[] targetElements =compatibilityEle.getChildren("asTarget"); //$NON-NLS-1$
					for (IConfigurationElement sourceEle : targetElements) {
						String sourceType = sourceEle.getAttribute("dataStoreType"); //$NON-NLS-1$
						if (sourceType != null) {
							descriptor.getCompatibleTargetTypes().add(sourceType);
						}
					}

				}
			}
		}
	}


	/**
	 * Load the policy categories.
	 * 
	 * @throws CoreException
	 */
	private void loadPolicyCategories() throws CoreException {

		IExtensionPoint extensionPoint = getPolicyUICategoryExtensionPoint();
		if (extensionPoint == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'PolicyUICategory' extension point!!")); //$NON-NLS-1$
		}
		
		// Both category maps are cleared only after the extension point is found, so a missing
		// point throws with their previous contents intact.
		policyKindCategoryMap.clear();
		policyCategoryIds.clear();
		
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] elements = extension.getConfigurationElements();
			for (IConfigurationElement element : elements) {
				if (element.getName().equals("category")) { //$NON-NLS-1$
					String categoryId = element.getAttribute("id"); //$NON-NLS-1$
					String categoryLabel = element.getAttribute("label"); //$NON-NLS-1$
					String categoryDescription = element.getAttribute("description"); //$NON-NLS-1$
					String iconPath = element.getAttribute("icon"); //$NON-NLS-1$
					ImageDescriptor imageDescriptor = null;
					// The icon is resolved only for a non-blank path; otherwise the descriptors
					// get a null icon.
					if(iconPath != null && !iconPath.trim().equals("")){ //$NON-NLS-1$
						imageDescriptor = AbstractNonOISDescriptor.getIconImageDescriptor(element, iconPath);
					}
					

					String msg = null;
					IConfigurationElement[] policyRefs = element.getChildren("policyKindReference"); //$NON-NLS-1$
					// A category with no policyKindReference children is skipped after a warning
					// and never enters policyCategoryIds.
					if (policyRefs.length == 0) {
						msg = MessageFormat.format(
								"Missing 'policyRef' element for {0}. Ignoring the policy UI provider!!",   //$NON-NLS-1$
								new Object[] { categoryId });
						CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
						continue;
					}

					// Each kind reference creates its own descriptor with the same id, label,
					// description and icon; for a category C listing kinds K1 and K2, both kinds
					// get a descriptor and policyCategoryIds keeps the K2 one because the put
					// below overwrites.
					for (IConfigurationElement policyRef : policyRefs) {
						String kindId = policyRef.getAttribute("ref"); //$NON-NLS-1$
						if (kindId == null) {
							msg = MessageFormat.format(
									"Null 'ref' attribute on policyRef element for {0}. Ignoring the policy UI provider!!",   //$NON-NLS-1$
									new Object[] { categoryId });
							CorePolicyPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.core.models.policy", msg));
							continue;
						}

						List<PolicyCategoryDescriptor> categories = null;
						// Categories for one kind accumulate across extensions in registry order.
						if (policyKindCategoryMap.containsKey(kindId)) {
							categories = policyKindCategoryMap.get(kindId);
						} 
						else {
							categories = new ArrayList<PolicyCategoryDescriptor>();
							policyKindCategoryMap.put(kindId, categories);
						}

						PolicyCategoryDescriptor descriptor = new PolicyCategoryDescriptor(categoryId, categoryLabel, categoryDescription, kindId);
						descriptor.setIcon(imageDescriptor);
						categories.add(descriptor);

						policyCategoryIds.put(categoryId, descriptor);
					}
				}
			}
		}
	}
	
	/**
	 * Load the policy groups
	 *
	 */
	private void loadPolicyGroups() throws CoreException {
		IExtensionPoint extensionPoint = getPolicyUIGroupExtensionPoint();
		if (extensionPoint == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.policy", "Unable to get 'PolicyUIGroup' extension point!!")); //$NON-NLS-1$
		}
		
		// Clearing follows the extension point check, as in loadPolicyCategories.
		policyCategoryGroupMap.clear();
		policyGroupGroupMap.clear();
		policyGroupIds.clear();
		
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] elements = extension.getConfigurationElements();
			for (IConfigurationElement element : elements) {
				if (element.getName().equals("policyGroup")) { //$NON-NLS-1$
					String groupId = element.getAttribute("id"); //$NON-NLS-1$
					String groupLabel = element.getAttribute("label"); //$NON-NLS-1$
					String groupDescription = element.getAttribute("description"); //$NON-NLS-1$
					String groupIcon = element.getAttribute("icon"); //$NON-NLS-1$
					ImageDescriptor icon = AbstractNonOISDescriptor.getIconImageDescriptor(element, groupIcon);				

					// Only the first child element counts: if its name is policyCategoryReference
					// the group sits in a category, and any other name is read as a parent group
					// reference. A group with no children is skipped and never registered.
					IConfigurationElement[] categoryRefs = element.getChildren();
					if(categoryRefs == null // policyGroup element might not contain any child element
							|| categoryRefs.length == 0){
						continue;
					}
					IConfigurationElement policyRef = categoryRefs[0];					
					String refId = policyRef.getAttribute("ref");
					PolicyGroupDescriptor descriptor = new PolicyGroupDescriptor(groupId, groupLabel, groupDescription);
					descriptor.setIcon(icon);

					if(policyRef.getName().equals("policyCategoryReference")){
						PolicyCategoryReference categoryReference = new PolicyCategoryReference(refId);
						descriptor.setCategoryReference(categoryReference);
					}
					else{
						PolicyGroupReference groupRef = new PolicyGroupReference(refId);
						descriptor.setGroupReference(groupRef);
					}
					// A later group with the same id replaces the earlier one.
					policyGroupIds.put(groupId, descriptor);
				}
			}
		}
		
		// Linking waits for this second pass so a group may reference a parent declared later or
		// in another extension; it walks a HashMap, so groups appear in each category or parent
		// list in hash order, and a reference to an unknown id leaves the group unlinked without a
		// warning.
		Iterator<PolicyGroupDescriptor> groupIterator = policyGroupIds.values().iterator();
		while(groupIterator.hasNext()){
			PolicyGroupDescriptor groupDescriptor = groupIterator.next();
			
			// The first pass sets only one of the two references, so each group is linked under a
			// category or under a parent group, never both.
			if(groupDescriptor.getCategoryReference() != null){
				// this is group in the category
				String categoryId = groupDescriptor.getCategoryReference().getReference();
				PolicyCategoryDescriptor categoryDescriptor = policyCategoryIds.get(categoryId);
				if(categoryDescriptor != null){
					List<PolicyGroupDescriptor> groups = null;
					if(policyCategoryGroupMap.containsKey(categoryDescriptor)){
						groups = policyCategoryGroupMap.get(categoryDescriptor);
					}
					else{
						groups = new ArrayList<PolicyGroupDescriptor>();
						policyCategoryGroupMap.put(categoryDescriptor, groups);
					}
					groups.add(groupDescriptor);	
				}
			}
			else if(groupDescriptor.getGroupReference() != null){
				// this is group in the parent group
				String groupIdRef = groupDescriptor.getGroupReference().getReference();
				if(groupIdRef != null){
					PolicyGroupDescriptor groupDescriptorRef = policyGroupIds.get(groupIdRef);

					if(groupDescriptorRef != null){
						List<PolicyGroupDescriptor> groups = null;
						if(policyGroupGroupMap.containsKey(groupDescriptorRef)){
							groups = policyGroupGroupMap.get(groupDescriptorRef);
						}
						else{
							groups = new ArrayList<PolicyGroupDescriptor>();
							policyGroupGroupMap.put(groupDescriptorRef, groups);
						}
						groups.add(groupDescriptor);								
					}
				}
				
			}
		}
			
	}
	

	/**
	 * Get the PolicyUIProvider extension point.
	 * 
	 * @return
	 */
	public static IExtensionPoint getPolicyUIProviderExtensionPoint() {
		// Extension point lookups give null when the point is not declared; the loaders turn that
		// into a CoreException, except loadDataStoreCapabilities, which just returns.
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.datatools.policy.ui", "PolicyUIProvider"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the PolicyWizardPage extension point.
	 * 
	 * @return
	 */
	public static IExtensionPoint getPolicyWizardPageExtensionPoint() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.datatools.policy.ui", "PolicyWizardPage"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the PolicyPropertySelector extension point.
	 * 
	 * @return
	 */
	public static IExtensionPoint getPolicyPropertySelectorExtensionPoint() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.datatools.policy.ui", "PolicyPropertySelector"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the DataStoreCapabilities extension point.
	 * 
	 * @return
	 */
	public static IExtensionPoint getDataStoreCapabilitiesExtensionPoint() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		// This point is looked up in a different namespace from the other five.
		return pluginRegistry.getExtensionPoint("com.ibm.nex.core.models.svc", "DataStoreCapabilities"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the PolicyUICategory extension point
	 * 
	 * @return
	 */
	public static IExtensionPoint getPolicyUICategoryExtensionPoint() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.datatools.policy.ui", "PolicyUICategory"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Get the PolicyUIGroup extension point
	 * 
	 * @return
	 */
	public static IExtensionPoint getPolicyUIGroupExtensionPoint() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		return pluginRegistry.getExtensionPoint("com.ibm.nex.datatools.policy.ui", "PolicyUIGroup"); //$NON-NLS-1$ //$NON-NLS-2$
	}
		
	/**
	 * Get the value of a boolean attribute.  The default value is false.
	 * 
	 * @param element
	 * @param booleanAttribute
	 * @return
	 */
	private boolean getBooleanAttributeValue(
			IConfigurationElement element, String booleanAttribute) {
		
		// True or TRUE give true; yes, 1 or an absent attribute give false.
		String attribute = element.getAttribute(booleanAttribute);
		if (attribute != null &&
			attribute.equalsIgnoreCase("true")) { //$NON-NLS-1$
			return true;
		}
		else {
			return false;
		}
	}


	/**
	 * Get the map of data store capabilities. 
	 * 
	 * @return
	 */
	public Map<String, DataStoreCapabilitiesDescriptor> getDataStoreCapabilitiesMap() {
		// Returns the live map, not a copy, so changes made through it are seen by
		// getDataStoreCapabilities.
		return dataStoreCapabilities;
	}

	
	/**
	 * Returns the live map; loadPolicyCategories runs only during construction, so the map stays
	 * fixed unless a caller replaces or changes it.
	 */
	public Map<String, List<PolicyCategoryDescriptor>> getPolicyCategories() {
		return policyKindCategoryMap;
	}

	public void setPolicyCategories(
			Map<String, List<PolicyCategoryDescriptor>> policyCategories) {
		// Replacing this map does not touch policyCategoryIds, so lookups by category id still use
		// the old descriptors.
		this.policyKindCategoryMap = policyCategories;
	}

	public Map<PolicyCategoryDescriptor, List<PolicyGroupDescriptor>> getPolicyCategoryGroupMap() {
		return policyCategoryGroupMap;
	}

	public void setPolicyCategoryGroupMap(
			Map<PolicyCategoryDescriptor, List<PolicyGroupDescriptor>> policyCategoryGroupMap) {
		this.policyCategoryGroupMap = policyCategoryGroupMap;
	}

	public Map<PolicyCategoryDescriptor, List<Policy>> getPolicyCategoryPolicyMap() {
		return policyCategoryPolicyMap;
	}

	/**
	 * A map set here is the one the next provider reload clears and refills, because
	 * loadPolicyUIProviders works through this field.
	 */
	public void setPolicyCategoryPolicyMap(
			Map<PolicyCategoryDescriptor, List<Policy>> policyCategoryPolicyMap) {
		this.policyCategoryPolicyMap = policyCategoryPolicyMap;
	}

	public Map<PolicyGroupDescriptor, List<PolicyGroupDescriptor>> getPolicyGroupGroupMap() {
		return policyGroupGroupMap;
	}

	public void setPolicyGroupGroupMap(
			Map<PolicyGroupDescriptor, List<PolicyGroupDescriptor>> policyGroupGroupMap) {
		this.policyGroupGroupMap = policyGroupGroupMap;
	}

	public Map<PolicyGroupDescriptor, List<Policy>> getPolicyGroupPolicyMap() {
		return policyGroupPolicyMap;
	}

	/**
	 * As with the category map, the next provider reload clears and refills whatever map is set
	 * here.
	 */
	public void setPolicyGroupPolicyMap(
			Map<PolicyGroupDescriptor, List<Policy>> policyGroupPolicyMap) {
		this.policyGroupPolicyMap = policyGroupPolicyMap;
	}

	public Map<String, PolicyCategoryDescriptor> getPolicyCategoryIds() {
		return policyCategoryIds;
	}

	public void setPolicyCategoryIds(
			Map<String, PolicyCategoryDescriptor> policyCategoryIds) {
		this.policyCategoryIds = policyCategoryIds;
	}

	public Map<String, PolicyGroupDescriptor> getPolicyGroupIds() {
		return policyGroupIds;
	}

	public void setPolicyGroupIds(Map<String, PolicyGroupDescriptor> policyGroupIds) {
		this.policyGroupIds = policyGroupIds;
	}

	/**
	 * Get the data store capabilities for a given data store type.
	 * 
	 * @param dataStoreType
	 * @return
	 */
	public DataStoreCapabilitiesDescriptor getDataStoreCapabilities(String dataStoreType) {
		// Scans the values comparing each descriptor's own data store type, returning the first
		// match in hash order, or null when none matches.
		Collection<DataStoreCapabilitiesDescriptor> c = dataStoreCapabilities.values();
		for (Iterator iterator = c.iterator(); iterator.hasNext();) {
			DataStoreCapabilitiesDescriptor object = (DataStoreCapabilitiesDescriptor) iterator.next();
			if(object.getDataStoreType().equals(dataStoreType))
				return object;
		}
		
		return null;
	}
	
	/**
	 * Get the sub groups given the parent group 
	 * 
	 * @param parent	parent group
	 * 
	 * @return child groups
	 */
	public List<PolicyGroupDescriptor> getChildGroups(PolicyGroupDescriptor parent){
		// Returns the stored list itself when the parent has children, so changes to it alter the
		// shared map; otherwise a fresh empty list.
		List<PolicyGroupDescriptor> emptyGroups = new ArrayList<PolicyGroupDescriptor>();
		if(policyGroupGroupMap != null && policyGroupGroupMap.containsKey(parent)){
			return policyGroupGroupMap.get(parent);
		}
		
		return emptyGroups;
	}
	
	/**
	 * Get the sub groups of the parent group accommodating a
	 * given platform filter
	 * 
	 * @param platform filter
	 * @param parent	parent group
	 * 
	 * @return child groups
	 */
	public List<PolicyGroupDescriptor> getChildGroups(ProductPlatform platform, PolicyGroupDescriptor parent){

		// A child is kept only when its own policies pass the platform filter; grandchildren are
		// not consulted, so a child holding policies only in deeper groups is dropped, and with a
		// null platform any child with policies is kept.
		List<PolicyGroupDescriptor> filteredGroups = new ArrayList<PolicyGroupDescriptor>();
		
		List<PolicyGroupDescriptor> childGroups = getChildGroups(parent);
		for (PolicyGroupDescriptor childGroup : childGroups) {
			
			if (!getGroupPolicies(platform, childGroup).isEmpty()){
				filteredGroups.add(childGroup);
			}
		}
		
		return filteredGroups;
	}
	
	/**
	 * Get the policies for a given policy group. 
	 * 
	 * @param parent	parent group
	 *
	 * @return policies
	 */
	 public List<Policy> getGroupPolicies(PolicyGroupDescriptor parent){
		// Returns the stored list itself when the group has policies; a later provider reload
		// builds new lists, so one returned earlier keeps its old content.
		List<Policy> policies = new ArrayList<Policy>();
		
		if(policyGroupPolicyMap != null && policyGroupPolicyMap.containsKey(parent)){
			return policyGroupPolicyMap.get(parent);
		}
		
		return policies;
	}
	 
	 /**
	  * Get only the policies for a given policy group that are aligned with
	  * a platforms version definitions
	  * 
	  * @param platform filter, if null, all are returned
	  * @param parentGroup	parent group holding the policies
	  * 
	  * @return policies matching platform properties
	  */
	 public List<Policy> getGroupPolicies(ProductPlatform platform, PolicyGroupDescriptor parentGroup){
		 // A null platform skips filtering and hands back the stored list; otherwise the result is
		 // a new filtered list.
		 if (platform == null){
			 return getGroupPolicies(parentGroup);
		 }
		 
		 return getPlatformPolicies(getGroupPolicies(parentGroup), platform);
	 }
	 
	 /**
	  * A policy is kept if, for some product version of the platform, the policy map manager knows
	  * its equivalent id in that version, or its own id when there is no equivalent. Example:
	  * versions V1 and V2 and policy P; V1 has no equivalent and does not know P, V2 maps P to P2
	  * and knows P2, so P is kept. Kept policies retain input order.
	  */
	 private List<Policy> getPlatformPolicies(List<Policy> policies, ProductPlatform platform) {
		 
		 List<Policy> filteredPolicies = new ArrayList<Policy>();
		 
		 for (Policy policy : policies) {
			 boolean policyFound = false;
			 // RuntimeInfo and the platform's version list are looked up again for every policy.
			 RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
			 
			 List<ProductVersion> versions = runtimeInfo.getProductVersionsForPlatform(platform);
			 for (ProductVersion version : versions) {
			 
				// The equivalence is asked from SOA_PRODUCT_VERSION to the candidate version; a
				// null answer falls back to the policy's own id.
				String desiredPolicyId = runtimeInfo.getEquivalentPolicyId(SOA_PRODUCT_VERSION, policy.getId(), version.getId());
				if (desiredPolicyId == null) {
					desiredPolicyId = policy.getId();
				}
				
				policyFound = false;
				if (runtimeInfo.getPolicyMapManager().isKnownPolicyId(version.getId(), desiredPolicyId)) {
					filteredPolicies.add(policy);
					policyFound = true;
				}
				// Stopping at the first version that knows the policy keeps it from being added
				// more than once.
				if (policyFound){
					break;
				}
			 }
		}
		
		return filteredPolicies;
	}

	/**
	  * Get only the policies for a given policy category that are aligned with
	  * a platforms version definitions
	  * 
	  * @param platform filter, if null, all are returned
	  * @param id  id of the category to check
	  * 
	  * @return policies matching platform properties
	  */
	 public List<Policy> getCategoryPolicies(ProductPlatform platform, String id){
		 // A null platform returns the stored category list itself; otherwise a filtered new list.
		 if (platform == null){
			 return getCategoryPolicies(id);
		 }
		 
		 return getPlatformPolicies(getCategoryPolicies(id), platform);
	 }

	/**
	 * Get the policy groups of a given category
	 * 
	 *  @param categoryId  category id to fetch sub groups from
	 *  
	 *  @return list of policy group descriptors of the category
	 */
	public List<PolicyGroupDescriptor> getGroups(String categoryId){
		// Empty list for a null or unknown id or a category with no groups; otherwise the stored
		// list itself.
		List<PolicyGroupDescriptor> emptyGroups = new ArrayList<PolicyGroupDescriptor>();
		
		if(categoryId != null && policyCategoryIds != null){
			PolicyCategoryDescriptor category = policyCategoryIds.get(categoryId);
			if(category != null && policyCategoryGroupMap != null && policyCategoryGroupMap.containsKey(category)){
				return policyCategoryGroupMap.get(category);
			}
		}
		
		return emptyGroups;
	}
	
	/**
	 * Get an array of sub policy group objects that match a passed platform
	 * 
	 *  @param platform platform to compare groups against
	 *  @param categoryId  category id to fetch sub groups from
	 *  
	 *  @return list of policy group / category descriptors that match the version filter
	 */
	 public List<PolicyGroupDescriptor> getGroups(ProductPlatform platform, String categoryId){
		 // Flattens the category's groups and their qualifying descendants into one list, each
		 // group before its descendants, including only groups whose own policies pass the filter.
		 List<PolicyGroupDescriptor> filteredGroups = new ArrayList<PolicyGroupDescriptor>();

		 List<PolicyGroupDescriptor> groups = getGroups(categoryId);
		 for (PolicyGroupDescriptor group : groups) {
			 
			 // add the group if policies exist
			 getFilteredGroups(filteredGroups, platform, group);
		}
		 
		 return filteredGroups;
	 }

	/**
	 * Get the group if contains policies the match the passed versions
	 * 
	 * @param filteredGroups list of filtered groups to append to
	 * @param platform platform compared against
	 * @param group group to check
	 */
	private void getFilteredGroups(List<PolicyGroupDescriptor> filteredGroups, 
			ProductPlatform platform, PolicyGroupDescriptor group) {
		
		// A group is added only when its own policies pass the filter, but the walk into its
		// children runs either way.
		if (!getGroupPolicies(platform, group).isEmpty()){
			// if this group has policies, add it
			filteredGroups.add(group);
		}
		
		// check sub groups
		List<PolicyGroupDescriptor> childGroups = getChildGroups(platform, group);
		for (PolicyGroupDescriptor childGroup : childGroups) {
			
			// add the group if policies exist
			getFilteredGroups(filteredGroups, platform, childGroup);
		}
	}
	 
	 /**
	  * Get the policies for a given category.
	  * 
	  * @param categoryId 	category id
	  * 
	  * @return list of policies
	  */
	 public List<Policy> getCategoryPolicies(String categoryId){
		 // Empty list when the id is null or unknown or the category has no policies; otherwise
		 // the stored list, which a later provider reload replaces with a new one rather than
		 // emptying.
		 List<Policy> policies = new ArrayList<Policy>();
		 
			if(categoryId != null && policyCategoryIds != null){
				PolicyCategoryDescriptor category = policyCategoryIds.get(categoryId);
				if(category != null && policyCategoryPolicyMap != null && 
						policyCategoryPolicyMap.containsKey(category)){
					return policyCategoryPolicyMap.get(category);
				}
			}
			
			return policies;
	 }

	/**
	 * Values are PolicyGroupDescriptor or PolicyCategoryDescriptor objects; a provider reload
	 * clears this same map in place, so a reference obtained here empties and refills with it.
	 */
	public Map<String, Object> getPolicyPolicyGroupOrCategoryMap() {
		return policyPolicyGroupOrCategoryMap;
	}

	public void setPolicyPolicyGroupOrCategoryMap(
			Map<String, Object> policyPolicyGroupOrCategoryMap) {
		// A map set here becomes the one the next provider reload clears and fills.
		this.policyPolicyGroupOrCategoryMap = policyPolicyGroupOrCategoryMap;
	}
}
