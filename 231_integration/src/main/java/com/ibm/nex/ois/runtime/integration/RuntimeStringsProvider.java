/*
 * Answers string queries from an integration interface by reading one shared RuntimeInfo model. It
 * lists the URIs of product versions, classifications, enforcements, privacy policy types and
 * policies, and maps a URI back to its display label. It also links policies to privacy function
 * labels in both directions. The RuntimeInfo is fetched once in the constructor and then only
 * read. A lookup that finds no match returns null, while a null required argument throws
 * IllegalArgumentException.
 */
package com.ibm.nex.ois.runtime.integration;

import com.ibm.datatools.optim.integration.util.IStringsProvider;
import com.ibm.nex.ois.runtime.Classification;
import com.ibm.nex.ois.runtime.Enforcement;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.PolicyType;
import com.ibm.nex.ois.runtime.PolicyTypeKind;
import com.ibm.nex.ois.runtime.PrivacyFunction;
import com.ibm.nex.ois.runtime.ProductVersion;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.ArrayList;
import java.util.List;

public class RuntimeStringsProvider implements IStringsProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Read once in the constructor from the plugin's default instance, and then shared by every
	 * query below.
	 */
	private RuntimeInfo runtimeInfo;
	
	public RuntimeStringsProvider() {
		this.runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.optim.integration.util.IStringsProvider#getVersionIds()
	 */
	public List<String> getVersionIds() {

		// Holds the URI of each product version, in the order the runtime returns them; an empty
		// runtime list gives an empty list, not null.
		List<String> versionIds = new ArrayList<String>();
		
		List<ProductVersion> productVersions = runtimeInfo.getProductVersions();
		for (ProductVersion productVersion : productVersions) {
			versionIds.add(productVersion.getUri());
		}
		
		return versionIds;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.optim.integration.util.IStringsProvider#getClassificationIds()
	 */
	public List<String> getClassificationIds() {
		
		List<String> classificationIds = new ArrayList<String>();
		
		List<Classification> classifications = runtimeInfo.getClassifications();
		for (Classification classification : classifications) {
			classificationIds.add(classification.getUri());
		}
		
		return classificationIds;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.optim.integration.util.IStringsProvider#getEnforcementIds(java.lang.String)
	 */
	public List<String> getEnforcementIds(String classificationId) {
		
		// Find the classifications with the specified ID
		List<Classification> classifications;
		// A null ID means all classifications, and a known ID narrows the scan to that one
		// classification. An unknown ID returns null rather than an empty list, so callers can
		// tell a missing classification apart from one with no enforcements.
		if (classificationId == null) {
			classifications = runtimeInfo.getClassifications();
		} else {
			Classification classification = runtimeInfo.getClassificationByUri(classificationId);
			if (classification == null) {
				return null;
			}
			classifications = new ArrayList<Classification>(1);
			classifications.add(classification);
		}
		
		List<String> enforcementIds = new ArrayList<String>();	
		for (Classification classification : classifications) {
			List<Enforcement> enforcements = classification.getEnforcements();
			for (Enforcement enforcement : enforcements) {
				String uri = enforcement.getUri();
				// Different classifications can share an enforcement, so repeats are skipped and
				// first-seen order is kept. For example, A with X, Y and B with Y, Z gives X, Y,
				// Z. The contains check is a linear scan, so cost grows with the square of the
				// result size.
				if (!enforcementIds.contains(uri)) {
					enforcementIds.add(uri);
				}
			}
		}
		
		return enforcementIds;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.optim.integration.util.IStringsProvider#getPolicyTypeIds(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public List<String> getPolicyTypeIds(String classificationId, String enforcementId, String dataType, String atomicDomainName) {
		
		List<String> policyTypeIds = new ArrayList<String>();
		
		// Only policy types of the privacy kind are listed, found through a fixed kind ID.
		PolicyTypeKind policyTypeKind = runtimeInfo.getPolicyTypeKindById("com.ibm.nex.ois.runtime.policytypekind.privacy");
		List<PolicyType> policyTypes = runtimeInfo.getPolicyTypesOfKind(policyTypeKind);
		for (PolicyType policyType : policyTypes) {
			policyTypeIds.add(policyType.getUri());
		}
		
		return policyTypeIds;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.optim.integration.util.IStringsProvider#getPolicyIds(java.lang.String, java.lang.String, java.lang.String)
	 */
	public List<String> getPolicyIds(String classificationId, String enforcementId, String policyTypeId) {
		
		// Find the policy type with the specified ID
		List<PolicyType> policyTypes;
		// Works like getEnforcementIds. A null ID means every policy type, an unknown policy type
		// URI returns null, and otherwise only that type's policies are gathered.
		if (policyTypeId == null) {
			policyTypes = runtimeInfo.getPolicyTypes();
		} else {
			PolicyType policyType = runtimeInfo.getPolicyTypeByUri(policyTypeId);
			if (policyType == null) {
				return null;
			}
			policyTypes = new ArrayList<PolicyType>(1);
			policyTypes.add(policyType);
		}
		
		List<String> policyIds = new ArrayList<String>();
		for (PolicyType policyType : policyTypes) {
			List<Policy> policies = RuntimePlugin.getDefault().getRuntimeInfo().getPoliciesOfType(policyType);
			for (Policy policy : policies) {
				String uri = policy.getUri();
				// A policy reached through more than one type is added once, in the order it was
				// first seen.
				if (!policyIds.contains(uri)) {
					policyIds.add(uri);
				}
			}
		}
		
		return policyIds;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.optim.integration.util.IStringsProvider#getLabel(java.lang.String)
	 */
	public String getLabel(String id) {
		
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		
		// The kind of object is chosen by URI prefix, tested in this order. Each prefix ends in a
		// slash, so a policy type ID never matches the policy test. An ID that matches no prefix,
		// or whose object is not found, yields null.
		if (id.startsWith("http://www.ibm.com/nex/enforcement/")) {   // TODO Define constant
			Enforcement enforcement = runtimeInfo.getEnforcementByUri(id);
			if (enforcement == null) {
				return null;
			}
			return enforcement.getLabel();
		} else if (id.startsWith("http://www.ibm.com/nex/classification/")) {
			Classification classification = runtimeInfo.getClassificationByUri(id);
			if (classification == null) {
				return null;
			}
			return classification.getLabel();
		} else if (id.startsWith("http://www.ibm.com/nex/policytype/")) {
			PolicyType policyType = runtimeInfo.getPolicyTypeByUri(id);
			if (policyType == null) {
				return null;
			}
			return policyType.getLabel();
		} else if (id.startsWith("http://www.ibm.com/nex/policy/")) {
			Policy policy = runtimeInfo.getPolicyByUri(id);
			if (policy == null) {
				return null;
			}
			return policy.getLabel();
		} else if (id.startsWith("http://www.ibm.com/nex/product/version/")) {
			ProductVersion productVersion = runtimeInfo.getProductVersionByUri(id);
			if (productVersion == null) {
				return null;
			}
			return productVersion.getLabel();
		}
		
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.optim.integration.util.IStringsProvider#getPrivacyFunction(java.lang.String, java.lang.String)
	 */
	public String getPrivacyFunction(String versionId, String policyId) {
		
		// Default to Optim Distributed version 7.1.0
		if (versionId == null) {
			versionId = "http://www.ibm.com/nex/product/version/distributed/7.1.0";
		}
		
		if (policyId == null) {
			throw new IllegalArgumentException("The argument 'policyId' is null");
		}
		
		// The version and the policy must both resolve, and the version must map the policy to a
		// privacy function; any missing link gives null.
		ProductVersion productVersion = runtimeInfo.getProductVersionByUri(versionId);
		if (productVersion == null) {
			return null;
		}
		
		Policy policy = runtimeInfo.getPolicyByUri(policyId);
		if (policy == null) {
			return null;
		}
		
		// The policy's internal ID is the lookup key here, not the URI the caller passed.
		PrivacyFunction privacyFunction = productVersion.getPrivacyFunction(policy.getId());
		if (privacyFunction == null) {
			return null;
		}
		
		return privacyFunction.getLabel();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.optim.integration.util.IStringsProvider#getSuggestedPolicyId(java.lang.String)
	 */
	public String getSuggestedPolicyId(String maskingMethod) {
		
		if (maskingMethod == null) {
			throw new IllegalArgumentException("The argument 'maskingMethod' is null");
		}
		
		List<ProductVersion> productVersions = runtimeInfo.getProductVersions();
		// Reverses getPrivacyFunction. Versions and their functions are scanned in order, and the
		// first function whose label equals the masking method exactly (case-sensitive) wins. If
		// two versions share a label, the earlier version decides; no match returns null.
		for (ProductVersion productVersion : productVersions) {
			List<PrivacyFunction> privacyFunctions = productVersion.getPrivacyFunctions();
			for (PrivacyFunction privacyFunction : privacyFunctions) {
				if (maskingMethod.equals(privacyFunction.getLabel())) {
					return privacyFunction.getPolicy().getUri();
				}
			}
		}
		
		return null;
	}
}
