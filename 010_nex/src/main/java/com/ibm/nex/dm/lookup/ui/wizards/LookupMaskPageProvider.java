/*
 * Builds the wizard pages and policy bindings for a lookup masking policy. In the wizard path,
 * getPolicyBindPages assembles the page sequence once. OnBindWizardFinish then merges the pages'
 * values into the shared wizard context value map under the keys declared here, and
 * constructPolicyBindings reads them back to build four linked bindings: the original policy, a
 * random or hash value computation, a lookup select and a lookup replacement.
 * addDefaultPolicyBindings builds the same chain without pages, always as a random lookup, pairing
 * entity attributes with domain types through AutoAttributeMapper, and appends the result to the
 * data access plan. The helper bindings are chained by shared property path strings, and their
 * names are stored on the original policy.
 */
package com.ibm.nex.dm.lookup.ui.wizards;

import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyDomainTypeDescriptor;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.DefaultPolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.HashValueArgumentsOrderPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.HashValueArgumentsPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.HashValueExpressionMapperPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.LookupTypePage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyColumnMapperPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PreserveFlags;
import com.ibm.nex.datatools.policy.ui.utils.MatchingElementMapper;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyWizardPageDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Policy bind page provider for lookup masking. Subclasses extend it through addSubclassPages,
 * addAdditionalLookupSelectProperties, getAutogenPageId and getLookupSelectPolicyId.
 */
public class LookupMaskPageProvider extends DefaultPolicyBindPageProvider {

	/**
	 * Pairs each attribute with an atomic domain by comparing lower-cased names in three passes. A
	 * pass is tried only when the earlier ones found nothing: exact name first, then containment
	 * either way, then a few fixed keyword groups. Each match is reported through manipulateMaps
	 * with its pass number 1, 2 or 3. Within a pass, the first domain in list order that qualifies
	 * wins.
	 */
	private class AutoAttributeMapper extends MatchingElementMapper {

		private List<Attribute> attributes;
		private List<AtomicDomain> domains;

		/**
		 * Stores the lists as given; they are only read when createMatchingElementMap runs.
		 */
		public AutoAttributeMapper(List<Attribute> attributes,
				List<AtomicDomain> domains) {
			this.attributes = attributes;
			this.domains = domains;
		}

		@Override
		protected void createMatchingElementMap() {
			String attributeName;

			// This call comes before the loop because every pass below records its results through
			// manipulateMaps.
			initializeMaps();

			for (Attribute attr : attributes) {
				// The attribute name is lower-cased once here and each domain name is lower-cased
				// before comparison, so matching ignores case.
				attributeName = attr.getName().toLowerCase();
				boolean matched = false;
				// Case 1: Exact match
				for (AtomicDomain right : domains) {
					// Null entries in the domain list are skipped, here and in both later passes.
					if (right == null) {
						continue;
					}

					String rightString = right.getName().toLowerCase();
					// Strip any qualifier up to the last dot
					int dotIndex = rightString.lastIndexOf('.');
					// Only the part after the last dot is compared, e.g. "person.lastname" becomes
					// "lastname". A name ending in a dot, such as "person.", is kept whole because
					// stripping would leave nothing.
					if (dotIndex != -1 && dotIndex != (rightString.length() - 1)) {
						rightString = rightString.substring(dotIndex + 1);
					}
					// Exact pass: attribute "lastname" and domain "common.LastName" match here as
					// pass 1, and the break keeps the first such domain.
					if (rightString.equals(attributeName)) {
						// Phase 1 match.
						manipulateMaps(attributeName, right, 1);
						matched = true;
						break;
					}

				}
				if (matched) {
					// We found something exact -- forget analyzing other
					// elements.
					continue;
				}
				// Case 2: Contains match.
				for (AtomicDomain right : domains) {
					if (right == null) {
						continue;
					}

					// Containment is checked both ways for each domain before moving to the next,
					// so domain order decides which one wins. Attribute "lastname" matches domain
					// "customerlastname" through 2a, and attribute "homephonenumber" matches
					// domain "phonenumber" through 2b.
					String rightString = right.getName().toLowerCase();
					// Strip any qualifier up to the last dot
					int dotIndex = rightString.lastIndexOf('.');
					if (dotIndex != -1 && dotIndex != (rightString.length() - 1)) {
						rightString = rightString.substring(dotIndex + 1);
					}

					// Case 2a: attribute name is contained in atomic domain
					if (rightString.contains(attributeName)) {
						// Phase 2 match.
						manipulateMaps(attributeName, right, 2);
						matched = true;
						break;
					}
					// Case 2b: atomic domain is contained in attribute name
					else if (attributeName.contains(rightString)) {
						// Phase 2 match.
						manipulateMaps(attributeName, right, 2);
						matched = true;
						break;
					}
				}
				// Pass 3 runs only when neither earlier pass matched this attribute.
				if (matched) {
					continue;
				}

				// Case 3: Generic half-cases -- gender, state or province,
				// name, etc....
				// TODO We really need to have a dictionary capability here.
				for (AtomicDomain right : domains) {
					if (right == null) {
						continue;
					}

					// Keyword groups are tested in the order gender, name, state, zip for each
					// domain in turn, and the first hit ends the search for the attribute. For
					// example, attribute "gender_cd" with domain "sex" records pass 3. State needs
					// the stripped domain name to equal "stateorprovince" exactly, while zip only
					// needs it to contain "ziporpostalcode". An attribute matching nothing in any
					// pass gets no manipulateMaps call.
					String rightString = right.getName().toLowerCase();
					// Strip any qualifier up to the last dot
					int dotIndex = rightString.lastIndexOf('.');
					if (dotIndex != -1 && dotIndex != (rightString.length() - 1)) {
						rightString = rightString.substring(dotIndex + 1);
					}

					// Gender
					if ((attributeName.contains("sex") || attributeName.contains("gender"))
							&& (rightString.contains("sex") || rightString.contains("gender"))) {
						manipulateMaps(attributeName, right, 3);
						break;
					}
					// Last name, first name, etc..
					if (attributeName.contains("name") && rightString.contains("name")) {
						// Any two names that both contain "name" pair up. So "firstname" pairs
						// with a "lastname" domain when that domain comes first in the list, since
						// neither earlier pass matches that pair.
						manipulateMaps(attributeName, right, 3);
						break;
					}
					// State
					if ((attributeName.contains("state") || attributeName.contains("province"))
							&& rightString.equals("stateorprovince")) {
						manipulateMaps(attributeName, right, 3);
						break;
					}
					// Zip
					if ((attributeName.contains("zip") || attributeName.contains("postcode"))
							&& rightString.contains("ziporpostalcode")) {
						manipulateMaps(attributeName, right, 3);
						break;
					}

				}

			}
		}
	}

