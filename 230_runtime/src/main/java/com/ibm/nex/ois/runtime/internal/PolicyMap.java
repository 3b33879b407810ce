/*
 * Holds an insertion-ordered list of product-version and policy pairs with no repeats. Pair
 * lookups compare whole entries through PolicyMapEntry.equals, and a lookup by version alone
 * returns the policy of the first matching entry.
 */
package com.ibm.nex.ois.runtime.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PolicyMap {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Holdings 2008, 2009";
	
	private List<PolicyMapEntry> entries;
	
	public PolicyMap() {
		entries = new ArrayList<PolicyMapEntry>();
	}
	
	/**
	 * Wraps the two ids in a temporary entry so the list search compares whole pairs; a null id
	 * throws from the PolicyMapEntry constructor.
	 */
	public boolean hasEntry(String productVersionId, String policyId) {
		return hasEntry(new PolicyMapEntry(productVersionId, policyId));
	}
	
	public boolean hasEntry(PolicyMapEntry entry) {
		if (entry == null) {
			throw new IllegalArgumentException("The argument 'entry' is null");
		}
		return entries.contains(entry);
	}

	public List<PolicyMapEntry> getEntries() {
		return Collections.unmodifiableList(entries);
	}
	
	public void addEntry(PolicyMapEntry newEntry) {
		if (newEntry == null) {
			throw new IllegalArgumentException("The argument 'entry' is null");
		}
		// An equal pair already present is ignored, so each pair keeps its first insertion
		// position.
		if (entries.contains(newEntry)) {
			return;
		}
		this.entries.add(newEntry);
	}
	
	public String getPolicyId(String productVersionId) {
		if (productVersionId == null) {
			throw new IllegalArgumentException("The argument 'productVersionId' is null");
		}
		// If several entries share the version, the earliest added wins; null means no entry has
		// it.
		for (PolicyMapEntry entry : entries) {
			if (productVersionId.equals(entry.getProductVersionId())) {
				return entry.getPolicyId();
			}
		}
		return null;
	}
}
