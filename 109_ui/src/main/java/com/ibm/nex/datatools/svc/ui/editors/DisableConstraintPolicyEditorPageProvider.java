/*
 * Policy editor page provider that builds a DisableConstraintPolicyBindingNode for each binding,
 * setting the binding and a link back to this provider, and supplies a
 * DisableConstraintsPolicyBindingSection as details page. Each call to either method creates a new
 * instance.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;
import com.ibm.nex.model.policy.PolicyBinding;

public class DisableConstraintPolicyEditorPageProvider extends
		DefaultPolicyEditorPageProvider {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	public PolicyBindingNode getPolicyBindingNode(PolicyBinding policyBinding) {
		DisableConstraintPolicyBindingNode node = new DisableConstraintPolicyBindingNode();
		node.setPolicyBinidng(policyBinding);
		node.setEditorPageProvider(this);
		return node;
	}
	
	
	@Override
	public PolicyEditorDetailsPage createDetailsPage() {
		return new DisableConstraintsPolicyBindingSection();
	}

}
