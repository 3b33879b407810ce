package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>DD Statement</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getDDStatement()
 * @model
 */
public interface DDStatement extends OperationStatement {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' reference.
	 * @model
	 */
	NameField getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.DDStatement#getName <em>Name</em>}' reference.
	 */
	void setName(NameField value);

	/**
	 * Returns the value of the '<em><b>Parameter</b></em>' reference.
	 * @model
	 */
	ParameterField getParameter();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.DDStatement#getParameter <em>Parameter</em>}' reference.
	 */
	void setParameter(ParameterField value);

	/**
	 * Returns the value of the '<em><b>Comments</b></em>' reference.
	 * @model
	 */
	CommentsField getComments();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.DDStatement#getComments <em>Comments</em>}' reference.
	 */
	void setComments(CommentsField value);

	/**
	 * Returns the value of the '<em><b>Data</b></em>' attribute.
	 * @model
	 */
	String getData();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.DDStatement#getData <em>Data</em>}' attribute.
	 */
	void setData(String value);
}
