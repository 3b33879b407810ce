package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>EXEC Statement</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getEXECStatement()
 * @model
 */
public interface EXECStatement extends OperationStatement, ParameterStatement {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' reference.
	 * @model
	 */
	NameField getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.EXECStatement#getName <em>Name</em>}' reference.
	 */
	void setName(NameField value);

	/**
	 * Returns the value of the '<em><b>Comments</b></em>' reference.
	 * @model
	 */
	CommentsField getComments();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.EXECStatement#getComments <em>Comments</em>}' reference.
	 */
	void setComments(CommentsField value);
}
