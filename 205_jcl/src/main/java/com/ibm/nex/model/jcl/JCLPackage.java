package com.ibm.nex.model.jcl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model. It contains accessors for the meta objects to represent
 * each class, each feature of each class, each enum, and each data type.
 * The integer IDs follow the order of the create calls in the package implementation.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.jcl.JCLFactory
 * @model kind="package"
 * @generated
 */
public interface JCLPackage extends EPackage {
	String eNAME = "jcl";
	String eNS_URI = "http://www.ibm.com/nex/ecore/2.0.0/jcl";
	String eNS_PREFIX = "JCL";
	JCLPackage eINSTANCE = com.ibm.nex.model.jcl.impl.JCLPackageImpl.init();
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.Parameter <em>Parameter</em>}' class.
	 */
	int PARAMETER = 0;
	int PARAMETER__SUB_PARAMETERS = 0;
	int PARAMETER__ENCLOSURE = 1;
	int PARAMETER__ALWAYS_ENCLOSE = 2;
	int PARAMETER_FEATURE_COUNT = 3;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.PositionalParameter <em>Positional Parameter</em>}' class.
	 */
	int POSITIONAL_PARAMETER = 1;
	int POSITIONAL_PARAMETER__SUB_PARAMETERS = 0;
	int POSITIONAL_PARAMETER__ENCLOSURE = 1;
	int POSITIONAL_PARAMETER__ALWAYS_ENCLOSE = 2;
	int POSITIONAL_PARAMETER__VALUE = 3;
	int POSITIONAL_PARAMETER_FEATURE_COUNT = 4;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.KeywordParameter <em>Keyword Parameter</em>}' class.
	 */
	int KEYWORD_PARAMETER = 2;
	int KEYWORD_PARAMETER__SUB_PARAMETERS = 0;
	int KEYWORD_PARAMETER__ENCLOSURE = 1;
	int KEYWORD_PARAMETER__ALWAYS_ENCLOSE = 2;
	int KEYWORD_PARAMETER__KEY = 3;
	int KEYWORD_PARAMETER__VALUE = 4;
	int KEYWORD_PARAMETER_FEATURE_COUNT = 5;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.Field <em>Field</em>}' class.
	 */
	int FIELD = 3;
	int FIELD_FEATURE_COUNT = 0;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.IdentifierField <em>Identifier Field</em>}' class.
	 */
	int IDENTIFIER_FIELD = 4;
	int IDENTIFIER_FIELD__IDENTIFIER = 0;
	int IDENTIFIER_FIELD_FEATURE_COUNT = 1;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.NameField <em>Name Field</em>}' class.
	 */
	int NAME_FIELD = 5;
	int NAME_FIELD__NAME = 0;
	int NAME_FIELD_FEATURE_COUNT = 1;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.OperationField <em>Operation Field</em>}' class.
	 */
	int OPERATION_FIELD = 6;
	int OPERATION_FIELD__OPERATION = 0;
	int OPERATION_FIELD_FEATURE_COUNT = 1;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.ParameterField <em>Parameter Field</em>}' class.
	 */
	int PARAMETER_FIELD = 7;
	int PARAMETER_FIELD__POSITIONAL_PARAMETERS = 0;
	int PARAMETER_FIELD__KEYWORD_PARAMETERS = 1;
	int PARAMETER_FIELD_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.CommentsField <em>Comments Field</em>}' class.
	 */
	int COMMENTS_FIELD = 8;
	int COMMENTS_FIELD__COMMENTS = 0;
	int COMMENTS_FIELD_FEATURE_COUNT = 1;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.Statement <em>Statement</em>}' class.
	 */
	int STATEMENT = 9;
	int STATEMENT__IDENTIFIER = 0;
	int STATEMENT_FEATURE_COUNT = 1;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.NullStatement <em>Null Statement</em>}' class.
	 */
	int NULL_STATEMENT = 10;
	int NULL_STATEMENT__IDENTIFIER = 0;
	int NULL_STATEMENT_FEATURE_COUNT = 1;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.CommentsStatement <em>Comments Statement</em>}' class.
	 */
	int COMMENTS_STATEMENT = 11;
	int COMMENTS_STATEMENT__IDENTIFIER = 0;
	int COMMENTS_STATEMENT__COMMENTS = 1;
	int COMMENTS_STATEMENT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.DelimiterStatement <em>Delimiter Statement</em>}' class.
	 */
	int DELIMITER_STATEMENT = 12;
	int DELIMITER_STATEMENT__IDENTIFIER = 0;
	int DELIMITER_STATEMENT__COMMENTS = 1;
	int DELIMITER_STATEMENT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.OperationStatement <em>Operation Statement</em>}' class.
	 */
	int OPERATION_STATEMENT = 13;
	int OPERATION_STATEMENT__IDENTIFIER = 0;
	int OPERATION_STATEMENT__OPERATION = 1;
	int OPERATION_STATEMENT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.ParameterStatement <em>Parameter Statement</em>}' class.
	 */
	int PARAMETER_STATEMENT = 14;
	int PARAMETER_STATEMENT__IDENTIFIER = 0;
	int PARAMETER_STATEMENT__PARAMETER = 1;
	int PARAMETER_STATEMENT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.NameStatement <em>Name Statement</em>}' class.
	 */
	int NAME_STATEMENT = 15;
	int NAME_STATEMENT__IDENTIFIER = 0;
	int NAME_STATEMENT__NAME = 1;
	int NAME_STATEMENT_FEATURE_COUNT = 2;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.JOBStatement <em>JOB Statement</em>}' class.
	 */
	int JOB_STATEMENT = 16;
	int JOB_STATEMENT__IDENTIFIER = 0;
	int JOB_STATEMENT__NAME = 1;
	int JOB_STATEMENT__OPERATION = 2;
	int JOB_STATEMENT__PARAMETER = 3;
	int JOB_STATEMENT__COMMENTS = 4;
	int JOB_STATEMENT_FEATURE_COUNT = 5;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.DDStatement <em>DD Statement</em>}' class.
	 */
	int DD_STATEMENT = 17;
	int DD_STATEMENT__IDENTIFIER = 0;
	int DD_STATEMENT__OPERATION = 1;
	int DD_STATEMENT__NAME = 2;
	int DD_STATEMENT__PARAMETER = 3;
	int DD_STATEMENT__COMMENTS = 4;
	int DD_STATEMENT__DATA = 5;
	int DD_STATEMENT_FEATURE_COUNT = 6;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.EXECStatement <em>EXEC Statement</em>}' class.
	 */
	int EXEC_STATEMENT = 18;
	int EXEC_STATEMENT__IDENTIFIER = 0;
	int EXEC_STATEMENT__OPERATION = 1;
	int EXEC_STATEMENT__PARAMETER = 2;
	int EXEC_STATEMENT__NAME = 3;
	int EXEC_STATEMENT__COMMENTS = 4;
	int EXEC_STATEMENT_FEATURE_COUNT = 5;
	/**
	 * The meta object id for the '{@link com.ibm.nex.model.jcl.Job <em>Job</em>}' class.
	 */
	int JOB = 19;
	int JOB__STATEMENTS = 0;
	int JOB_FEATURE_COUNT = 1;
	int ENCLOSURE = 20;
	EClass getParameter();
	EReference getParameter_SubParameters();
	EAttribute getParameter_Enclosure();
	EAttribute getParameter_AlwaysEnclose();
	EClass getPositionalParameter();
	EAttribute getPositionalParameter_Value();
	EClass getKeywordParameter();
	EAttribute getKeywordParameter_Key();
	EAttribute getKeywordParameter_Value();
	EClass getField();
	EClass getIdentifierField();
	EAttribute getIdentifierField_Identifier();
	EClass getNameField();
	EAttribute getNameField_Name();
	EClass getOperationField();
	EAttribute getOperationField_Operation();
	EClass getParameterField();
	EReference getParameterField_PositionalParameters();
	EReference getParameterField_KeywordParameters();
	EClass getCommentsField();
	EAttribute getCommentsField_Comments();
	EClass getStatement();
	EReference getStatement_Identifier();
	EClass getNullStatement();
	EClass getCommentsStatement();
	EReference getCommentsStatement_Comments();
	EClass getDelimiterStatement();
	EReference getDelimiterStatement_Comments();
	EClass getOperationStatement();
	EReference getOperationStatement_Operation();
	EClass getParameterStatement();
	EReference getParameterStatement_Parameter();
	EClass getNameStatement();
	EReference getNameStatement_Name();
	EClass getJOBStatement();
	EReference getJOBStatement_Parameter();
	EReference getJOBStatement_Comments();
	EClass getDDStatement();
	EReference getDDStatement_Name();
	EReference getDDStatement_Parameter();
	EReference getDDStatement_Comments();
	EAttribute getDDStatement_Data();
	EClass getEXECStatement();
	EReference getEXECStatement_Name();
	EReference getEXECStatement_Comments();
	EClass getJob();
	EReference getJob_Statements();
	EEnum getEnclosure();
	JCLFactory getJCLFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each
	 * class, each enum, and each data type.
	 * @generated
	 */
	interface Literals {
		EClass PARAMETER = eINSTANCE.getParameter();
		EReference PARAMETER__SUB_PARAMETERS = eINSTANCE.getParameter_SubParameters();
		EAttribute PARAMETER__ENCLOSURE = eINSTANCE.getParameter_Enclosure();
		EAttribute PARAMETER__ALWAYS_ENCLOSE = eINSTANCE.getParameter_AlwaysEnclose();
		EClass POSITIONAL_PARAMETER = eINSTANCE.getPositionalParameter();
		EAttribute POSITIONAL_PARAMETER__VALUE = eINSTANCE.getPositionalParameter_Value();
		EClass KEYWORD_PARAMETER = eINSTANCE.getKeywordParameter();
		EAttribute KEYWORD_PARAMETER__KEY = eINSTANCE.getKeywordParameter_Key();
		EAttribute KEYWORD_PARAMETER__VALUE = eINSTANCE.getKeywordParameter_Value();
		EClass FIELD = eINSTANCE.getField();
		EClass IDENTIFIER_FIELD = eINSTANCE.getIdentifierField();
		EAttribute IDENTIFIER_FIELD__IDENTIFIER = eINSTANCE.getIdentifierField_Identifier();
		EClass NAME_FIELD = eINSTANCE.getNameField();
		EAttribute NAME_FIELD__NAME = eINSTANCE.getNameField_Name();
		EClass OPERATION_FIELD = eINSTANCE.getOperationField();
		EAttribute OPERATION_FIELD__OPERATION = eINSTANCE.getOperationField_Operation();
		EClass PARAMETER_FIELD = eINSTANCE.getParameterField();
		EReference PARAMETER_FIELD__POSITIONAL_PARAMETERS = eINSTANCE.getParameterField_PositionalParameters();
		EReference PARAMETER_FIELD__KEYWORD_PARAMETERS = eINSTANCE.getParameterField_KeywordParameters();
		EClass COMMENTS_FIELD = eINSTANCE.getCommentsField();
		EAttribute COMMENTS_FIELD__COMMENTS = eINSTANCE.getCommentsField_Comments();
		EClass STATEMENT = eINSTANCE.getStatement();
		EReference STATEMENT__IDENTIFIER = eINSTANCE.getStatement_Identifier();
		EClass NULL_STATEMENT = eINSTANCE.getNullStatement();
		EClass COMMENTS_STATEMENT = eINSTANCE.getCommentsStatement();
		EReference COMMENTS_STATEMENT__COMMENTS = eINSTANCE.getCommentsStatement_Comments();
		EClass DELIMITER_STATEMENT = eINSTANCE.getDelimiterStatement();
		EReference DELIMITER_STATEMENT__COMMENTS = eINSTANCE.getDelimiterStatement_Comments();
		EClass OPERATION_STATEMENT = eINSTANCE.getOperationStatement();
		EReference OPERATION_STATEMENT__OPERATION = eINSTANCE.getOperationStatement_Operation();
		EClass PARAMETER_STATEMENT = eINSTANCE.getParameterStatement();
		EReference PARAMETER_STATEMENT__PARAMETER = eINSTANCE.getParameterStatement_Parameter();
		EClass NAME_STATEMENT = eINSTANCE.getNameStatement();
		EReference NAME_STATEMENT__NAME = eINSTANCE.getNameStatement_Name();
		EClass JOB_STATEMENT = eINSTANCE.getJOBStatement();
		EReference JOB_STATEMENT__PARAMETER = eINSTANCE.getJOBStatement_Parameter();
		EReference JOB_STATEMENT__COMMENTS = eINSTANCE.getJOBStatement_Comments();
		EClass DD_STATEMENT = eINSTANCE.getDDStatement();
		EReference DD_STATEMENT__NAME = eINSTANCE.getDDStatement_Name();
		EReference DD_STATEMENT__PARAMETER = eINSTANCE.getDDStatement_Parameter();
		EReference DD_STATEMENT__COMMENTS = eINSTANCE.getDDStatement_Comments();
		EAttribute DD_STATEMENT__DATA = eINSTANCE.getDDStatement_Data();
		EClass EXEC_STATEMENT = eINSTANCE.getEXECStatement();
		EReference EXEC_STATEMENT__NAME = eINSTANCE.getEXECStatement_Name();
		EReference EXEC_STATEMENT__COMMENTS = eINSTANCE.getEXECStatement_Comments();
		EClass JOB = eINSTANCE.getJob();
		EReference JOB__STATEMENTS = eINSTANCE.getJob_Statements();
		EEnum ENCLOSURE = eINSTANCE.getEnclosure();
	}
}
