package com.ibm.nex.core.models;

import org.eclipse.emf.common.util.BasicDiagnostic;

/**
 * A diagnostic chain that starts empty and OK and takes the children added to it.
 */
public class ExtendedDiagnostic extends BasicDiagnostic {

	public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public ExtendedDiagnostic() {
		super();
	}
}
