/*
 * Stand-in for com.ibm.datatools.transform.util.WarningUtility
 * (the collector of the warnings of a model transformation), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

public class WarningUtility {

	private static final WarningUtility INSTANCE = new WarningUtility();

	private final List<String> warnings = new ArrayList<String>();

	private WarningUtility() {
	}

	public static WarningUtility getDefault() {
		return INSTANCE;
	}

	public synchronized void addWarning(IStatus status) {
		warnings.add(status.getMessage());
	}

	public synchronized void clearWarnings() {
		warnings.clear();
	}

	public synchronized String[] getWarnings() {
		return warnings.toArray(new String[warnings.size()]);
	}
}
