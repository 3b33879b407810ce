package com.ibm.nex.ois.runtime;

import com.ibm.nex.ois.runtime.internal.PolicyMap;
import com.ibm.nex.ois.runtime.internal.PolicyMapEntry;
import com.ibm.nex.ois.runtime.internal.PolicyMapManager;
import com.ibm.nex.xml.schema.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * <p>
 * The OIS runtime information provider. It is populated on construction
 * based on information in the Eclipse extension registry.
 * </p>
 */
public class RuntimeInfo {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private DescriptorManager<Enforcement> enforcements = new DescriptorManager<Enforcement>();

	private DescriptorManager<Classification> classifications = new DescriptorManager<Classification>();

	private DescriptorManager<ProgramAgent> programAgents = new DescriptorManager<ProgramAgent>();

	private DescriptorManager<PolicyTypeKind> policyTypeKinds = new DescriptorManager<PolicyTypeKind>();
	
	private DescriptorManager<PolicyType> policyTypes = new DescriptorManager<PolicyType>();

	private DescriptorManager<Policy> policies = new DescriptorManager<Policy>();

	private DescriptorManager<PrivacyFunction> privacyFunctions = new DescriptorManager<PrivacyFunction>();

	private DescriptorManager<ProductPlatform> productPlatforms = new DescriptorManager<ProductPlatform>();

	private DescriptorManager<ProductVersion> productVersions = new DescriptorManager<ProductVersion>();

	/**
	 * Map of 9.1.0.4 classification IDs to 11.3 equivalents.
	 */
	public static final Map<String, String> classificationMigrationFrom9104to113Map = new HashMap<String, String>() {
		private static final long serialVersionUID = 1L;
		{
			put("com.ibm.nex.ois.runtime.classification.computeraddress", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.ipaddress"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.personaladdress", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.address"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.uszip5code", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.postalcode"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.uszip5plus4code", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.postalcode"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.usphonenumber", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.phonenumber"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.amex", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.creditcardnumber"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.dinersclub", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.creditcardnumber"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.discovercard", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.creditcardnumber"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.jcb", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.creditcardnumber"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.mastercard", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.creditcardnumber"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.visa", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.creditcardnumber"); //$NON-NLS-1$
			put("com.ibm.nex.ois.runtime.classification.bankaccountnumber", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.classification.accountnumber"); //$NON-NLS-1$
		}
	};

	/**
	 * Latest ID written into the 'latestClassification' attribute in an OIS
	 * project.
	 */
	public static final String latestClassification = "com.ibm.nex.ois.runtime.classification.province"; //$NON-NLS-1$

	/**
	 * Contains a list of maps from different product version to policy. It can
	 * be used as algorithm for migrating
	 */
	private PolicyMapManager manager = new PolicyMapManager();

	/**
	 * Creates the runtime description from extensions registered with the
	 * runtime.
	 */
	public RuntimeInfo() throws CoreException {
		super();
		// Loading happens during construction, so a malformed or unresolved extension makes the
		// constructor throw. No half-filled instance is ever returned.
		load();
	}

	/**
	 * Returns all data value enforcements known to the runtime.
	 * 
	 * @return All data value enforcements known to the runtime.
	 * @see Enforcement
	 */
	public List<Enforcement> getEnforcements() {
		// The list is wrapped as unmodifiable, so callers cannot add to or remove from it through
		// the returned view.
		return Collections.unmodifiableList(enforcements.getDescriptors());
	}

	/**
	 * Returns the data value enforcement with the specified id. If no such
	 * enforcement is known to the runtime, null is returned.
	 * 
	 * @param id
	 *            The id of the desired enforcement.
	 * @return The data value enforcement with the specified id.
	 * @throws IllegalArgumentException
	 *             If 'id' is null.
	 * @see Enforcement
	 */
	public Enforcement getEnforcementById(String id) {

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		return enforcements.getDescriptorById(id);
	}

	/**
	 * Returns the data value enforcement with the specified URI. If no such
	 * enforcement is known to the runtime, null is returned.
	 * 
	 * @param uri
	 *            The URI of the desired enforcement.
	 * @return The data value enforcement with the specified URI.
	 * @throws IllegalArgumentException
	 *             If 'uri' is null.
	 * @see Enforcement
	 */
	public Enforcement getEnforcementByUri(String uri) {

		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null"); //$NON-NLS-1$
		}

		return enforcements.getDescriptorByUri(uri);
	}

	/**
	 * Returns all data value classifications known to the runtime.
	 * 
	 * @return All data value classifications known to the runtime.
	 * @see Classification
	 */
	public List<Classification> getClassifications() {
		return Collections.unmodifiableList(classifications.getDescriptors());
	}

	/**
	 * Returns all root data value classifications (that is, classifications
	 * which have no parent classifications) known to the runtime.
	 * 
	 * @return All root data value classifications known to the runtime.
	 * @see Classification
	 */
	public List<Classification> getRootClassifications() {
		// A root is a classification whose isRoot reports true. The copy is wrapped, so callers
		// cannot change it.
		List<Classification> classifications = new ArrayList<Classification>();
		for (Classification classification : this.classifications
				.getDescriptors()) {
			if (classification.isRoot()) {
				classifications.add(classification);
			}
		}
		return Collections.unmodifiableList(classifications);
	}

	/**
	 * Returns the data value classification with the specified id. If no such
	 * classification is known to the runtime, null is returned.
	 * 
	 * @param id
	 *            The id of the desired classification.
	 * @return The data value classification with the specified id.
	 * @throws IllegalArgumentException
	 *             If 'id' is null.
	 * @see Classification
	 */
	public Classification getClassificationById(String id) {

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		return classifications.getDescriptorById(id);
	}

	/**
	 * Returns the data value classification with the specified URI. If no such
	 * classification is known to the runtime, null is returned.
	 * 
	 * @param uri
	 *            The URI of the desired classification.
	 * @return The data value classification with the specified URI.
	 * @throws IllegalArgumentException
	 *             If 'uri' is null.
	 * @see Classification
	 */
	public Classification getClassificationByUri(String uri) {

		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null"); //$NON-NLS-1$
		}

		return classifications.getDescriptorByUri(uri);
	}

	/**
	 * Returns all program agents known to the runtime.
	 * 
	 * @return All program agents known to the runtime.
	 * @see ProgramAgent
	 */
	public List<ProgramAgent> getProgramAgents() {
		return Collections.unmodifiableList(programAgents.getDescriptors());
	}

