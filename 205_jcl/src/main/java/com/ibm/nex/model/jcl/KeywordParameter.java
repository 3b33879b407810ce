package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Keyword Parameter</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getKeywordParameter()
 * @model
 */
public interface KeywordParameter extends Parameter {
	/**
	 * Returns the value of the '<em><b>Key</b></em>' attribute.
	 * @model
	 */
	String getKey();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.KeywordParameter#getKey <em>Key</em>}' attribute.
	 */
	void setKey(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @model
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.KeywordParameter#getValue <em>Value</em>}' attribute.
	 */
	void setValue(String value);
}
