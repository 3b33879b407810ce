package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Comments Field</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getCommentsField()
 * @model
 */
public interface CommentsField extends Field {
	/**
	 * Returns the value of the '<em><b>Comments</b></em>' attribute.
	 * @model
	 */
	String getComments();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.CommentsField#getComments <em>Comments</em>}' attribute.
	 */
	void setComments(String value);
}
