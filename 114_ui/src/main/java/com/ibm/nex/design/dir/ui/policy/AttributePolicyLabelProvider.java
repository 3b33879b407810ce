package com.ibm.nex.design.dir.ui.policy;

import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.runtime.Policy;

/**
 * The labels of the policies bound to attributes.
 */
public class AttributePolicyLabelProvider {

	/**
	 * Returns the label of the policy of a binding, or the binding's name when the policy is not
	 * known.
	 */
	public static String getPolicyLabel(PolicyBinding policyBinding) {
		// The binding must not be null; its name is used when it names no policy, no policy info
		// is loaded, or the id is unknown.
		if (policyBinding.getPolicy() != null) {
			PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
			if (policyInfo != null) {
				Policy policy = policyInfo.getPolicyById(policyBinding.getPolicy().getId());
				if (policy != null) {
					return policy.getLabel();
				}
			}
		}
		return policyBinding.getName();
	}
}
