package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Insert Table Settings</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getInsertTableSettings()
 * @model
 */
public interface InsertTableSettings extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertTableSettings#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Insert Method</b></em>' attribute.
	 * @model
	 */
	InsertTableMethod getInsertMethod();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertTableSettings#getInsertMethod <em>Insert Method</em>}' attribute.
	 */
	void setInsertMethod(InsertTableMethod value);

	/**
	 * Returns the value of the '<em><b>Delete Before Insert Method</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getDeleteBeforeInsertMethod();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertTableSettings#getDeleteBeforeInsertMethod <em>Delete Before Insert Method</em>}' attribute.
	 */
	void setDeleteBeforeInsertMethod(YesNoChoice value);
}
