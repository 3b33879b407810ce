/*
 * Callback that TargetPolicyUpatedListenersManager invokes with the node passed to its notify
 * method.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;

public interface TargetPolicyUpdatedListener {
	
	public void policyChanged(PolicyBindingNode updatedTargetNode);

}