	/**
	 * Both constructors call setHasPages(true). getPolicyBindPages builds pages only when
	 * getPolicyId() is non-null.
	 */
	public LookupMaskPageProvider() {
		super();
		setHasPages(true);
	}

	public LookupMaskPageProvider(String policyId) {
		super(policyId);
		setHasPages(true);
	}

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * Extension ID of the registered options page that getPolicyBindPages appends last, reached
	 * through getAutogenPageId.
	 */
	public static final String AUTOGEN_LOOKUP_MASK_PAGE_ID = "com.ibm.nex.datatools.policy.ui.lookupMaskOptionsPage";

	/**
	 * Keys into the wizard context value map. OnBindWizardFinish stores the merged page values,
	 * the reference-to-property index and the ordered normalization strings under them, and
	 * constructPolicyBindings reads them back.
	 */
	public static final String GENERATED_PAGE_VALUE_MAP = "com.ibm.nex.datatools.policy.ui.generatedPageValueMap";
	public static final String PROPERTY_ID_TO_REFERENCE_MAP = "com.ibm.nex.datatools.policy.ui.propertyIdToReferenceMap";
	public static final String NORMALIZATION_ARGUMENTS_LIST = "com.ibm.nex.datatools.policy.ui.normalizationArgumentsList";

	/**
	 * Kept as fields so OnBindWizardFinish can read the expression mapper page's mappings once the
	 * pages are done. They are assigned only when getPolicyBindPages builds a fresh page list.
	 */
	protected HashValueArgumentsPage hashValueArgumentsPage = null;
	protected HashValueArgumentsOrderPage hashValueArgumentsOrderPage = null;
	protected HashValueExpressionMapperPage hashValueExpressionMapperPage = null;

	@Override
	public PolicyBindPage createPolicyWizardPage(String wizardPageExtensionId, int pageNumber) {
		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();

		// Create the page.
		PolicyWizardPageDescriptor policyWizardPage = policyUIInfo.getPolicyWizardPage(wizardPageExtensionId);
		if (policyWizardPage == null) {
			throw new IllegalStateException("No page registered for ID " + wizardPageExtensionId);
		}
		String title = policyWizardPage.getTitle();
		GenericPolicyWizardPage page = new LookupMaskingGenericPolicyWizardPage(wizardPageExtensionId,
				getPageName(pageNumber), title, null);
		page.setMessage(policyWizardPage.getMessage());

		return page;
	}

	@Override
	public List<PolicyBindPage> getPolicyBindPages() {
		List<PolicyBindPage> pages = getPages();
		String policyId = this.getPolicyId();
		if (policyId != null) {
			if (pages.isEmpty()) {
				// Default policy binding going in. Add one.
				LookupTypePage lookupTypePage = new LookupTypePage();
				lookupTypePage.setSkip(false);
				pages.add(lookupTypePage);
				// The random flag is read from the type page as first created and copied into the
				// context. The three hash pages get their skip state from this same value, and
				// later steps branch on the context flag.
				boolean isRandom = lookupTypePage.isRandom();
				PolicyBindWizardContext context = getPolicyBindWizardContext();
				context.setRandomMaskPolicy(isRandom);
				// Further pages needed for both random and hash lookups
				addSubclassPages(pages);

				// These are skipped for random lookups.
				hashValueArgumentsPage = new HashValueArgumentsPage();
				hashValueArgumentsPage.setSkip(isRandom);
				pages.add(hashValueArgumentsPage);
				hashValueArgumentsOrderPage = new HashValueArgumentsOrderPage();
				hashValueArgumentsOrderPage.setSkip(isRandom);
				pages.add(hashValueArgumentsOrderPage);
				hashValueExpressionMapperPage = new HashValueExpressionMapperPage();
				hashValueExpressionMapperPage.setSkip(isRandom);
				pages.add(hashValueExpressionMapperPage);

				// Add autogen pages. There is only page in this case.
				PolicyBindPage page = null;
				page = createPolicyWizardPage(getAutogenPageId(), 1);
				if (page != null) {
					pages.add(page);
				}
			}
		}
		return pages;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean OnBindWizardFinish() throws CoreException {
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();

		List<PolicyBindPage> pages = getPages();
		if (getPages().isEmpty()) {
			// Page probably not visited.
			return false;
		}

		Map<PropertyReference, String> unifiedValueMap = new HashMap<PropertyReference, String>();
		// Compile all pages' outputs into a single value map and consequent
		// idToRef map.

		for (PolicyBindPage page : pages) {
			// Only generic wizard pages contribute values. With putAll, a later page's value
			// replaces an earlier one for an equal key.
			if (page instanceof GenericPolicyWizardPage) {
				GenericPolicyWizardPage wizardPage = (GenericPolicyWizardPage) page;

				Map<PropertyReference, String> valueMap = wizardPage.getValueMap();
				unifiedValueMap.putAll(valueMap);
			}
		}

		// Store this compiled map in the wizard context.
		policyBindWizardContext.getValueMap().put(GENERATED_PAGE_VALUE_MAP, unifiedValueMap);

		Map<String, PropertyReference> idToRefMap = new HashMap<String, PropertyReference>();
		// Indexes references by their reference string, e.g. the random seed property ID, so
		// constructPolicyBindings can fetch a value by property ID. If two references share a
		// string, the one iterated last from the hash map wins.
		for (PropertyReference propertyReference : unifiedValueMap.keySet()) {
			idToRefMap.put(propertyReference.getReference(), propertyReference);
		}

		// Store this compiled map in the wizard context.
		policyBindWizardContext.getValueMap().put(PROPERTY_ID_TO_REFERENCE_MAP, idToRefMap);

		// Normalization strings are only collected for hash lookups.
		if (!policyBindWizardContext.isRandomMaskPolicy()) {
			// Identify the list of normalization expressions being generated by
			// the editor, against these hash-able arguments, and store that
			// list, too.
			Map<Object, String> normalizationMap = hashValueExpressionMapperPage.getMappings();
			if (normalizationMap != null && !normalizationMap.isEmpty()) {
				List<String> orderedHashValueArgumentPaths = (List<String>) policyBindWizardContext.getValueMap().get(
						"com.ibm.nex.datatools.policy.ui.editors.wizards.hashValueArguments");
				// Whenever the mapper page has mappings, the ordered argument list must be
				// non-empty; otherwise the finish ends with a CoreException.
				if (orderedHashValueArgumentPaths == null || orderedHashValueArgumentPaths.isEmpty()) {
					// IMPOSSIBLE!
					throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui",
							"IMPOSSIBLE -- hashValueArgumentsPath list is NULL or empty."));
				}
				// The list follows the argument order chosen on the pages, with one entry per
				// path. With paths [A, B] and mappings {B=x}, the list is [null, x], so its
				// positions line up with the hash path list bound in constructPolicyBindings.
				List<String> normalizationArgumentsList = new ArrayList<String>(orderedHashValueArgumentPaths.size());
				for (String path : orderedHashValueArgumentPaths) {
					normalizationArgumentsList.add(normalizationMap.get(path));
				}
				policyBindWizardContext.getValueMap().put(NORMALIZATION_ARGUMENTS_LIST, normalizationArgumentsList);
			}
		}

