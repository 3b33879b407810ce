package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * The node of a target policy binding of a service access plan.
 */
public class TargetPolicyBindingNode extends PolicyBindingNode {

	public TargetPolicyBindingNode() {
	}

	public TargetPolicyBindingNode(PolicyBinding policyBinding, DataAccessPlan serviceAccessPlan) {
		// SourceToTargetMappingNode passes the map binding and its plan through here.
		super(policyBinding, serviceAccessPlan);
	}
}
