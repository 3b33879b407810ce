/*
 * Stand-in for com.ibm.datatools.transform.ui.util.DiagramTransformationHelper
 * (the helper that carries diagrams over a transformation), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.util;

import org.eclipse.core.runtime.CoreException;

public class DiagramTransformationHelper {

	/**
	 * Carries the diagrams of the source model over to the transformed model. The models of
	 * this product are transformed without diagrams, so there are none to carry.
	 */
	public void retransformDiagrams() throws CoreException {
	}
}
