package com.ibm.nex.model.jcl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage
 * @generated
 */
public interface JCLFactory extends EFactory {
	JCLFactory eINSTANCE = com.ibm.nex.model.jcl.impl.JCLFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Positional Parameter</em>'.
	 */
	PositionalParameter createPositionalParameter();

	/**
	 * Returns a new object of class '<em>Keyword Parameter</em>'.
	 */
	KeywordParameter createKeywordParameter();

	/**
	 * Returns a new object of class '<em>Identifier Field</em>'.
	 */
	IdentifierField createIdentifierField();

	/**
	 * Returns a new object of class '<em>Name Field</em>'.
	 */
	NameField createNameField();

	/**
	 * Returns a new object of class '<em>Operation Field</em>'.
	 */
	OperationField createOperationField();

	/**
	 * Returns a new object of class '<em>Parameter Field</em>'.
	 */
	ParameterField createParameterField();

	/**
	 * Returns a new object of class '<em>Comments Field</em>'.
	 */
	CommentsField createCommentsField();

	/**
	 * Returns a new object of class '<em>Null Statement</em>'.
	 */
	NullStatement createNullStatement();

	/**
	 * Returns a new object of class '<em>Comments Statement</em>'.
	 */
	CommentsStatement createCommentsStatement();

	/**
	 * Returns a new object of class '<em>Delimiter Statement</em>'.
	 */
	DelimiterStatement createDelimiterStatement();

	/**
	 * Returns a new object of class '<em>Name Statement</em>'.
	 */
	NameStatement createNameStatement();

	/**
	 * Returns a new object of class '<em>JOB Statement</em>'.
	 */
	JOBStatement createJOBStatement();

	/**
	 * Returns a new object of class '<em>DD Statement</em>'.
	 */
	DDStatement createDDStatement();

	/**
	 * Returns a new object of class '<em>EXEC Statement</em>'.
	 */
	EXECStatement createEXECStatement();

	/**
	 * Returns a new object of class '<em>Job</em>'.
	 */
	Job createJob();

	/**
	 * Returns the package supported by this factory.
	 */
	JCLPackage getJCLPackage();
}
