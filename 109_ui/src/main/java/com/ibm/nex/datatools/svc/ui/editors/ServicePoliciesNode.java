package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder node of the service access plan tree: it groups policy bindings of
 * the plan under a label.
 */
public class ServicePoliciesNode extends PolicyBindingNode {

	private String label;

	/**
	 * Callers fill this live list directly; the label stays null until set.
	 */
	private List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public List<PolicyBinding> getPolicyBindings() {
		return policyBindings;
	}
}
