package com.ibm.nex.model.naa;

import com.ibm.nex.model.svc.ServiceOperation;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>DDL Operation</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc --> A service operation that carries a list of DDL
 * scripts. <!-- end-model-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.nex.model.naa.DDLOperation#getDdlScripts <em>Ddl Scripts</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.nex.model.naa.NaaPackage#getDDLOperation()
 * @model
 * @generated
 */
public interface DDLOperation extends ServiceOperation {
	/**
	 * Returns the value of the '<em><b>Ddl Scripts</b></em>' containment
	 * reference list. The list contents are of type
	 * {@link com.ibm.nex.model.naa.DDLScript}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Ddl Scripts</em>' containment reference
	 *         list.
	 * @see com.ibm.nex.model.naa.NaaPackage#getDDLOperation_DdlScripts()
	 * @model containment="true"
	 * @generated
	 */
	EList<DDLScript> getDdlScripts();

} // DDLOperation
