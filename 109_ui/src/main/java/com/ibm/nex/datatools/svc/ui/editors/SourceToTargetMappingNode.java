package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * The node of the source-to-target map of a service access plan.
 */
public class SourceToTargetMappingNode extends TargetPolicyBindingNode {

	public SourceToTargetMappingNode(PolicyBinding sourceToTargetMap, DataAccessPlan serviceAccessPlan) {
		// Built only for a plan with a map; its label text is fixed.
		super(sourceToTargetMap, serviceAccessPlan);
	}
}
