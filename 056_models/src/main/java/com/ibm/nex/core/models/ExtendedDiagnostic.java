package com.ibm.nex.core.models;

import org.eclipse.emf.common.util.BasicDiagnostic;

/**
 * A diagnostic chain that starts empty and OK and takes the children added to it.
 */
public class ExtendedDiagnostic extends BasicDiagnostic {

	/**
	 * Starts with severity OK and no children; adding children can raise the severity.
	 */
	public ExtendedDiagnostic() {
		super();
	}
}
