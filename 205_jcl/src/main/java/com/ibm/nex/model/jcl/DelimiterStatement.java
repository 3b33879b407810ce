package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Delimiter Statement</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getDelimiterStatement()
 * @model
 */
public interface DelimiterStatement extends Statement {
	/**
	 * Returns the value of the '<em><b>Comments</b></em>' reference.
	 * @model
	 */
	CommentsField getComments();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.DelimiterStatement#getComments <em>Comments</em>}' reference.
	 */
	void setComments(CommentsField value);
}
