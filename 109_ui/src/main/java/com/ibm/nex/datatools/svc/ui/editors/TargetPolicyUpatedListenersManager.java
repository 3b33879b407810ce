/*
 * Keeps one shared list of target policy listeners, reached through DEFAULT because the
 * constructor is private. Each notification goes to the listeners in the order they were added.
 * Adding a listener that is already present (by equals) does nothing, so each listener is called
 * at most once per notify.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;

import java.util.ArrayList;
import java.util.List;

public class TargetPolicyUpatedListenersManager {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Co. 2008, 2009"; //$NON-NLS-1$

	public static TargetPolicyUpatedListenersManager DEFAULT = new TargetPolicyUpatedListenersManager();
	
	private List<TargetPolicyUpdatedListener> listenerList = new ArrayList<TargetPolicyUpdatedListener>();
	
	private TargetPolicyUpatedListenersManager(){}
	
	public void addTargetPolicyUpdatedListener(TargetPolicyUpdatedListener listener){
		if(!listenerList.contains(listener)){
			listenerList.add(listener);
		}
	}
	
	public void removeTargetPolicyUpdatedListener(TargetPolicyUpdatedListener listener){
		listenerList.remove(listener);
	}
	
	public void notifyTargetPolicyUpdatedListeners(PolicyBindingNode policyNode) {
		for(TargetPolicyUpdatedListener listener : listenerList){
			listener.policyChanged(policyNode);
		}
	}
}
