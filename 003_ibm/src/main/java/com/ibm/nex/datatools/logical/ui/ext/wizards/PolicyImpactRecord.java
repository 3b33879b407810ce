/*
 * Groups, for one policy, its impact record and the reconcile records filed under path strings.
 * The map is created with the object and handed out by getPathCRMap, so callers fill it in place.
 * The impact record stays null until setImpactRecord is called.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.rec.ImpactRecord;
import com.ibm.nex.model.rec.ReconcileRecord;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PolicyImpactRecord {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";
	
	private Policy policy;
	private Map<String, Set<ReconcileRecord>> pathCRMap = new HashMap<String, Set<ReconcileRecord>>();
	private ImpactRecord impactRecord;

	public PolicyImpactRecord(Policy policy) {
		this.policy = policy;
	}

	public Policy getPolicy() {
		return policy;
	}

	public void setPolicy(Policy policy) {
		this.policy = policy;
	}

	public ImpactRecord getImpactRecord() {
		return impactRecord;
	}

	public void setImpactRecord(ImpactRecord impactRecord) {
		this.impactRecord = impactRecord;
	}

	public Map<String, Set<ReconcileRecord>> getPathCRMap() {
		return pathCRMap;
	}
}
