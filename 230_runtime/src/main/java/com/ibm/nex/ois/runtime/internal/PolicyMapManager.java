/*
 * Keeps a list of PolicyMap objects in the order added and scans them in that order. It reports
 * whether any map holds a given version and policy pair. It also maps a policy id from one product
 * version to another by taking the first map that holds the known pair and asking it for the
 * desired version's policy.
 */
package com.ibm.nex.ois.runtime.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PolicyMapManager {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Holdings 2008, 2009";

	private List<PolicyMap> maps;

	/**
	 * Constructor.
	 */
	public PolicyMapManager() {
		maps = new ArrayList<PolicyMap>();
	}

	/**
	 * Read-only view; maps added later through addMap still show up in it.
	 */
	public List<PolicyMap> getMaps() {
		return Collections.unmodifiableList(maps);
	}

	public void addMap(PolicyMap map) {
		if (map == null) {
			throw new IllegalArgumentException("The argument 'map' is null");
		}
		// Unlike PolicyMap.addEntry there is no duplicate check, so the same map can be listed
		// twice.
		maps.add(map);
	}

	public boolean isKnownPolicyId(String productVersionId, String policyId) {
		if (productVersionId == null) {
			throw new IllegalArgumentException("The argument 'productVersionId' is null");
		}
		if (policyId == null) {
			throw new IllegalArgumentException("The argument 'policyId' is null");
		}
		for (PolicyMap map : maps) {
			if (map.hasEntry(productVersionId, policyId)) {
				return true;
			}
		}
		return false;
	}

	public String getEquivalentPolicyId(String knownProductVersionId, String knownPolicyId,
			String desiredProductVersionId) {
		if (knownProductVersionId == null) {
			throw new IllegalArgumentException("The argument 'knownProductVersionId' is null");
		}
		if (knownPolicyId == null) {
			throw new IllegalArgumentException("The argument 'knownPolicyId' is null");
		}
		if (desiredProductVersionId == null) {
			throw new IllegalArgumentException("The argument 'desiredProductVersionId' is null");
		}
		// Example: a map with (v1,p1) and (v2,p9) turns ("v1","p1","v2") into "p9". The search
		// ends at the first map holding the known pair, so if that map has no v2 entry the result
		// is null.
		for (PolicyMap map : maps) {
			if (map.hasEntry(knownProductVersionId, knownPolicyId)) {
				return map.getPolicyId(desiredProductVersionId);
			}
		}
		// Null here means no map holds the known pair at all.
		return null;
	}
}
