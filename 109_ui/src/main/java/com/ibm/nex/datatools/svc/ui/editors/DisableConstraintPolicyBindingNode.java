/*
 * Subtype of TargetPolicyBindingNode created by DisableConstraintPolicyEditorPageProvider; the
 * no-argument constructor leaves the binding to be set afterwards.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

public class DisableConstraintPolicyBindingNode extends TargetPolicyBindingNode {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	public DisableConstraintPolicyBindingNode() {
		
	}
	
	public DisableConstraintPolicyBindingNode(PolicyBinding binding, DataAccessPlan serviceAccessPlan) {
		super(binding, serviceAccessPlan);
	}

}
