package com.ibm.nex.datatools.policy.ui.editors.wizards;

import java.util.List;

/**
 * The invisible root of a policy selector tree: it holds the top-level
 * categories, groups and policies; <code>null</code> when there is nothing
 * to show.
 */
public class PolicySelectorPageInputRoot {

	private List<Object> input;

	/**
	 * Leaves the input null, the case with nothing to show.
	 */
	public PolicySelectorPageInputRoot() {
	}

	public PolicySelectorPageInputRoot(List<Object> input) {
		this.input = input;
	}

	public List<Object> getInput() {
		return input;
	}
}
