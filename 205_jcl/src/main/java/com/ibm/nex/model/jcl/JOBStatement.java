package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>JOB Statement</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getJOBStatement()
 * @model
 */
public interface JOBStatement extends NameStatement, OperationStatement {
	/**
	 * Returns the value of the '<em><b>Parameter</b></em>' reference.
	 * @model
	 */
	ParameterField getParameter();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.JOBStatement#getParameter <em>Parameter</em>}' reference.
	 */
	void setParameter(ParameterField value);

	/**
	 * Returns the value of the '<em><b>Comments</b></em>' reference.
	 * @model
	 */
	CommentsField getComments();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.JOBStatement#getComments <em>Comments</em>}' reference.
	 */
	void setComments(CommentsField value);
}
