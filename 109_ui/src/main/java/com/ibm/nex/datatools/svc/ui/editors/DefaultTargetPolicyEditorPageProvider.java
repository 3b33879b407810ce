/*
 * Policy editor page provider that wraps each binding in a new TargetPolicyBindingNode linked back
 * to this provider, and offers no details page, since createDetailsPage returns null.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;
import com.ibm.nex.model.policy.PolicyBinding;

public class DefaultTargetPolicyEditorPageProvider extends DefaultPolicyEditorPageProvider {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	public PolicyBindingNode getPolicyBindingNode(PolicyBinding policyBinding) {
		TargetPolicyBindingNode node = new TargetPolicyBindingNode();
		node.setPolicyBinidng(policyBinding);
		node.setEditorPageProvider(this);
		return node;
	}

	@Override
	public PolicyEditorDetailsPage createDetailsPage() {
		return null;
	}

}