		// Construct the policy bindings.
		List<PolicyBinding> policyBindings = constructPolicyBindings(policyBindWizardContext);

		if (policyBindings == null || policyBindings.isEmpty()) {
			return false;
		} else {
			for (PolicyBinding policyBinding : policyBindings) {
				policyBindWizardContext.addPolicyBinding(policyBinding, true);
			}
			super.addDefaultValuePreservation(policyBindings.get(0));
			return true;
		}
	}

	/**
	 * Subclasses can add additional binding input properties as needed.
	 * 
	 * @param lookupSelectPolicy
	 * @param policyBindWizardContext
	 */
	protected boolean addAdditionalLookupSelectProperties(Policy lookupSelectPolicy,
			PolicyBindWizardContext policyBindWizardContext) {
		return true;
	}

	/**
	 * Subclasses can add more pages to the policy bindings workflow.
	 * 
	 * @param pages
	 */
	protected void addSubclassPages(List<PolicyBindPage> pages) {
	}

	/**
	 * Builds the original, value computation, lookup select and lookup
	 * replacement policy bindings from the wizard context.
	 * 
	 * @param policyBindWizardContext
	 * @return the list of created policy bindings
	 * @throws CoreException
	 */
	@SuppressWarnings("unchecked")
	protected List<PolicyBinding> constructPolicyBindings(PolicyBindWizardContext policyBindWizardContext)
			throws CoreException {
		// Reads context entries written earlier: the ID-to-reference map and merged values from
		// OnBindWizardFinish, plus the column mapper page, entity path prefix and ordered hash
		// argument list stored by the pages. When it returns, the list holds four bindings in this
		// order: original, value computation, lookup select, lookup replacement.
		DataAccessPlanUIPlugin plugin = DataAccessPlanUIPlugin.getDefault();
		PolicyUIInfo policyUIInfo = plugin.getPolicyUIInfo();

		// These will be added to the data access plan at a higher level.
		List<PolicyBinding> lookupBindingList = new ArrayList<PolicyBinding>(5);

		// The following are minimal-list policy bindings, to be used at
		// service runtime.
		Map<String, PropertyReference> idToRefMap = (Map<String, PropertyReference>) policyBindWizardContext
				.getValueMap().get(LookupMaskPageProvider.PROPERTY_ID_TO_REFERENCE_MAP);
		// This map is written by OnBindWizardFinish; without it a CoreException is thrown before
		// any binding is built.
		if (idToRefMap == null) {
			// IMPOSSIBLE!
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui",
					"IMPOSSIBLE -- idToRef map should NEVER be NULL."));
		}

		// New bindings are indexed from the plan's current source binding count. The original and
		// value computation bindings use this base, lookup select uses base + 1 and replacement
		// base + 2, so with 3 existing bindings they get 3, 3, 4 and 5.
		int basePolicyIndex = policyBindWizardContext.getAccessPlan().getSourcePolicyBindings().size();

		// Spoof building a minimal baseline policy binding for the current
		// policy.
		// This is really just to populate the policy and name. The input
		// properties get overwritten below.
		String bindingName = policyBindWizardContext.getBindingName();
		PolicyBinding originalPolicyBinding = super.createMinimalistPolicyBinding(basePolicyIndex, bindingName,
				policyBindWizardContext.getPolicy().getId());
		Policy originalPolicy = originalPolicyBinding.getPolicy();
		// Fetched now but bound last, once the three helper binding names are known.
		PolicyProperty lookupBindingReferences = PolicyModelHelper.getInputProperty(originalPolicy,
				"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference");

		// 1st policy, placed as post-processor on original policy
		// Input properties:
		// input:
		// hashPathListProperty => actionTriggerValue list
		// (property-path -> json list)
		// output:
		// computedOutputValueProperty => indexList
		// (property-binding-type)
		// 1) com.ibm.nex.core.models.policy.randomValueComputationPolicy
		// or
		// 2) com.ibm.nex.core.models.policy.hashValueComputationPolicy
		lookupBindingList.add(originalPolicyBinding);

		ModelUIHelper.updatePlatformSpecificLookupBindingReference(originalPolicyBinding.getPolicy(),
				"com.ibm.nex.ois.runtime.productplatform.soa");

		Map<PropertyReference, String> valueMap = (Map<PropertyReference, String>) policyBindWizardContext
				.getValueMap().get(LookupMaskPageProvider.GENERATED_PAGE_VALUE_MAP);

		PolicyColumnMapperPage policyColumnMapperPage = (PolicyColumnMapperPage) policyBindWizardContext.getValueMap()
				.get(PolicyColumnMapperPage.POLICY_COLUMN_MAPPER_PAGE_NAME);
		// Keys are Attribute and values AtomicDomain, as the conversion loop below casts them.
		Map<Object, Object> rawLookupMappings = policyColumnMapperPage.getMappings();

		String pathPrefix = (String) getPolicyBindWizardContext().getValueMap().get(
				"com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskEntityPathPrefix");

		// The action trigger path comes from the first key in the mapping's iteration order and is
		// shared by all three helper policies. At least one mapping is required, since an empty
		// key set makes toArray()[0] throw.
		String actionTriggerAttributePath = getFullPath(
				(Attribute) rawLookupMappings.keySet().toArray()[0], pathPrefix);

		// This is needed for outputs
		String indexPropertyPath = null;
		PolicyBinding valueComputationPolicyBinding = null;
		// The context flag set from the lookup type page picks the value computation policy.
		// Random binds a seed; hash binds ordered argument paths and optional normalization
		// strings.
		if (policyBindWizardContext.isRandomMaskPolicy()) {
			// Random.
			bindingName = policyBindWizardContext.getBindingName() + "_randomValueComputation";
			PolicyBinding randomValueComputationPolicyBinding = super.createMinimalistPolicyBinding(basePolicyIndex,
					bindingName, "com.ibm.nex.core.models.policy.randomValueComputationPolicy");
			Policy policy = randomValueComputationPolicyBinding.getPolicy();

			PolicyProperty outputEntity = PolicyModelHelper.getOutputProperty(policy,
					"com.ibm.nex.core.models.policy.computedOutputValueProperty");
			// The computation output is bound to its own path, e.g.
			// "Mask1_randomValueComputation/" followed by the output property ID. Lookup select's
			// index input later binds to the same string, which is how the computed index reaches
			// it.
			indexPropertyPath = new StringBuilder(bindingName).append("/").append(outputEntity.getId()).toString();

			outputEntity.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH,
					indexPropertyPath, "1"));

			PolicyProperty inputRandomSeed = PolicyModelHelper.getInputProperty(policy,
					"com.ibm.nex.core.models.policy.randomSeed");
			PropertyReference propertyReference = idToRefMap
					.get("com.ibm.nex.core.models.policy.randomSeed");
			// A seed is bound only when its reference was collected from the pages. The page value
			// is used, falling back to the descriptor default when empty, and nothing is bound if
			// both are empty.
			if (propertyReference != null) {
				String propertyValue = valueMap.get(propertyReference);
				if (propertyValue == null || propertyValue.isEmpty()) {
					propertyValue = policyUIInfo.getPolicyPropertyDescriptor(propertyReference)
							.getDefaultPropertyValue();
				}
				if (propertyValue != null && !propertyValue.isEmpty()) {
					inputRandomSeed.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
							propertyValue, propertyValue));
				}
			}

			PolicyProperty actionTriggerAttribute = PolicyModelHelper.getInputProperty(policy,
					"com.ibm.nex.core.models.policy.lookupActionTriggerTable");
			actionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(
					PropertyBindingType.RECORD_PATH, actionTriggerAttributePath, actionTriggerAttributePath));

			lookupBindingList.add(randomValueComputationPolicyBinding);
			valueComputationPolicyBinding = randomValueComputationPolicyBinding;
		} else {
			// Hash.
			bindingName = policyBindWizardContext.getBindingName() + "_hashValueComputation";
			PolicyBinding hashValueComputationPolicyBinding = super.createMinimalistPolicyBinding(basePolicyIndex,
					bindingName, "com.ibm.nex.core.models.policy.hashValueComputationPolicy");
			Policy policy = hashValueComputationPolicyBinding.getPolicy();
			PolicyProperty outputEntity = PolicyModelHelper.getOutputProperty(policy,
					"com.ibm.nex.core.models.policy.computedOutputValueProperty");
			indexPropertyPath = new StringBuilder(bindingName).append("/").append(outputEntity.getId()).toString();

			outputEntity.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH,
					indexPropertyPath, "1"));

			PolicyProperty hashPathList = PolicyModelHelper.getInputProperty(policy,
					"com.ibm.nex.core.models.policy.hashPathListProperty");
			// This list fixes the hash argument order. It is the same list OnBindWizardFinish used
			// to order the normalization strings, so the two bound lists stay aligned by index.
			List<String> orderedHashValueArgumentPaths = (List<String>) policyBindWizardContext.getValueMap().get(
					"com.ibm.nex.datatools.policy.ui.editors.wizards.hashValueArguments");
			if (orderedHashValueArgumentPaths == null || orderedHashValueArgumentPaths.isEmpty()) {
				// IMPOSSIBLE!
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui",
						"IMPOSSIBLE -- hashValueArgumentsPath list is NULL or empty."));
			}
			hashPathList.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL,
					orderedHashValueArgumentPaths, orderedHashValueArgumentPaths));

			PolicyProperty normalizationList = PolicyModelHelper.getInputProperty(policy,
					"com.ibm.nex.core.models.policy.hashNormalizationStringsProperty");
			List<String> hashNormalizationStrings = (List<String>) policyBindWizardContext.getValueMap().get(
					LookupMaskPageProvider.NORMALIZATION_ARGUMENTS_LIST);
			// Normalization strings are absent when the expression mapper page had no mappings,
			// and the property is then left unbound.
			if (hashNormalizationStrings != null && !hashNormalizationStrings.isEmpty()) {
				normalizationList.setBinding(PolicyModelHelper.createListPropertyBinding(
						PropertyBindingType.LITERAL, hashNormalizationStrings, hashNormalizationStrings));
			}

			PolicyProperty actionTriggerAttribute = PolicyModelHelper.getInputProperty(policy,
					"com.ibm.nex.core.models.policy.lookupActionTriggerTable");
			actionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(
					PropertyBindingType.RECORD_PATH, actionTriggerAttributePath, actionTriggerAttributePath));

			lookupBindingList.add(hashValueComputationPolicyBinding);
			valueComputationPolicyBinding = hashValueComputationPolicyBinding;
		}

		// 2nd policy, lookup select
		// Input properties:
		// lookupIndexProperty => indexList
		// (property-binding-type)
		// lookupActionTriggerTable => actionTriggerValue list
		// (property-path-binding -> json list)
		// lookupPolicyNameProperty -> - original compositeLookupPolicy id
		// Type setup and subclass-specific setup
		bindingName = policyBindWizardContext.getBindingName() + "_lookupSelect";
		PolicyBinding lookupSelectPolicyBinding = super.createMinimalistPolicyBinding(basePolicyIndex + 1, bindingName,
				getLookupSelectPolicyId());
		Policy lookupSelectPolicy = lookupSelectPolicyBinding.getPolicy();

		// Output properties:
		// domainTypeToValueMapProperty => domain-type -> value
		// (property-binding-type)
		PolicyProperty outputEntity = PolicyModelHelper.getOutputProperty(lookupSelectPolicy,
				"com.ibm.nex.core.models.policy.domainTypeToValueMapProperty");
		// Select output path, e.g. "Mask1_lookupSelect/" plus the output property ID. The same
		// one-entry path-to-itself map is bound to the replacement policy's data map input below,
		// which links select output to replacement input.
		String outputMapPropertyPath = new StringBuilder(bindingName).append("/").append(outputEntity.getId())
				.toString();

		// Placeholder map: outputMapPropertyPath -> outputMapPropertyPath
		Map<String, String> initialDummyMap = new HashMap<String, String>();
		initialDummyMap.put(outputMapPropertyPath, outputMapPropertyPath);
		List<Map.Entry<String, String>> dummyMap = new ArrayList<Map.Entry<String, String>>(initialDummyMap.entrySet());
		outputEntity.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.PROPERTY_PATH, dummyMap));

		PolicyProperty inputIndex = PolicyModelHelper.getInputProperty(lookupSelectPolicy,
				"com.ibm.nex.core.models.policy.lookupIndexProperty");
		inputIndex.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH,
				indexPropertyPath, "1"));

		PolicyProperty actionTriggerAttribute = PolicyModelHelper.getInputProperty(lookupSelectPolicy,
				"com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		actionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH,
				actionTriggerAttributePath, actionTriggerAttributePath));

		// com.ibm.nex.core.models.policy.lookupPolicyNameProperty
		PolicyProperty policyNameProperty = PolicyModelHelper.getInputProperty(lookupSelectPolicy,
				"com.ibm.nex.core.models.policy.lookupPolicyNameProperty");
		// The select policy receives the original policy's ID as a literal.
		String policyName = policyBindWizardContext.getPolicy().getId();
		policyNameProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, policyName,
				policyName));

		// Subclass-specific lookup select properties
		addAdditionalLookupSelectProperties(lookupSelectPolicy, policyBindWizardContext);

		lookupBindingList.add(lookupSelectPolicyBinding);

		// 3rd policy, lookup replacement
		// Input properties:
		// lookupDataMapProperty => output of the lookup select policy
		// (property-path-binding)
		// lookupBindingsPolicyProperty => attribute path -> domain type
		// (literal)
		// lookupActionTriggerTable => actionTriggerValue list
		// (record-path-binding)
		PolicyBinding lookupReplacementPolicyBinding = super.createMinimalistPolicyBinding(basePolicyIndex + 2,
				policyBindWizardContext.getBindingName() + "_lookupReplacement",
				"com.ibm.nex.core.models.policy.lookupReplacementPolicy");
		Policy lookupReplacementPolicy = lookupReplacementPolicyBinding.getPolicy();

		PolicyProperty inputDomainTypeToValueMap = PolicyModelHelper.getInputProperty(lookupReplacementPolicy,
				"com.ibm.nex.core.models.policy.lookupDataMapProperty");
		inputDomainTypeToValueMap.setBinding(PolicyModelHelper.createMapPropertyBinding(
				PropertyBindingType.PROPERTY_PATH, dummyMap));

		// Convert the map type to string type.

		// HashMap: path -> domain type name
		Map<String, String> processedLookupMappings = new HashMap<String, String>();
		// Converts model objects to strings, mapping attribute SQL path to domain type name.
		// Attributes with equal paths collapse into one entry, keeping the last one iterated.
		for (Map.Entry<Object, Object> entry : rawLookupMappings.entrySet()) {
			Attribute attribute = (Attribute) entry.getKey();
			String attributePath = getFullPath(attribute, pathPrefix);
			AtomicDomain domainType = (AtomicDomain) entry.getValue();
			String domainTypeName = domainType.getName();
			processedLookupMappings.put(attributePath, domainTypeName);
		}

		PolicyProperty lookupReplacementMap = PolicyModelHelper.getInputProperty(lookupReplacementPolicy,
				"com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty");
		lookupReplacementMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL,
				new ArrayList<Map.Entry<String, String>>(processedLookupMappings.entrySet())));

		actionTriggerAttribute = PolicyModelHelper.getInputProperty(lookupReplacementPolicy,
				"com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		actionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH,
				actionTriggerAttributePath, actionTriggerAttributePath));

		Map<String, PreserveFlags> valuePreservationOptions = policyBindWizardContext.getValuePreservationFlags();
		// Preservation flags are encoded as path-to-string literals only when flags exist and the
		// replacement policy declares the options property.
		if (valuePreservationOptions != null && !valuePreservationOptions.isEmpty()) {
			PolicyProperty preservationOptionsProperty = PolicyModelHelper.getInputProperty(lookupReplacementPolicy,
					"com.ibm.nex.core.models.policy.valuePreservationOptions");
			if (preservationOptionsProperty != null) {
				List<Map.Entry<String, String>> encodedPreservationOptionsList = new ArrayList<Map.Entry<String, String>>(
						valuePreservationOptions.size());
				for (Map.Entry<String, PreserveFlags> entry : valuePreservationOptions.entrySet()) {
					encodedPreservationOptionsList.add(new AbstractMap.SimpleEntry<String, String>(entry.getKey(),
							entry.getValue().getPolicyBindingString()));
				}
				preservationOptionsProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(
						PropertyBindingType.LITERAL, encodedPreservationOptionsList));
			}
		}

		lookupBindingList.add(lookupReplacementPolicyBinding);

		// The three helper binding names, in chain order, become a literal list on the original
		// policy's composite reference property. The original binding itself is not in the list.
		List<String> bindingReferences = new ArrayList<String>(3);
		bindingReferences.add(valueComputationPolicyBinding.getName());
		bindingReferences.add(lookupSelectPolicyBinding.getName());
		bindingReferences.add(lookupReplacementPolicyBinding.getName());

		lookupBindingReferences.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL,
				bindingReferences));
		return lookupBindingList;
	}

	/**
	 * Adds a copy of the lookup binding policy's domain type policy binding,
	 * named "Lookup Policy Datastore", to the given policy binding list.
	 * 
	 * @param policyBindingsList
	 * @throws CoreException
	 */
	@Deprecated
	private void xxaddLookupDataStorePolicyBinding(List<PolicyBinding> policyBindingsList) throws CoreException {
		// EcoreUtil.copy makes a deep copy, so renaming the binding below leaves the one held by
		// the domain type descriptor unchanged.
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();

		// Look up the domain type of the lookup binding policy and copy its
		// policy binding.
		com.ibm.nex.ois.runtime.Policy policyDescriptor = policyInfo
				.getPolicyById("com.ibm.nex.core.models.policy.lookupBindingPolicy");
		PolicyDomainTypeDescriptor domainType = policyInfo.getPolicyDomainTypeDescriptor(policyDescriptor);
		if (domainType == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui",
					"No domain type found for lookup binding policy.  Should be impossible."));
		}
		PolicyBinding domainTypePolicyBinding = domainType
				.getDomainPolicyBindingForPolicy("com.ibm.nex.core.models.policy.lookupBindingPolicy");
		if (domainTypePolicyBinding == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui",
					"No domain type policy binding found for lookup binding policy "
							+ "com.ibm.nex.core.models.policy.lookupBindingPolicy.  Should be impossible."));
		}
		domainTypePolicyBinding = EcoreUtil.copy(domainTypePolicyBinding);
		domainTypePolicyBinding.setName("Lookup Policy Datastore");
		// The copy is appended before the input property check, so the list already holds it if
		// the exception below is thrown.
		policyBindingsList.add(domainTypePolicyBinding);

		Policy domainTypePolicy = domainTypePolicyBinding.getPolicy();
		List<PolicyProperty> inputPropertyList = domainTypePolicy.getInputProperties();
		if (inputPropertyList != null && !inputPropertyList.isEmpty()) {
			return;
		}

		throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui",
				"No lookup data store policy properties found for lookup binding policy.  Should be impossible."));
	}

	/**
	 * Used with {@link #xxaddLookupDataStorePolicyBinding(List)}.
	 * 
	 * @param policyBindWizardContext
	 * @return whether the access plan already has the lookup data store policy
	 *         binding
	 */
	@Deprecated
	private boolean xxdapHasLookupDataStorePolicy(PolicyBindWizardContext policyBindWizardContext) {
		// Both the name and the data store policy ID must match; a binding with that name but
		// another policy does not count.
		DataAccessPlan dap = policyBindWizardContext.getAccessPlan();
		EList<PolicyBinding> policyBindings = dap.getSourcePolicyBindings();
		for (PolicyBinding policyBinding : policyBindings) {
			if (policyBinding.getName().equals("Lookup Policy Datastore")) {
				if (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @return the autogen Lookup Mask options page ID.
	 */
	protected String getAutogenPageId() {
		// Overridable so a subclass can supply a different options page to getPolicyBindPages.
		return AUTOGEN_LOOKUP_MASK_PAGE_ID;
	}

	/**
	 * @return the lookup select policy id (both random and hash lookup).
	 */
	protected String getLookupSelectPolicyId() {
		// Used by both random and hash lookups; a subclass can override it to bind a different
		// select policy in both build paths.
		return "com.ibm.nex.core.models.policy.lookupSelectPolicy";
	}

	/**
	 * Resolves the path through ModelUIHelper.getSQLObjectPath, the same call
	 * addDefaultPolicyBindings makes directly.
	 */
	private String getFullPath(Attribute attribute, String pathPrefix) {
		return ModelUIHelper.getSQLObjectPath(attribute);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Creates the appropriate set of policies to support a simple random
	 * lookup and adds them to the data access plan.
	 */
	@Override
	public void addDefaultPolicyBindings(DataAccessPlan dataAccessPlan, Attribute attribute,
			HashMap<String, String> propertyValues) throws CoreException {

		// Sets up the shared wizard context from the plan and attribute, and everything below
		// reads the binding name and policy from it. Unlike the wizard path, this always builds a
		// random lookup and takes no values from pages.
		super.initializePolicyBindWizardContext(dataAccessPlan, attribute);

		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();

		// These will be added to the data access plan at the end.
		List<PolicyBinding> lookupBindingList = new ArrayList<PolicyBinding>(5);

		// The following are minimal-list policy bindings, to be used at
		// service runtime.

		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();

		// Same index scheme as constructPolicyBindings: the base for the first two bindings, base
		// + 1 and base + 2 for select and replacement.
		int basePolicyIndex = dataAccessPlan.getSourcePolicyBindings().size();

		String bindingName;
		// Spoof building a minimal baseline policy binding for the current
		// policy.
		bindingName = policyBindWizardContext.getBindingName();
		PolicyBinding originalPolicyBinding = super.createMinimalistPolicyBinding(basePolicyIndex, bindingName,
				policyBindWizardContext.getPolicy().getId());
		Policy originalPolicy = originalPolicyBinding.getPolicy();
		PolicyProperty lookupBindingReferences = PolicyModelHelper.getInputProperty(originalPolicy,
				"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference");

		lookupBindingList.add(originalPolicyBinding);

		ModelUIHelper.updatePlatformSpecificLookupBindingReference(originalPolicyBinding.getPolicy(),
				"com.ibm.nex.ois.runtime.productplatform.soa");

		// Candidate domain types are the atomic domains of the domain type descriptor for this
		// provider's policy.
		PolicyDomainTypeDescriptor domainTypeDescriptor = policyInfo.getPolicyDomainTypeDescriptor(policyInfo
				.getPolicyById(getPolicyId()));
		List<AtomicDomain> domains = domainTypeDescriptor.getAtomicDomains();
		// Every attribute of the passed attribute's entity is matched, not only the passed
		// attribute.
		List<Attribute> attributes = attribute.getEntity().getAttributes();

		// HashMap: attribute -> domain type
		Map<Object, Object> mappings = new HashMap<Object, Object>();

		AutoAttributeMapper matchingMapper = new AutoAttributeMapper(attributes, domains);
		String leftString;
		Object right;
		for (Attribute left : attributes) {
			leftString = left.getName();
			right = matchingMapper.findMatchingElement(leftString);
			// Only attributes with a match are mapped, and containsKey keeps the first result if
			// the entity lists the same attribute twice.
			if (right != null && !mappings.containsKey(left)) {
				mappings.put(left, right);
			}
		}

		// 1st policy, placed as post-processor on original policy
		// output:
		// computedOutputValueProperty => indexList
		// (property-binding-type)
		// com.ibm.nex.core.models.policy.randomValueComputationPolicy

		// This is needed for output properties.
		String indexPropertyPath = null;
		PolicyBinding valueComputationPolicyBinding = null;
		// Random
		bindingName = policyBindWizardContext.getBindingName() + "_randomValueComputation";
		PolicyBinding randomValueComputationPolicyBinding = super.createMinimalistPolicyBinding(basePolicyIndex,
				bindingName, "com.ibm.nex.core.models.policy.randomValueComputationPolicy");
		Policy policy = randomValueComputationPolicyBinding.getPolicy();

		PolicyProperty outputEntity = PolicyModelHelper.getOutputProperty(policy,
				"com.ibm.nex.core.models.policy.computedOutputValueProperty");
		indexPropertyPath = new StringBuilder(bindingName).append("/").append(outputEntity.getId()).toString();

		outputEntity.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH,
				indexPropertyPath, "1"));

		PolicyProperty inputRandomSeed = PolicyModelHelper.getInputProperty(policy,
				"com.ibm.nex.core.models.policy.randomSeed");
		// The seed here is always the descriptor's default value, bound as a literal.
		String propertyValue = policyInfo.getPolicyPropertyDescriptor(
				"com.ibm.nex.core.models.policy.randomSeed").getDefaultPropertyValue();
		inputRandomSeed.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
				propertyValue, propertyValue));

		// The passed attribute's path is the action trigger for all three helper policies; the
		// wizard path uses the first mapped attribute instead.
		String itemPath = ModelUIHelper.getSQLObjectPath(attribute);

		PolicyProperty actionTriggerAttribute = PolicyModelHelper.getInputProperty(policy,
				"com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		actionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH,
				itemPath, itemPath));

		lookupBindingList.add(randomValueComputationPolicyBinding);
		valueComputationPolicyBinding = randomValueComputationPolicyBinding;

		// 2nd policy, lookup select
		// Input properties:
		// lookupIndexProperty => indexList
		// (property-binding-type)
		// lookupActionTriggerTable => actionTriggerValue list
		// (property-path-binding -> json list)
		// lookupPolicyNameProperty -> - original compositeLookupPolicy id
		// Type setup and subclass-specific setup
		bindingName = policyBindWizardContext.getBindingName() + "_lookupSelect";
		PolicyBinding lookupSelectPolicyBinding = super.createMinimalistPolicyBinding(basePolicyIndex + 1, bindingName,
				getLookupSelectPolicyId());
		Policy lookupSelectPolicy = lookupSelectPolicyBinding.getPolicy();

		// Output properties:
		// domainTypeToValueMapProperty => domain-type -> value
		// (property-binding-type)
		outputEntity = PolicyModelHelper.getOutputProperty(lookupSelectPolicy,
				"com.ibm.nex.core.models.policy.domainTypeToValueMapProperty");
		// Same select-to-replacement link as in constructPolicyBindings: both ends are bound to
		// this one-entry placeholder map.
		String outputMapPropertyPath = new StringBuilder(bindingName).append("/").append(outputEntity.getId())
				.toString();

		// Placeholder map: outputMapPropertyPath -> outputMapPropertyPath
		Map<String, String> initialDummyMap = new HashMap<String, String>();
		initialDummyMap.put(outputMapPropertyPath, outputMapPropertyPath);
		List<Map.Entry<String, String>> dummyMap = new ArrayList<Map.Entry<String, String>>(initialDummyMap.entrySet());
		outputEntity.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.PROPERTY_PATH, dummyMap));

		PolicyProperty inputIndex = PolicyModelHelper.getInputProperty(lookupSelectPolicy,
				"com.ibm.nex.core.models.policy.lookupIndexProperty");
		inputIndex.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH,
				indexPropertyPath, "1"));

		actionTriggerAttribute = PolicyModelHelper.getInputProperty(lookupSelectPolicy,
				"com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		actionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH,
				itemPath, itemPath));

		// com.ibm.nex.core.models.policy.lookupPolicyNameProperty
		PolicyProperty policyNameProperty = PolicyModelHelper.getInputProperty(lookupSelectPolicy,
				"com.ibm.nex.core.models.policy.lookupPolicyNameProperty");
		String policyName = policyBindWizardContext.getPolicy().getId();
		policyNameProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, policyName,
				policyName));

		// Subclass-specific lookup select properties
		addAdditionalLookupSelectProperties(lookupSelectPolicy, policyBindWizardContext);

		lookupBindingList.add(lookupSelectPolicyBinding);

		// 3rd policy, lookup replacement
		// Input properties:
		// lookupDataMapProperty => output of the lookup select policy
		// (property-path-binding)
		// lookupBindingsPolicyProperty => attribute path -> domain type
		// (literal)
		// lookupActionTriggerTable => actionTriggerValue list
		// (record-path-binding)
		PolicyBinding lookupReplacementPolicyBinding = super.createMinimalistPolicyBinding(basePolicyIndex + 2,
				policyBindWizardContext.getBindingName() + "_lookupReplacement",
				"com.ibm.nex.core.models.policy.lookupReplacementPolicy");
		Policy lookupReplacementPolicy = lookupReplacementPolicyBinding.getPolicy();

		PolicyProperty inputDomainTypeToValueMap = PolicyModelHelper.getInputProperty(lookupReplacementPolicy,
				"com.ibm.nex.core.models.policy.lookupDataMapProperty");
		inputDomainTypeToValueMap.setBinding(PolicyModelHelper.createMapPropertyBinding(
				PropertyBindingType.PROPERTY_PATH, dummyMap));

		// Convert the map type to string type.

		// HashMap: path -> domain type name
		Map<String, String> processedLookupMappings = new HashMap<String, String>();
		// Attribute path to domain name, as in constructPolicyBindings; attributes without a match
		// do not appear.
		for (Map.Entry<Object, Object> entry : mappings.entrySet()) {
			Attribute attributeKey = (Attribute) entry.getKey();
			String attributePath = ModelUIHelper.getSQLObjectPath(attributeKey);
			AtomicDomain domainType = (AtomicDomain) entry.getValue();
			String domainTypeName = domainType.getName();
			processedLookupMappings.put(attributePath, domainTypeName);
		}

		PolicyProperty lookupReplacementMap = PolicyModelHelper.getInputProperty(lookupReplacementPolicy,
				"com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty");
		lookupReplacementMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL,
				new ArrayList<Map.Entry<String, String>>(processedLookupMappings.entrySet())));

		actionTriggerAttribute = PolicyModelHelper.getInputProperty(lookupReplacementPolicy,
				"com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		actionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH,
				itemPath, itemPath));

		lookupBindingList.add(lookupReplacementPolicyBinding);

		List<String> bindingReferences = new ArrayList<String>(3);
		bindingReferences.add(valueComputationPolicyBinding.getName());
		bindingReferences.add(lookupSelectPolicyBinding.getName());
		bindingReferences.add(lookupReplacementPolicyBinding.getName());

		lookupBindingReferences.setBinding(PolicyModelHelper.createListPropertyBinding(
				PropertyBindingType.LITERAL, bindingReferences));

		// Set properties
		Iterator<String> properties;
		PolicyProperty policyProperty;
		String propertyKey;
		// Caller-supplied values are applied to each of the four bindings whose policy has a
		// property with that ID. Input properties are checked first, and output properties only
		// when no input has the ID; keys a policy lacks are ignored. For example, a randomSeed
		// entry is passed to createPropertyBinding for the value computation binding.
		for (PolicyBinding policyBinding : lookupBindingList) {
			if (propertyValues != null && !propertyValues.isEmpty()) {
				properties = propertyValues.keySet().iterator();
				while (properties.hasNext()) {
					propertyKey = properties.next();
					policyProperty = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), propertyKey);
					if (policyProperty == null) {
						policyProperty = PolicyModelHelper.getOutputProperty(policyBinding.getPolicy(), propertyKey);
					}
					if (policyProperty != null) {
						createPropertyBinding(policyBinding, policyProperty, propertyValues.get(propertyKey));
					}
				}
			}
		}

		// Add the new policy bindings to the DAP
		dataAccessPlan.getSourcePolicyBindings().addAll(lookupBindingList);
		// The bindings were appended to the plan in list order: original, random computation,
		// select, replacement. Value preservation is then added to the original binding.
		super.addDefaultValuePreservation(originalPolicyBinding);

	}
}
