package com.ibm.nex.model.jcl;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Field</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getField()
 * @model abstract="true"
 */
public interface Field extends EObject {
}
