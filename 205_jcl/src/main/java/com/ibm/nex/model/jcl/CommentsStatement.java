package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Comments Statement</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getCommentsStatement()
 * @model
 */
public interface CommentsStatement extends Statement {
	/**
	 * Returns the value of the '<em><b>Comments</b></em>' reference.
	 * @model
	 */
	CommentsField getComments();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.CommentsStatement#getComments <em>Comments</em>}' reference.
	 */
	void setComments(CommentsField value);
}
