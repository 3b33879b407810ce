package com.ibm.nex.model.naa;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>DDL Script</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.nex.model.naa.DDLScript#getScript <em>Script</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.nex.model.naa.NaaPackage#getDDLScript()
 * @model
 * @generated
 */
public interface DDLScript extends EObject {
	/**
	 * Returns the value of the '<em><b>Script</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Script</em>' attribute.
	 * @see #setScript(byte[])
	 * @see com.ibm.nex.model.naa.NaaPackage#getDDLScript_Script()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.Base64Binary"
	 * @generated
	 */
	byte[] getScript();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.naa.DDLScript#getScript <em>Script</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Script</em>' attribute.
	 * @see #getScript()
	 * @generated
	 */
	void setScript(byte[] value);

} // DDLScript
