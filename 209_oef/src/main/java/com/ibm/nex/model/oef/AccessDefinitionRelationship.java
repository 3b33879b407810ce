package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Access Definition Relationship</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAccessDefinitionRelationship()
 * @model
 */
public interface AccessDefinitionRelationship extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * @model
	 */
	Status getStatus();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getStatus <em>Status</em>}' attribute.
	 */
	void setStatus(Status value);

	/**
	 * Returns the value of the '<em><b>Usage</b></em>' attribute.
	 * @model
	 */
	DormantInitialSelectedChoice getUsage();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getUsage <em>Usage</em>}' attribute.
	 */
	void setUsage(DormantInitialSelectedChoice value);

	/**
	 * Returns the value of the '<em><b>Question1</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getQuestion1();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getQuestion1 <em>Question1</em>}' attribute.
	 */
	void setQuestion1(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Question2</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getQuestion2();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getQuestion2 <em>Question2</em>}' attribute.
	 */
	void setQuestion2(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Limit</b></em>' attribute.
	 * @model
	 */
	int getLimit();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getLimit <em>Limit</em>}' attribute.
	 */
	void setLimit(int value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @model
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getType <em>Type</em>}' attribute.
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>Parent Table Name</b></em>' attribute.
	 * @model
	 */
	String getParentTableName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getParentTableName <em>Parent Table Name</em>}' attribute.
	 */
	void setParentTableName(String value);

	/**
	 * Returns the value of the '<em><b>Parent Table Access</b></em>' attribute.
	 * @model
	 */
	DefaultKeyScanChoice getParentTableAccess();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getParentTableAccess <em>Parent Table Access</em>}' attribute.
	 */
	void setParentTableAccess(DefaultKeyScanChoice value);

	/**
	 * Returns the value of the '<em><b>Parent Key Limit</b></em>' attribute.
	 * @model
	 */
	int getParentKeyLimit();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getParentKeyLimit <em>Parent Key Limit</em>}' attribute.
	 */
	void setParentKeyLimit(int value);

	/**
	 * Returns the value of the '<em><b>Child Table Name</b></em>' attribute.
	 * @model
	 */
	String getChildTableName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getChildTableName <em>Child Table Name</em>}' attribute.
	 */
	void setChildTableName(String value);

	/**
	 * Returns the value of the '<em><b>Child Table Access</b></em>' attribute.
	 * @model
	 */
	DefaultKeyScanChoice getChildTableAccess();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getChildTableAccess <em>Child Table Access</em>}' attribute.
	 */
	void setChildTableAccess(DefaultKeyScanChoice value);

	/**
	 * Returns the value of the '<em><b>Child Key Limit</b></em>' attribute.
	 * @model
	 */
	int getChildKeyLimit();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessDefinitionRelationship#getChildKeyLimit <em>Child Key Limit</em>}' attribute.
	 */
	void setChildKeyLimit(int value);
}
