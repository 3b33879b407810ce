package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Archive Action</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getArchiveAction()
 * @model
 */
public interface ArchiveAction extends EObject {
	/**
	 * Returns the value of the '<em><b>Action</b></em>' attribute.
	 * @model
	 */
	Action getAction();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveAction#getAction <em>Action</em>}' attribute.
	 */
	void setAction(Action value);

	/**
	 * Returns the value of the '<em><b>Where Clause</b></em>' attribute.
	 * @model
	 */
	String getWhereClause();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveAction#getWhereClause <em>Where Clause</em>}' attribute.
	 */
	void setWhereClause(String value);

	/**
	 * Returns the value of the '<em><b>Delimiter</b></em>' attribute.
	 * @model
	 */
	char getDelimiter();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveAction#getDelimiter <em>Delimiter</em>}' attribute.
	 */
	void setDelimiter(char value);

	/**
	 * Returns the value of the '<em><b>Access Definition Delimiter</b></em>' attribute.
	 * @model
	 */
	char getAccessDefinitionDelimiter();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveAction#getAccessDefinitionDelimiter <em>Access Definition Delimiter</em>}' attribute.
	 */
	void setAccessDefinitionDelimiter(char value);

	/**
	 * Returns the value of the '<em><b>Same As</b></em>' attribute.
	 * @model
	 */
	String getSameAs();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveAction#getSameAs <em>Same As</em>}' attribute.
	 */
	void setSameAs(String value);

	/**
	 * Returns the value of the '<em><b>Db Alias</b></em>' attribute.
	 * @model
	 */
	String getDbAlias();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveAction#getDbAlias <em>Db Alias</em>}' attribute.
	 */
	void setDbAlias(String value);

	/**
	 * Returns the value of the '<em><b>On Error</b></em>' attribute.
	 * @model
	 */
	OnError getOnError();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveAction#getOnError <em>On Error</em>}' attribute.
	 */
	void setOnError(OnError value);
}
