package com.ibm.nex.model.mds;

import org.eclipse.emf.ecore.ENamedElement;

/**
 * Represents a meta data store object
 * 
 */
public interface MdsObject extends ENamedElement {
} // MdsObject
