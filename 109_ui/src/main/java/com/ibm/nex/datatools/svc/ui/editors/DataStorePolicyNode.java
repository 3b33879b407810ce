/*
 * Deprecated target policy node adding a parent policy binding and a reference flag to
 * TargetPolicyBindingNode. The three-argument constructor delegates to the two-argument one and
 * then sets the flag, which otherwise starts false.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

@Deprecated
public class DataStorePolicyNode extends TargetPolicyBindingNode {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	PolicyBinding parentPolicy;
	boolean reference = false;

	public DataStorePolicyNode(PolicyBinding policyBinding,
			DataAccessPlan accessPlan, boolean isReference) {
		this(policyBinding, accessPlan);
		this.reference = isReference;
	}

	public DataStorePolicyNode(PolicyBinding policyBinding,
			DataAccessPlan accessPlan) {
		super(policyBinding, accessPlan);
	}

	public PolicyBinding getParentPolicy() {
		return parentPolicy;
	}

	public void setParentPolicy(PolicyBinding parentPolicy) {
		this.parentPolicy = parentPolicy;
	}

	public boolean isReference() {
		return reference;
	}

	public void setReference(boolean reference) {
		this.reference = reference;
	}

}
