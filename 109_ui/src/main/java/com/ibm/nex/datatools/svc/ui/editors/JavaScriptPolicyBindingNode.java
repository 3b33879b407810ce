package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * Target policy binding node for JavaScript policy bindings. It adds no behaviour beyond the
 * parent's constructors.
 */
public class JavaScriptPolicyBindingNode extends TargetPolicyBindingNode {
	
	/** The copyright message. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Co. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Creates an instance.
	 */
	public JavaScriptPolicyBindingNode() {
		super();
	}
	
	/**
	 * Creates an instance.
	 * 
	 * @param binding
	 *            The policy binding.
	 * @param serviceAccessPlan
	 *            The service access plan.
	 */
	public JavaScriptPolicyBindingNode(PolicyBinding binding, DataAccessPlan serviceAccessPlan) {
		super(binding, serviceAccessPlan);
	
	}

}
