package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Builds a plain EObject model kept in an XMI file.
 */
public interface EObjectModelBuilder extends ModelBuilder<EObject> {

}
