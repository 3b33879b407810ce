package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of source policy changes, so that an editor changing a
 * source policy binding (the selection policy editor) can tell the editors
 * showing the plan.
 */
public class SourcePolicyUpatedListenersManager {

	/**
	 * The manager shared by the policy editors.
	 */
	public static final SourcePolicyUpatedListenersManager DEFAULT = new SourcePolicyUpatedListenersManager();

	/**
	 * Copy-on-write, so a listener may add or remove listeners while being notified; the loop sees
	 * the list as it was when it began.
	 */
	private List<SourcePolicyUpdatedListener> listeners = new CopyOnWriteArrayList<SourcePolicyUpdatedListener>();

	public void addPolicyUpdatedListener(SourcePolicyUpdatedListener listener) {
		// A listener already held, by equals, is not added twice, so it is told once per change.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removePolicyUpdatedListener(SourcePolicyUpdatedListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Tell every listener that the binding has changed.
	 */
	public void notifyPolicyUpdatedListeners(PolicyBinding policy) {
		// A listener that throws stops the listeners after it.
		for (SourcePolicyUpdatedListener listener : listeners) {
			listener.policyChanged(policy);
		}
	}
}
