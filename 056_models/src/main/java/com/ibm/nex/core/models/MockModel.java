package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Mock model interface used for testing.
 *
 */
public interface MockModel extends EObject {
	
}
