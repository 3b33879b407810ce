package com.ibm.nex.model.jcl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Job</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getJob()
 * @model
 */
public interface Job extends EObject {
	/**
	 * Returns the value of the '<em><b>Statements</b></em>' reference.
	 * @model
	 */
	EList<Statement> getStatements();
}
