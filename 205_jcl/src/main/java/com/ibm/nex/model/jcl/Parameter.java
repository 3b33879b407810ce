package com.ibm.nex.model.jcl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Parameter</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getParameter()
 * @model abstract="true"
 */
public interface Parameter extends EObject {
	/**
	 * Returns the value of the '<em><b>Sub Parameters</b></em>' reference.
	 * @model
	 */
	EList<Parameter> getSubParameters();

	/**
	 * Returns the value of the '<em><b>Enclosure</b></em>' attribute.
	 * @model
	 */
	Enclosure getEnclosure();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.Parameter#getEnclosure <em>Enclosure</em>}' attribute.
	 */
	void setEnclosure(Enclosure value);

	/**
	 * Returns the value of the '<em><b>Always Enclose</b></em>' attribute.
	 * @model
	 */
	boolean isAlwaysEnclose();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.Parameter#isAlwaysEnclose <em>Always Enclose</em>}' attribute.
	 */
	void setAlwaysEnclose(boolean value);
}
