package com.ibm.nex.model.jcl;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Parameter Field</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getParameterField()
 * @model
 */
public interface ParameterField extends Field {
	/**
	 * Returns the value of the '<em><b>Positional Parameters</b></em>' reference.
	 * @model
	 */
	EList<PositionalParameter> getPositionalParameters();

	/**
	 * Returns the value of the '<em><b>Keyword Parameters</b></em>' reference.
	 * @model
	 */
	EList<KeywordParameter> getKeywordParameters();
}