	/**
	 * Returns the program agent with the specified id. If no such agent is
	 * known to the runtime, null is returned.
	 * 
	 * @param id
	 *            The id of the desired program agent.
	 * @return The program agent with the specified id.
	 * @throws IllegalArgumentException
	 *             If 'id' is null.
	 * @see ProgramAgent
	 */
	public ProgramAgent getProgramAgentById(String id) {

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		return programAgents.getDescriptorById(id);
	}

	/**
	 * Returns the program agent with the specified URI. If no such agent is
	 * known to the runtime, null is returned.
	 * 
	 * @param uri
	 *            The URI of the desired program agent.
	 * @return The program agent with the specified URI.
	 * @throws IllegalArgumentException
	 *             If 'uri' is null.
	 * @see ProgramAgent
	 */
	public ProgramAgent getProgramAgentByURI(String uri) {

		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null"); //$NON-NLS-1$
		}

		return programAgents.getDescriptorByUri(uri);
	}

	/**
	 * Returns the most specific program agent (if any) with the specified label
	 * and version. If no such agent is known to the runtime, null is returned.
	 * 
	 * @param label
	 *            The label of the desired program agent.
	 * @param version
	 *            The version of the desired program agent.
	 * @return The most specific program agent (if any) with the specified label
	 *         and version.
	 * @throws IllegalArgumentException
	 *             If 'label' or 'version' is null.
	 * @see ProgramAgent
	 */
	public ProgramAgent getProgramAgentByLabelAndVersion(String label,
			String version) {
		if (label == null) {
			throw new IllegalArgumentException("The argument 'label' is null"); //$NON-NLS-1$
		}
		if (version == null) {
			throw new IllegalArgumentException("The argument 'version' is null"); //$NON-NLS-1$
		}

		// Get program agents with the right label first
		List<ProgramAgent> candidates = new ArrayList<ProgramAgent>();
		for (ProgramAgent programAgent : programAgents.getDescriptors()) {
			if (programAgent.getLabel().equals(label)) {
				candidates.add(programAgent);
			}
		}

		if (candidates.isEmpty()) {
			return null;
		}

		// Try to match as much of the version as is possible
		String[] desiredVersionParts = version.split("\\."); //$NON-NLS-1$
		// Tries the longest prefix of the requested version first, then shorter ones. For "9.1.0",
		// candidates "9.1" and "9.2.0" are both rejected at length 3: "9.1" has too few parts and
		// "9.2.0" differs at the second part. At length 2 "9.1" matches and is returned. A shorter
		// prefix is accepted only when no candidate matches a longer one.
		for (int i = desiredVersionParts.length; i > 0; i--) {
			// Among candidates that match the same prefix length, the first in registry order
			// wins, so the result can depend on plugin load order.
			for (ProgramAgent programAgent : candidates) {
				String[] candidateVersionParts = programAgent.getVersion()
						.split("\\."); //$NON-NLS-1$
				// A candidate with fewer parts than the prefix length being tried cannot match it.
				// It is skipped here so the part loop never reads past the end of its array.
				if (i > candidateVersionParts.length) {
					continue;
				}
				boolean match = true;
				for (int j = 0; j < i && match; j++) {
					match = candidateVersionParts[j]
							.equals(desiredVersionParts[j]);
				}
				if (match) {
					return programAgent;
				}
			}
		}

		// Reached only when no candidate shares even the first version part. Splitting never
		// yields zero parts for a non-empty version, so every loop above runs at least once.
		return null;
	}

	/**
	 * Returns all policy type kinds known to the runtime.
	 * 
	 * @return All policy type kinds known to the runtime.
	 * @see PolicyTypeKind
	 */
	public List<PolicyTypeKind> getPolicyTypeKinds() {
		return Collections.unmodifiableList(policyTypeKinds.getDescriptors());
	}

	/**
	 * Returns the policy type kind with the specified id. If no such policy
	 * type kind is known to the runtime, null is returned.
	 * 
	 * @param id
	 *            The id of the desired policy type kind.
	 * @return The policy type kind with the specified id.
	 * @throws IllegalArgumentException
	 *             If 'id' is null.
	 * @see PolicyTypeKind
	 */
	public PolicyTypeKind getPolicyTypeKindById(String id) {

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		return policyTypeKinds.getDescriptorById(id);
	}

	/**
	 * Returns the policy type kind with the specified URI. If no such policy
	 * type kind is known to the runtime, null is returned.
	 * 
	 * @param uri
	 *            The URI of the desired policy type kind.
	 * @return The policy type kind with the specified URI.
	 * @throws IllegalArgumentException
	 *             If 'uri' is null.
	 * @see PolicyTypeKind
	 */
	public PolicyTypeKind getPolicyTypeKindByUri(String uri) {

		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null"); //$NON-NLS-1$
		}

		return policyTypeKinds.getDescriptorByUri(uri);
	}

	/**
	 * Returns all policy types known to the runtime.
	 * 
	 * @return All policy types known to the runtime.
	 * @see PolicyType
	 */
	public List<PolicyType> getPolicyTypes() {
		return Collections.unmodifiableList(policyTypes.getDescriptors());
	}

	/**
	 * Returns all policy types known to the runtime having the specified
	 * policy type kind.
	 * 
	 * @param policyTypeKind
	 *            The policy type kind of the policy types to be returned.
	 * @return All policy types known to the runtime having the specified
	 *         policy type kind.
	 * @throws IllegalArgumentException
	 *             If 'policyTypeKind' is null.
	 * @see PolicyType
	 */
	public List<PolicyType> getPolicyTypesOfKind(PolicyTypeKind policyTypeKind) {
		if (policyTypeKind == null) {
			throw new IllegalArgumentException("The argument 'policyTypeKind' is null"); //$NON-NLS-1$
		}

		// Unlike the getters that return all descriptors, this returns a new list that the caller
		// may modify freely. Matching uses equals on the policy type kind, and a policy type with
		// a null kind throws a NullPointerException.
		List<PolicyType> policyTypes = new ArrayList<PolicyType>();

		for (PolicyType policyType : this.policyTypes.getDescriptors()) {
			if (policyType.getPolicyTypeKind().equals(policyTypeKind)) {
				policyTypes.add(policyType);
			}
		}

		return policyTypes;
	}

	/**
	 * Returns the policy type with the specified id. If no such policy type is
	 * known to the runtime, null is returned.
	 * 
	 * @param id
	 *            The id of the desired policy type.
	 * @return The policy type with the specified id.
	 * @throws IllegalArgumentException
	 *             If 'id' is null.
	 * @see PolicyType
	 */
	public PolicyType getPolicyTypeById(String id) {

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		return policyTypes.getDescriptorById(id);
	}

	/**
	 * Returns the policy type with the specified URI. If no such policy type is
	 * known to the runtime, null is returned.
	 * 
	 * @param uri
	 *            The URI of the desired policy type.
	 * @return The policy type with the specified URI.
	 * @throws IllegalArgumentException
	 *             If 'uri' is null.
	 * @see PolicyType
	 */
	public PolicyType getPolicyTypeByUri(String uri) {

		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null"); //$NON-NLS-1$
		}

		return policyTypes.getDescriptorByUri(uri);
	}

	/**
	 * Deprecated usage of the name for this method. The new addPolicy is added
	 * with the same functionality.
	 * 
	 * @param policy
	 *            The policy to add to the runtime.
	 */
	@Deprecated
	public void addPolicyDescriptor(Policy policy) {
		// Kept for existing callers. It behaves exactly like addPolicy, including the null check.
		addPolicy(policy);
	}

	/**
	 * Adds the specified policy to the list of policies known to the runtime.
	 * 
	 * @param policy
	 *            The policy to add to the runtime.
	 * @throws IllegalArgumentException
	 *             If 'policy' is null.
	 */
	public void addPolicy(Policy policy) {
		if (policy == null) {
			throw new IllegalArgumentException("The argument 'policy' is null"); //$NON-NLS-1$
		}
		// Adds to the same manager filled from the registry, so policies added here are returned
		// by every policy lookup. The duplicate-id check done during loading is not applied here.
		this.policies.addDescriptor(policy);
	}

	/**
	 * Returns all policies known to the runtime.
	 * 
	 * @return All policies known to the runtime.
	 * @see Policy
	 */
	public List<Policy> getPolicies() {
		return Collections.unmodifiableList(policies.getDescriptors());
	}

	/**
	 * Returns all policies known to the runtime that are of the specified
	 * policy type.
	 * 
	 * @param policyType
	 *            The policy type of the policies to be returned.
	 * @return All policies known to the runtime that are of the specified
	 *         policy type.
	 * @throws IllegalArgumentException
	 *             If 'policyType' is null.
	 * @see Policy
	 */
	public List<Policy> getPoliciesOfType(PolicyType policyType) {
		if (policyType == null) {
			throw new IllegalArgumentException("The argument 'policyType' is null"); //$NON-NLS-1$
		}

		// Returns a new, modifiable list. Policies added later through addPolicy are included,
		// because the same manager is scanned.
		List<Policy> policies = new ArrayList<Policy>();

		for (Policy policyDescriptor : this.policies.getDescriptors()) {
			if (policyDescriptor.getPolicyType().equals(policyType)) {
				policies.add(policyDescriptor);
			}
		}

		return policies;
	}

	/**
	 * Returns the policy with the specified id. If no such policy is known to
	 * the runtime, null is returned.
	 * 
	 * @param id
	 *            The id of the desired policy.
	 * @return The policy with the specified id.
	 * @throws IllegalArgumentException
	 *             If 'id' is null.
	 * @see Policy
	 */
	public Policy getPolicyById(String id) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		return policies.getDescriptorById(id);
	}

	/**
	 * Returns the policy with the specified URI. If no such policy is known to
	 * the runtime, null is returned.
	 * 
	 * @param uri
	 *            The URI of the desired policy.
	 * @return The policy with the specified URI.
	 * @throws IllegalArgumentException
	 *             If 'uri' is null.
	 * @see Policy
	 */
	public Policy getPolicyByUri(String uri) {
		if (uri == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		return policies.getDescriptorByUri(uri);
	}

	/**
	 * Returns all product platforms known to the runtime.
	 * 
	 * @return All product platforms known to the runtime.
	 * @see ProductPlatform
	 */
	public List<ProductPlatform> getProductPlatforms() {
		return Collections
				.unmodifiableList(productPlatforms.getDescriptors());
	}

	/**
	 * Returns the product platform with the specified id. If no such product
	 * platform is known to the runtime, null is returned.
	 * 
	 * @param id
	 *            The id of the desired product platform.
	 * @return The product platform with the specified id.
	 * @throws IllegalArgumentException
	 *             If 'id' is null.
	 * @see ProductPlatform
	 */
	public ProductPlatform getProductPlatformById(String id) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		return productPlatforms.getDescriptorById(id);
	}

	/**
	 * Returns the product platform with the specified URI. If no such product
	 * platform is known to the runtime, null is returned.
	 * 
	 * @param uri
	 *            The URI of the desired product platform.
	 * @return The product platform with the specified URI.
	 * @throws IllegalArgumentException
	 *             If 'uri' is null.
	 * @see ProductPlatform
	 */
	public ProductPlatform getProductPlatformByUri(String uri) {
		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null"); //$NON-NLS-1$
		}

		return productPlatforms.getDescriptorByUri(uri);
	}

	/**
	 * Returns all product versions known to the runtime.
	 * 
	 * @return All product versions known to the runtime.
	 * @see ProductVersion
	 */
	public List<ProductVersion> getProductVersions() {
		return Collections.unmodifiableList(productVersions.getDescriptors());
	}

	/**
	 * Returns all product versions known to the runtime that are associated
	 * with the specified product platform.
	 * 
	 * @param productPlatform
	 *            The product platform associated with the product versions to
	 *            be returned.
	 * @return All product versions known to the runtime that are associated
	 *         with the specified product platform.
	 * @see ProductVersion
	 */
	public List<ProductVersion> getProductVersionsForPlatform(
			ProductPlatform productPlatform) {
		if (productPlatform == null) {
			throw new IllegalArgumentException("The argument 'productPlatform' is null"); //$NON-NLS-1$
		}

		// Returns a new, modifiable list. Product versions that used basedOn carry their base's
		// platform and so match here too.
		List<ProductVersion> productVersions = new ArrayList<ProductVersion>();

		for (ProductVersion productVersion : this.productVersions
				.getDescriptors()) {
			if (productVersion.getProductPlatform().equals(productPlatform)) {
				productVersions.add(productVersion);
			}
		}

		return productVersions;
	}

	/**
	 * Returns the product version with the specified id. If no such product
	 * version is known to the runtime, null is returned.
	 * 
	 * @param id
	 *            The id of the desired product version.
	 * @return The product version with the specified id.
	 * @throws IllegalArgumentException
	 *             If 'id' is null.
	 * @see ProductVersion
	 */
	public ProductVersion getProductVersionById(String id) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		return productVersions.getDescriptorById(id);
	}

	/**
	 * Returns the product version with the specified URI. If no such product
	 * version is known to the runtime, null is returned.
	 * 
	 * @param uri
	 *            The URI of the desired product version.
	 * @return The product version with the specified URI.
	 * @throws IllegalArgumentException
	 *             If 'uri' is null.
	 * @see ProductVersion
	 */
	public ProductVersion getProductVersionByUri(String uri) {
		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null"); //$NON-NLS-1$
		}

		return productVersions.getDescriptorByUri(uri);
	}

	/**
	 * Returns the ID of a policy in <code>desiredProductVersionId</code> that
	 * equivalent to the policy with <code>knownPolicyId</code>.
	 * 
	 * @param knownProductVersionId
	 *            the ID of the <code>ProductVersion</code> that you know a
	 *            policy for.
	 * @param knownPolicyId
	 *            the ID of a policy you know that's specific to the
	 *            product version
	 * @param desiredProductVersionId
	 *            the ID of the <code>ProductVersion</code> that you don't know a
	 *            policy for, but need to locate a policy for.
	 * @return the matching ID of the policy or <code>null</code>
	 */
	public String getEquivalentPolicyId(String knownProductVersionId,
			String knownPolicyId, String desiredProductVersionId) {
		// Delegates to the maps loaded from the PolicyMap extension point. Returns null when no
		// map links the known policy to the desired version.
		return manager.getEquivalentPolicyId(knownProductVersionId,
				knownPolicyId, desiredProductVersionId);
	}

	/**
	 * Returns any child policies which may exist for a parent policy. If the
	 * provided policy is not the parent of a child list then an empty list will
	 * be returned. This list could be empty.
	 * <p>
	 * This method is used in situations where an aggregate policy exists and
	 * its child policies need to be determined for processing.
	 * 
	 * @param parentPolicyId
	 *            id of the parent policy.
	 * @return Returns a list of Policy objects representing any child policies.
	 */
	public List<Policy> getChildPolicies(String parentPolicyId) {
		// A null id makes getPolicyById throw IllegalArgumentException. An unknown id, or a policy
		// that is not aggregated, yields an empty list.
		Policy parentPolicy = getPolicyById(parentPolicyId);
		List<Policy> childPolicies = new ArrayList<Policy>();

		if (parentPolicy != null) {
			if (parentPolicy.isAggregated()) {
				List<String> childPolicyIds = parentPolicy.getChildPolicyIds();
				for (String childPolicyId : childPolicyIds) {
					// Child ids are not validated when loaded. An id with no known policy adds a
					// null element here, so the list can be the same length as the id list while
					// holding nulls.
					childPolicies.add(getPolicyById(childPolicyId));
				}
				return childPolicies;
			}
		}

		return childPolicies;
	}

	/**
	 * Returns the manager object itself rather than a copy, so maps a caller adds through it
	 * change the results of getEquivalentPolicyId.
	 */
	public PolicyMapManager getPolicyMapManager() {
		return this.manager;
	}

	/**
	 * Loads every descriptor kind from the extension registry in a fixed order. Each loader
	 * resolves "ref" attributes only against managers already filled, so the order is a dependency
	 * order. Classifications need enforcements, program agents need classifications, policy types
	 * need policy type kinds, policies need policy types, privacy functions need policies, product
	 * versions need privacy functions and product platforms, and the maps check product versions
	 * and policies. Moving a call earlier makes every reference it holds fail with a
	 * CoreException.
	 */
	private void load() throws CoreException {
		// Order is important
		loadEnforcements();
		loadClassifications();
		loadProgramAgents();
		loadPolicyTypeKinds();
		loadPolicyTypes();
		loadPolicies();
		loadPrivacyFunctions();
		loadProductPlatforms();
		loadProductVersions();
		// Policy maps go last because they look up both product versions and policies. Unknown ids
		// there only log a warning, so a misplaced call would not fail but would flood the log.
		loadMaps();
	}

	private void loadEnforcements() throws CoreException {
		// Get plugin registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get extension point for enforcements
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.ois.runtime", "Enforcement"); //$NON-NLS-1$ //$NON-NLS-2$

		// Iterate over enforcement extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				// Load enforcements
				if (configurationElement.getName().equals("enforcement")) { //$NON-NLS-1$

					// Get attributes
					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					String label = configurationElement.getAttribute("label"); //$NON-NLS-1$
					String description = configurationElement
							.getAttribute("description"); //$NON-NLS-1$

					// Instantiate enforcement descriptor
					Enforcement enforcement;
					try {
						enforcement = new Enforcement(id, label, description);
					} catch (IllegalArgumentException e) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Invalid enforcement attributes")); //$NON-NLS-1$
					}

					// Add enforcement
					if (enforcements.hasDescriptor(id)) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Duplicate enforcement '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						enforcements.addDescriptor(enforcement);
					}
				}
			}
		}
	}

	private void loadClassifications() throws CoreException {
		// Get plugin registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get extension point for classifications
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.ois.runtime", "Classification"); //$NON-NLS-1$ //$NON-NLS-2$

		// Iterate over classification extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				// Load classifications
				if (configurationElement.getName().equals("classification")) { //$NON-NLS-1$

					// Get attributes

					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					// Localized text from Messages wins over the plugin.xml attribute. The
					// attribute is used only when the message is null or empty. The description
					// key is the id followed by ".description".
					String label = Messages.getString(id);

					if (label == null || label.isEmpty()) {
						label = configurationElement.getAttribute("label"); //$NON-NLS-1$
					}
					String description = Messages.getString(id + ".description");  //$NON-NLS-1$
					if (description == null || description.isEmpty()) {
						description = configurationElement
								.getAttribute("description"); //$NON-NLS-1$
					}

					// Boolean.parseBoolean treats a missing attribute (null) and any text other
					// than "true", ignoring case, as false.
					boolean isGroupOnly = Boolean.parseBoolean(configurationElement
								.getAttribute("isGroupOnly")); //$NON-NLS-1$
					
					boolean isPolicyGroup = Boolean.parseBoolean(configurationElement
							.getAttribute("isPolicyGroup")); //$NON-NLS-1$

					// Get child elements
					Classification parent = null;
					IConfigurationElement[] parentElements = configurationElement
							.getChildren("parent"); //$NON-NLS-1$
					// A parent is used only when exactly one parent element is present. Zero or
					// several leave the classification as a root. The parent must appear earlier
					// in registry order than its child, because only classifications already added
					// here can be found.
					if (parentElements.length == 1) {
						// Get parent attribute
						String ref = parentElements[0].getAttribute("ref"); //$NON-NLS-1$
						// A missing or unknown ref means the parent has not been registered yet,
						// and that aborts the load.
						parent = classifications.getDescriptorById(ref);
						if (parent == null) {
							throw new CoreException(new Status(IStatus.ERROR,
									"com.ibm.nex.ois.runtime", //$NON-NLS-1$
									"Parent classification '" + ref + "' not found")); //$NON-NLS-1$ //$NON-NLS-2$
						}
					}

					// Get enforcements
					List<Enforcement> enforcements = new ArrayList<Enforcement>();
					IConfigurationElement[] enforcementElements = configurationElement
							.getChildren("enforcement"); //$NON-NLS-1$
					for (IConfigurationElement enforcementElement : enforcementElements) {
						// Get enforcement reference
						String ref = enforcementElement.getAttribute("ref"); //$NON-NLS-1$
						// Each enforcement ref must name an enforcement loaded earlier. One
						// unknown ref aborts the load.
						Enforcement enforcement = this.enforcements
								.getDescriptorById(ref);
						if (enforcement == null) {
							throw new CoreException(new Status(IStatus.ERROR,
									"com.ibm.nex.ois.runtime", //$NON-NLS-1$
									"Referenced enforcement '" + ref //$NON-NLS-1$
											+ "' not found")); //$NON-NLS-1$
						}
						enforcements.add(enforcement);
					}

					// Get recommended policy
					List<String> recommendedPolicyIds = new ArrayList<String>();
					String defaultPolicyId = null;
					IConfigurationElement[] policyElements = configurationElement
							.getChildren("policy"); //$NON-NLS-1$
					// With no policy elements, the classification gets an empty recommendation
					// list and no default policy id.
					if (policyElements.length != 0) {
						for (IConfigurationElement policyElement : policyElements) {
							String ref = policyElement.getAttribute("ref"); //$NON-NLS-1$
							// A policy element without a "ref" is dropped silently. It neither
							// becomes a recommendation nor counts toward the default.
							if (ref != null) {
								recommendedPolicyIds.add(ref);
								// When there is exactly one policy element, it becomes the default
								// even without an isDefaultPolicy child. With several, only the
								// first one tagged isDefaultPolicy becomes the default, and each
								// later tagged one is logged as a warning and ignored.
								if (policyElements.length == 1) {
									defaultPolicyId = ref;
								} else {
									IConfigurationElement[] defaults = policyElement
											.getChildren("isDefaultPolicy"); //$NON-NLS-1$
									if (defaults.length > 0) {
										if (defaultPolicyId != null) {
											RuntimePlugin
													.getDefault()
													.getLog()
													.log(new Status(
															IStatus.WARNING,
															"com.ibm.nex.ois.runtime", //$NON-NLS-1$
															String.format(
																	"More than one policy is tagged as default for classification: %s. The first policy will be used: %s", //$NON-NLS-1$
																	id,
																	defaultPolicyId)));

										} else {
											defaultPolicyId = ref;
										}
									}
								}
							}
						}
					}

					// Instantiate classification descriptor
					Classification classification;
					// The constructor or setters may reject the attributes with
					// IllegalArgumentException, which is rethrown as a CoreException. That aborts
					// the whole load, not just this element.
					try {
						classification = new Classification(id, label,
								description, parent, enforcements,
								recommendedPolicyIds);

						if (defaultPolicyId != null) {
							classification.setDefaultPolicyId(defaultPolicyId);
						}
						
						classification.setGroupOnly(isGroupOnly);
						classification.setPolicyGroup(isPolicyGroup);
						
						// This combination is allowed and only logged. The flags are still stored
						// as given.
						if (!isGroupOnly && isPolicyGroup) {
							RuntimePlugin
							.getDefault()
							.getLog()
							.log(new Status(
									IStatus.WARNING,
									"com.ibm.nex.ois.runtime", //$NON-NLS-1$
									"Policy group for classification '" + id +"'"
									+ "is set to true while isGroupOnly flag is false!!"));
						}

					} catch (IllegalArgumentException e) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Invalid classification attributes")); //$NON-NLS-1$
					}

					// Add classification
					if (classifications.hasDescriptor(id)) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Duplicate classification '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						classifications.addDescriptor(classification);
					}
				}
			}
		}
	}

	private void loadProgramAgents() throws CoreException {
		// Get plugin registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get extension point for program agents
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.ois.runtime", "ProgramAgent"); //$NON-NLS-1$ //$NON-NLS-2$

		// Iterate over program agent extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				// Load program agents
				if (configurationElement.getName().equals("programAgent")) { //$NON-NLS-1$

					// Get attributes
					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					String label = configurationElement.getAttribute("label"); //$NON-NLS-1$
					String version = configurationElement
							.getAttribute("version"); //$NON-NLS-1$
					boolean trustRelationshipEnforcement = Boolean.parseBoolean(configurationElement
							.getAttribute("trustRelationshipEnforcement")); //$NON-NLS-1$
					String description = configurationElement
							.getAttribute("description"); //$NON-NLS-1$

					// Get child elements
					Map<String, String> classificationIds = new HashMap<String, String>();
					IConfigurationElement[] classificationElements = configurationElement
							.getChildren("classification"); //$NON-NLS-1$
					for (IConfigurationElement classificationElement : classificationElements) {
						String classificationId = classificationElement
								.getAttribute("id"); //$NON-NLS-1$
						String ref = classificationElement.getAttribute("ref"); //$NON-NLS-1$
						// Each entry maps the agent's own classification id to a known runtime
						// classification id. An unknown ref aborts loading. When the same "id"
						// appears twice, the later ref replaces the earlier one in the map.
						if (classifications.hasDescriptor(ref)) {
							classificationIds.put(classificationId, ref);
						} else {
							throw new CoreException(new Status(IStatus.ERROR,
									"com.ibm.nex.ois.runtime", //$NON-NLS-1$
									"Referenced classification '" + ref //$NON-NLS-1$
											+ "' not found")); //$NON-NLS-1$
						}
					}

					// Instantiate program agent descriptor
					ProgramAgent programAgent;
					try {
						programAgent = new ProgramAgent(id, label, version,
								trustRelationshipEnforcement, description,
								classificationIds);
					} catch (IllegalArgumentException e) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Invalid program agent attributes")); //$NON-NLS-1$
					}

					// Add program agent
					if (programAgents.hasDescriptor(id)) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Duplicate program agent '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						programAgents.addDescriptor(programAgent);
					}
				}
			}
		}
	}

	private void loadPolicyTypeKinds() throws CoreException {
		// Get plugin registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get extension point for policy type kinds
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.ois.runtime", "PolicyTypeKind"); //$NON-NLS-1$ //$NON-NLS-2$

		// Iterate over policy type kind extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				// Load policy type kinds
				if (configurationElement.getName().equals("policyTypeKind")) { //$NON-NLS-1$

					// Get attributes
					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					String label = configurationElement.getAttribute("label"); //$NON-NLS-1$
					String description = configurationElement
							.getAttribute("description"); //$NON-NLS-1$

					// Instantiate policy type kind descriptor
					PolicyTypeKind policyTypeKind;
					try {
						policyTypeKind = new PolicyTypeKind(id, label,
								description);
					} catch (IllegalArgumentException e) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Invalid policy type kind attributes")); //$NON-NLS-1$
					}

					// Add policy type kind
					if (policyTypeKinds.hasDescriptor(id)) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Duplicate policy type kind '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						policyTypeKinds.addDescriptor(policyTypeKind);
					}
				}
			}
		}
	}

	private void loadPolicyTypes() throws CoreException {
		// Get plugin registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get extension point for policy types
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.ois.runtime", "PolicyType"); //$NON-NLS-1$ //$NON-NLS-2$

		// Iterate over policy type extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				// Load policy types
				if (configurationElement.getName().equals("policyType")) { //$NON-NLS-1$

					// Get attributes
					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					String label = configurationElement.getAttribute("label"); //$NON-NLS-1$
					String description = configurationElement
							.getAttribute("description"); //$NON-NLS-1$

					// Get child elements
					IConfigurationElement[] policyTypeKindElements = configurationElement
							.getChildren("policyTypeKind"); //$NON-NLS-1$
					// Only the first policyTypeKind child is read. Any further ones are ignored.
					if (policyTypeKindElements.length == 0) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Required 'policyTypeKind' element missing")); //$NON-NLS-1$
					}

					// Get policy type kind attribute
					String ref = policyTypeKindElements[0].getAttribute("ref"); //$NON-NLS-1$
					PolicyTypeKind policyTypeKind = policyTypeKinds
							.getDescriptorById(ref);
					if (policyTypeKind == null) {
						throw new CoreException(
								new Status(
										IStatus.ERROR,
										"com.ibm.nex.ois.runtime", //$NON-NLS-1$
										"Referenced policy type kind '" + ref //$NON-NLS-1$
												+ "' not found")); //$NON-NLS-1$
					}

					// Instantiate policy type descriptor
					PolicyType policyType;
					try {
						policyType = new PolicyType(id, label, description,
								policyTypeKind);
					} catch (IllegalArgumentException e) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Invalid policy type attributes")); //$NON-NLS-1$
					}

					// Add policy type
					if (policyTypes.hasDescriptor(id)) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Duplicate policy type '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						policyTypes.addDescriptor(policyType);
					}
				}
			}
		}
	}

	private void loadPolicies() throws CoreException {
		// Get plugin registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get extension point for policies
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.ois.runtime", "Policy"); //$NON-NLS-1$ //$NON-NLS-2$

		// Iterate over policy extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				// Load policies
				if (configurationElement.getName().equals("policy")) { //$NON-NLS-1$

					// Get attributes
					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					String label = Messages.getString(id);

					if (label == null || label.isEmpty()) {
						label = configurationElement.getAttribute("label"); //$NON-NLS-1$
					}
					String description = Messages.getString(id + ".description"); //$NON-NLS-1$
					if (description == null || description.isEmpty()) {
						description = configurationElement
								.getAttribute("description"); //$NON-NLS-1$
					}
					// Only the text "true", ignoring case, makes a policy aggregate. A missing
					// attribute leaves it non-aggregate.
					String isAggregatePolicy = configurationElement.getAttribute("isAggregatePolicy");//$NON-NLS-1$

					boolean isAggregate = false;
					if (isAggregatePolicy != null) {
						if (Boolean.parseBoolean(isAggregatePolicy)) {
							isAggregate = true;
						}
					}

					// Get child elements
					IConfigurationElement[] policyTypeElements = configurationElement
							.getChildren("policyType"); //$NON-NLS-1$
					// Only the first policyType child is read. A policy without one aborts the
					// load.
					if (policyTypeElements.length == 0) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Required 'policyType' element missing")); //$NON-NLS-1$
					}

					// Get policy type attribute
					String ref = policyTypeElements[0].getAttribute("ref"); //$NON-NLS-1$
					PolicyType policyType = policyTypes.getDescriptorById(ref);
					if (policyType == null) {
						throw new CoreException(
								new Status(IStatus.ERROR,
										"com.ibm.nex.ois.runtime", //$NON-NLS-1$
										"Referenced policy type '" + ref //$NON-NLS-1$
												+ "' not found")); //$NON-NLS-1$
					}

					// Instantiate policy descriptor
					Policy policy;
					try {
						if (isAggregate) {

							List<String> childPolicieIds = new ArrayList<String>();
							// Child policy refs are stored as they are and are not checked against
							// known policies here. Policies may appear in any order, so a child
							// can be declared after its parent. A missing "ref" is added as null.
							IConfigurationElement[] childPolicyElements = configurationElement.getChildren("childPolicy");

							for (IConfigurationElement childPolicy : childPolicyElements) {
								String childPolicyId = childPolicy.getAttribute("ref");
								childPolicieIds.add(childPolicyId);
							}

							policy = new Policy(id, label, description,
									policyType, isAggregate, childPolicieIds);
						} else {
							policy = new Policy(id, label, description,
									policyType);
						}
						IConfigurationElement[] persistenceElements = configurationElement
								.getChildren("persistence");
						// Only the first persistence element is kept as the policy's persistence
						// configuration. Its presence alone marks the policy persistent.
						if (persistenceElements.length > 0) {
							policy.setPersistent(true);
							policy.setPersistenceConfigurationElement(persistenceElements[0]);
						}
					} catch (IllegalArgumentException e) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Invalid policy attributes")); //$NON-NLS-1$
					}

					// Add policy
					if (policies.hasDescriptor(id)) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Duplicate policy '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						policies.addDescriptor(policy);
					}
				}
			}
		}
	}

	private void loadPrivacyFunctions() throws CoreException {
		// Get plugin registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get extension point for privacy functions
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.ois.runtime", "PrivacyFunction"); //$NON-NLS-1$ //$NON-NLS-2$

		// Iterate over privacy function extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				// Load privacy functions
				if (configurationElement.getName()
						.equals("privacyFunction")) { //$NON-NLS-1$

					// Get attributes
					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					String expression = configurationElement
							.getAttribute("expression"); //$NON-NLS-1$
					String description = configurationElement
							.getAttribute("description"); //$NON-NLS-1$
					String expressionBuilder = configurationElement
							.getAttribute("expressionBuilder"); //$NON-NLS-1$

					// Get child elements
					IConfigurationElement[] policyElements = configurationElement
							.getChildren("policy"); //$NON-NLS-1$
					// Only the first policy child is used as the function's policy. Further ones
					// are ignored.
					if (policyElements.length == 0) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Required 'policy' element missing")); //$NON-NLS-1$
					}

					// Get policy attribute
					String ref = policyElements[0].getAttribute("ref"); //$NON-NLS-1$
					Policy policy = policies.getDescriptorById(ref);
					if (policy == null) {
						throw new CoreException(
								new Status(IStatus.ERROR,
										"com.ibm.nex.ois.runtime", //$NON-NLS-1$
										"Referenced policy '" + ref //$NON-NLS-1$
												+ "' not found")); //$NON-NLS-1$
					}

					// Instantiate privacy function descriptor
					PrivacyFunction privacyFunction;
					try {
						privacyFunction = new PrivacyFunction(id, expression,
								description, expressionBuilder, policy);
					} catch (IllegalArgumentException e) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Invalid privacy function attributes")); //$NON-NLS-1$
					}

					// Add privacy function
					if (privacyFunctions.hasDescriptor(id)) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Duplicate privacy function '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						privacyFunctions.addDescriptor(privacyFunction);
					}
				}
			}
		}
	}

	private void loadProductPlatforms() throws CoreException {
		// Get plugin registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get extension point for product platforms
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.ois.runtime", "ProductPlatform"); //$NON-NLS-1$ //$NON-NLS-2$

		// Iterate over product platform extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				// Load product platforms
				if (configurationElement.getName()
						.equals("productPlatform")) { //$NON-NLS-1$

					// Get attributes
					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					String label = configurationElement.getAttribute("label"); //$NON-NLS-1$
					String description = configurationElement
							.getAttribute("description"); //$NON-NLS-1$

					// Instantiate product platform descriptor
					ProductPlatform productPlatform;
					try {
						productPlatform = new ProductPlatform(id, label,
								description);
					} catch (IllegalArgumentException e) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Invalid product platform attributes")); //$NON-NLS-1$
					}

					// Add product platform
					if (productPlatforms.hasDescriptor(id)) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Duplicate product platform '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						productPlatforms.addDescriptor(productPlatform);
					}
				}
			}
		}
	}

	private void loadProductVersions() throws CoreException {
		// Get plugin registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get extension point for product versions
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.ois.runtime", "ProductVersion"); //$NON-NLS-1$ //$NON-NLS-2$

		// Iterate over product version extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				// Load product versions
				if (configurationElement.getName()
						.equals("productVersion")) { //$NON-NLS-1$

					// Get attributes
					String id = configurationElement.getAttribute("id"); //$NON-NLS-1$
					String product = configurationElement
							.getAttribute("product"); //$NON-NLS-1$
					String version = configurationElement
							.getAttribute("version"); //$NON-NLS-1$
					String basedOn = configurationElement
							.getAttribute("basedOn"); //$NON-NLS-1$
					String description = configurationElement
							.getAttribute("description"); //$NON-NLS-1$
					// The label is built from the product and version attributes. For product "X"
					// and version "1.0" it is "X 1.0". A missing attribute is formatted as the
					// text "null".
					String label = String.format("%s %s", product, version); //$NON-NLS-1$

					// Get child elements
					List<PrivacyFunction> privacyFunctions = new ArrayList<PrivacyFunction>();
					IConfigurationElement[] privacyFunctionElements = configurationElement
							.getChildren("privacyFunction"); //$NON-NLS-1$
					for (IConfigurationElement privacyFunctionElement : privacyFunctionElements) {
						String ref = privacyFunctionElement
								.getAttribute("ref"); //$NON-NLS-1$
						// Privacy functions are fully loaded before this point, so an unknown ref
						// means it is misspelled or missing and not merely declared later.
						PrivacyFunction privacyFunction = this.privacyFunctions
								.getDescriptorById(ref);
						if (privacyFunction == null) {
							throw new CoreException(
									new Status(
											IStatus.ERROR,
											"com.ibm.nex.ois.runtime", //$NON-NLS-1$
											"Referenced privacy function '" //$NON-NLS-1$
													+ ref + "' not found")); //$NON-NLS-1$
						}
						privacyFunctions.add(privacyFunction);
					}

					ProductPlatform productPlatform;
					IConfigurationElement[] productPlatformElements = configurationElement
							.getChildren("productPlatform"); //$NON-NLS-1$
					// A product version either names its platform directly or inherits it through
					// "basedOn", never both. Declaring both aborts loading.
					if (basedOn == null) {
						// Get product platform attribute
						if (productPlatformElements.length == 0) {
							throw new CoreException(new Status(IStatus.ERROR,
									"com.ibm.nex.ois.runtime", //$NON-NLS-1$
									"Required 'productPlatform' element missing")); //$NON-NLS-1$
						}
						String ref = productPlatformElements[0]
								.getAttribute("ref"); //$NON-NLS-1$
						productPlatform = productPlatforms
								.getDescriptorById(ref);
						if (productPlatform == null) {
							throw new CoreException(
									new Status(
											IStatus.ERROR,
											"com.ibm.nex.ois.runtime", //$NON-NLS-1$
											"Referenced product platform '" //$NON-NLS-1$
													+ ref + "' not found")); //$NON-NLS-1$
						}
					} else {
						if (productPlatformElements.length != 0) {
							throw new CoreException(
									new Status(
											IStatus.ERROR,
											"com.ibm.nex.ois.runtime", //$NON-NLS-1$
											"Element 'productPlatform' specified for product version based on another version")); //$NON-NLS-1$	
						}
						// Get product platform and privacy functions from base
						ProductVersion baseProductVersion = productVersions
								.getDescriptorById(basedOn);
						if (baseProductVersion == null) {
							throw new CoreException(
									new Status(
											IStatus.ERROR,
											"com.ibm.nex.ois.runtime", //$NON-NLS-1$
											"Base product version '" + basedOn + "' not found")); //$NON-NLS-1$ //$NON-NLS-2$
						}
						productPlatform = baseProductVersion
								.getProductPlatform();
						// The inherited functions are appended after the version's own ones. A
						// function listed in both places appears twice.
						privacyFunctions.addAll(baseProductVersion
								.getPrivacyFunctions());
					}

					// Instantiate product version descriptor
					ProductVersion productVersion;
					try {
						productVersion = new ProductVersion(id, label,
								description, privacyFunctions, productPlatform);
					} catch (IllegalArgumentException e) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Invalid product version attributes")); //$NON-NLS-1$
					}

					// Add product version
					if (productVersions.hasDescriptor(id)) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Duplicate product version '" + id + "'")); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						productVersions.addDescriptor(productVersion);
					}
				}
			}
		}
	}

	private void loadMaps() throws CoreException {
		// Get plugin registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// Get extension point for policy maps
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.nex.ois.runtime", "PolicyMap"); //$NON-NLS-1$ //$NON-NLS-2$

		// Iterate over policy map extensions
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				// Load policy maps
				if (configurationElement.getName().equals("policyMap")) { //$NON-NLS-1$
					// Get all policy map entries
					IConfigurationElement[] policyMapEntryElements = configurationElement
							.getChildren("policyMapEntry"); //$NON-NLS-1$
					// An empty policyMap is rejected, but an unknown product version or policy id
					// inside an entry is only logged. The entry is still added.
					if (policyMapEntryElements.length == 0) {
						throw new CoreException(new Status(IStatus.ERROR,
								"com.ibm.nex.ois.runtime", //$NON-NLS-1$
								"Encountered empty 'policyMap' element")); //$NON-NLS-1$
					}

					// Populate map
					PolicyMap map = new PolicyMap();
					for (IConfigurationElement policyMapEntryElement : policyMapEntryElements) {

						// Get children
						IConfigurationElement[] children = policyMapEntryElement
								.getChildren();

						// Check that there are exactly 2 children
						if (children.length != 2) {
							throw new CoreException(
									new Status(
											IStatus.ERROR,
											"com.ibm.nex.ois.runtime", //$NON-NLS-1$
											"Encountered 'policyMapEntry' element with invalid number of children")); //$NON-NLS-1$
						}

						// Check that first child is 'productVersion'
						if (!children[0].getName().equals("productVersion")) { //$NON-NLS-1$
							throw new CoreException(
									new Status(
											IStatus.ERROR,
											"com.ibm.nex.ois.runtime", //$NON-NLS-1$
											"Encountered 'policyMapEntry' element with invalid first child (not 'productVersion')")); //$NON-NLS-1$
						}

						// Check that second child is 'policy'
						if (!children[1].getName().equals("policy")) { //$NON-NLS-1$
							throw new CoreException(
									new Status(
											IStatus.ERROR,
											"com.ibm.nex.ois.runtime", //$NON-NLS-1$
											"Encountered 'policyMapEntry' element with invalid second child (not 'policy')")); //$NON-NLS-1$
						}

						// Get product version id
						String productVersionId = children[0]
								.getAttribute("ref"); //$NON-NLS-1$
						if (productVersionId == null) {
							throw new CoreException(new Status(IStatus.ERROR,
									"com.ibm.nex.ois.runtime", //$NON-NLS-1$
									"Encountered 'productVersion' element with missing 'ref' attribute")); //$NON-NLS-1$
						}

						// Unknown ids only produce a warning, so the map can reference versions or
						// policies that other lookups will not find.
						if (!productVersions.hasDescriptor(productVersionId)) {
							RuntimePlugin
									.getDefault()
									.getLog()
									.log(new Status(
											IStatus.WARNING,
											"com.ibm.nex.ois.runtime", //$NON-NLS-1$
											"Encountered unknown product version id '" + productVersionId + "'")); //$NON-NLS-1$ //$NON-NLS-2$
						}

						// Get policy id
						String policyId = children[1].getAttribute("ref"); //$NON-NLS-1$
						if (policyId == null) {
							throw new CoreException(
									new Status(
											IStatus.ERROR,
											"com.ibm.nex.ois.runtime", //$NON-NLS-1$
											"Encountered 'policyId' element with missing 'ref' attribute")); //$NON-NLS-1$
						}

						// Check whether a policy with the given id is known to
						// the runtime
						if (!policies.hasDescriptor(policyId)) {
							RuntimePlugin
									.getDefault()
									.getLog()
									.log(new Status(
											IStatus.WARNING,
											"com.ibm.nex.ois.runtime", //$NON-NLS-1$
											"Encountered unknown policy id '" + policyId + "'")); //$NON-NLS-1$ //$NON-NLS-2$
						}

						// Create and add entry
						PolicyMapEntry entry = new PolicyMapEntry(
								productVersionId, policyId);
						map.addEntry(entry);
					}
					// Each policyMap element becomes a separate map in the manager. Entries are
					// never merged across maps.
					manager.addMap(map);
				}
			}
		}
	}
}
