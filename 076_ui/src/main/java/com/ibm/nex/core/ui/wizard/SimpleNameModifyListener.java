/*
 * Decides whether a name is unique by checking it against a fixed set of names copied at
 * construction. Both constructors reject null with IllegalArgumentException, and duplicate inputs
 * collapse into one entry.
 */
package com.ibm.nex.core.ui.wizard;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SimpleNameModifyListener implements NameModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2007, 2008, 2009"; //$NON-NLS-1$
	
	private Set<String> names = new HashSet<String>();

	public SimpleNameModifyListener(Collection<String> names) {
		if (names == null) {
			throw new IllegalArgumentException("The argument 'names' is null"); //$NON-NLS-1$
		}
		// Copies the names into its own set, so later changes to the caller's collection have no
		// effect.
		this.names.addAll(names);
	}

	public SimpleNameModifyListener(String[] names) {
		if (names == null) {
			throw new IllegalArgumentException("The argument 'names' is null"); //$NON-NLS-1$
		}
		for (String name : names) {
			this.names.add(name);
		}
	}

	/**
	 * Uses exact, case-sensitive String equality.
	 */
	public boolean isNameUnique(String name) {
		return !names.contains(name);
	}

}
