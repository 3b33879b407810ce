package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * The folder node of the source policy bindings of a data access plan.
 */
public class SourcePoliciesNode extends PolicyBindingNode {

	public SourcePoliciesNode() {
	}

	/**
	 * The no-argument constructor leaves the access plan unset.
	 */
	public SourcePoliciesNode(DataAccessPlan accessPlan) {
		setAccessPlan(accessPlan);
	}
}
