package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.CommentsField;
import com.ibm.nex.model.jcl.CommentsStatement;
import com.ibm.nex.model.jcl.DDStatement;
import com.ibm.nex.model.jcl.DelimiterStatement;
import com.ibm.nex.model.jcl.EXECStatement;
import com.ibm.nex.model.jcl.Enclosure;
import com.ibm.nex.model.jcl.Field;
import com.ibm.nex.model.jcl.IdentifierField;
import com.ibm.nex.model.jcl.JCLFactory;
import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.JOBStatement;
import com.ibm.nex.model.jcl.Job;
import com.ibm.nex.model.jcl.KeywordParameter;
import com.ibm.nex.model.jcl.NameField;
import com.ibm.nex.model.jcl.NameStatement;
import com.ibm.nex.model.jcl.NullStatement;
import com.ibm.nex.model.jcl.OperationField;
import com.ibm.nex.model.jcl.OperationStatement;
import com.ibm.nex.model.jcl.Parameter;
import com.ibm.nex.model.jcl.ParameterField;
import com.ibm.nex.model.jcl.ParameterStatement;
import com.ibm.nex.model.jcl.PositionalParameter;
import com.ibm.nex.model.jcl.Statement;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class JCLPackageImpl extends EPackageImpl implements JCLPackage {
	public static final String copyright = "© Copyright IBM Corp. 2008, 2009";

	/**
	 * @generated
	 */
	private EClass parameterEClass = null;

	/**
	 * @generated
	 */
	private EClass positionalParameterEClass = null;

	/**
	 * @generated
	 */
	private EClass keywordParameterEClass = null;

	/**
	 * @generated
	 */
	private EClass fieldEClass = null;

	/**
	 * @generated
	 */
	private EClass identifierFieldEClass = null;

	/**
	 * @generated
	 */
	private EClass nameFieldEClass = null;

	/**
	 * @generated
	 */
	private EClass operationFieldEClass = null;

	/**
	 * @generated
	 */
	private EClass parameterFieldEClass = null;

	/**
	 * @generated
	 */
	private EClass commentsFieldEClass = null;

	/**
	 * @generated
	 */
	private EClass statementEClass = null;

	/**
	 * @generated
	 */
	private EClass nullStatementEClass = null;

	/**
	 * @generated
	 */
	private EClass commentsStatementEClass = null;

	/**
	 * @generated
	 */
	private EClass delimiterStatementEClass = null;

	/**
	 * @generated
	 */
	private EClass operationStatementEClass = null;

	/**
	 * @generated
	 */
	private EClass parameterStatementEClass = null;

	/**
	 * @generated
	 */
	private EClass nameStatementEClass = null;

	/**
	 * @generated
	 */
	private EClass jobStatementEClass = null;

	/**
	 * @generated
	 */
	private EClass ddStatementEClass = null;

	/**
	 * @generated
	 */
	private EClass execStatementEClass = null;

	/**
	 * @generated
	 */
	private EClass jobEClass = null;

	/**
	 * @generated
	 */
	private EEnum enclosureEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.ibm.nex.model.jcl.JCLPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private JCLPackageImpl() {
		super("http://www.ibm.com/nex/ecore/2.0.0/jcl", JCLFactory.eINSTANCE);
	}

	/**
	 * <p>This field is initialized to <code>false</code> during class loading, and set to <code>true</code>
	 * in the {@link #init init()} method.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for the model, and for any others upon which it depends.
	 *
	 * <p>This method is used to initialize {@link JCLPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static JCLPackage init() {
		if (isInited) return (JCLPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.0.0/jcl");

		// Obtain or create and register package
		JCLPackageImpl theJCLPackage = (JCLPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.0.0/jcl") instanceof JCLPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.0.0/jcl") : new JCLPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theJCLPackage.createPackageContents();

		// Initialize created meta-data
		theJCLPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theJCLPackage.freeze();

		return theJCLPackage;
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.Parameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Parameter</em>'.
	 * @see com.ibm.nex.model.jcl.Parameter
	 * @generated
	 */
	public EClass getParameter() {
		return parameterEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.nex.model.jcl.Parameter#getSubParameters <em>Sub Parameters</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Sub Parameters</em>'.
	 * @see com.ibm.nex.model.jcl.Parameter#getSubParameters()
	 * @see #getParameter()
	 * @generated
	 */
	public EReference getParameter_SubParameters() {
		return (EReference)getParameter().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.jcl.Parameter#getEnclosure <em>Enclosure</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Enclosure</em>'.
	 * @see com.ibm.nex.model.jcl.Parameter#getEnclosure()
	 * @see #getParameter()
	 * @generated
	 */
	public EAttribute getParameter_Enclosure() {
		return (EAttribute)getParameter().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.jcl.Parameter#isAlwaysEnclose <em>Always Enclose</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Always Enclose</em>'.
	 * @see com.ibm.nex.model.jcl.Parameter#isAlwaysEnclose()
	 * @see #getParameter()
	 * @generated
	 */
	public EAttribute getParameter_AlwaysEnclose() {
		return (EAttribute)getParameter().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.PositionalParameter <em>Positional Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Positional Parameter</em>'.
	 * @see com.ibm.nex.model.jcl.PositionalParameter
	 * @generated
	 */
	public EClass getPositionalParameter() {
		return positionalParameterEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.jcl.PositionalParameter#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.nex.model.jcl.PositionalParameter#getValue()
	 * @see #getPositionalParameter()
	 * @generated
	 */
	public EAttribute getPositionalParameter_Value() {
		return (EAttribute)getPositionalParameter().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.KeywordParameter <em>Keyword Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Keyword Parameter</em>'.
	 * @see com.ibm.nex.model.jcl.KeywordParameter
	 * @generated
	 */
	public EClass getKeywordParameter() {
		return keywordParameterEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.jcl.KeywordParameter#getKey <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see com.ibm.nex.model.jcl.KeywordParameter#getKey()
	 * @see #getKeywordParameter()
	 * @generated
	 */
	public EAttribute getKeywordParameter_Key() {
		return (EAttribute)getKeywordParameter().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.jcl.KeywordParameter#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.nex.model.jcl.KeywordParameter#getValue()
	 * @see #getKeywordParameter()
	 * @generated
	 */
	public EAttribute getKeywordParameter_Value() {
		return (EAttribute)getKeywordParameter().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.Field <em>Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Field</em>'.
	 * @see com.ibm.nex.model.jcl.Field
	 * @generated
	 */
	public EClass getField() {
		return fieldEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.IdentifierField <em>Identifier Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Identifier Field</em>'.
	 * @see com.ibm.nex.model.jcl.IdentifierField
	 * @generated
	 */
	public EClass getIdentifierField() {
		return identifierFieldEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.jcl.IdentifierField#getIdentifier <em>Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Identifier</em>'.
	 * @see com.ibm.nex.model.jcl.IdentifierField#getIdentifier()
	 * @see #getIdentifierField()
	 * @generated
	 */
	public EAttribute getIdentifierField_Identifier() {
		return (EAttribute)getIdentifierField().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.NameField <em>Name Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Name Field</em>'.
	 * @see com.ibm.nex.model.jcl.NameField
	 * @generated
	 */
	public EClass getNameField() {
		return nameFieldEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.jcl.NameField#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.nex.model.jcl.NameField#getName()
	 * @see #getNameField()
	 * @generated
	 */
	public EAttribute getNameField_Name() {
		return (EAttribute)getNameField().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.OperationField <em>Operation Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Operation Field</em>'.
	 * @see com.ibm.nex.model.jcl.OperationField
	 * @generated
	 */
	public EClass getOperationField() {
		return operationFieldEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.jcl.OperationField#getOperation <em>Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Operation</em>'.
	 * @see com.ibm.nex.model.jcl.OperationField#getOperation()
	 * @see #getOperationField()
	 * @generated
	 */
	public EAttribute getOperationField_Operation() {
		return (EAttribute)getOperationField().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.ParameterField <em>Parameter Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Parameter Field</em>'.
	 * @see com.ibm.nex.model.jcl.ParameterField
	 * @generated
	 */
	public EClass getParameterField() {
		return parameterFieldEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.nex.model.jcl.ParameterField#getPositionalParameters <em>Positional Parameters</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Positional Parameters</em>'.
	 * @see com.ibm.nex.model.jcl.ParameterField#getPositionalParameters()
	 * @see #getParameterField()
	 * @generated
	 */
	public EReference getParameterField_PositionalParameters() {
		return (EReference)getParameterField().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.nex.model.jcl.ParameterField#getKeywordParameters <em>Keyword Parameters</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Keyword Parameters</em>'.
	 * @see com.ibm.nex.model.jcl.ParameterField#getKeywordParameters()
	 * @see #getParameterField()
	 * @generated
	 */
	public EReference getParameterField_KeywordParameters() {
		return (EReference)getParameterField().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.CommentsField <em>Comments Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Comments Field</em>'.
	 * @see com.ibm.nex.model.jcl.CommentsField
	 * @generated
	 */
	public EClass getCommentsField() {
		return commentsFieldEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.jcl.CommentsField#getComments <em>Comments</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Comments</em>'.
	 * @see com.ibm.nex.model.jcl.CommentsField#getComments()
	 * @see #getCommentsField()
	 * @generated
	 */
	public EAttribute getCommentsField_Comments() {
		return (EAttribute)getCommentsField().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.Statement <em>Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Statement</em>'.
	 * @see com.ibm.nex.model.jcl.Statement
	 * @generated
	 */
	public EClass getStatement() {
		return statementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.Statement#getIdentifier <em>Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Identifier</em>'.
	 * @see com.ibm.nex.model.jcl.Statement#getIdentifier()
	 * @see #getStatement()
	 * @generated
	 */
	public EReference getStatement_Identifier() {
		return (EReference)getStatement().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.NullStatement <em>Null Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Null Statement</em>'.
	 * @see com.ibm.nex.model.jcl.NullStatement
	 * @generated
	 */
	public EClass getNullStatement() {
		return nullStatementEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.CommentsStatement <em>Comments Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Comments Statement</em>'.
	 * @see com.ibm.nex.model.jcl.CommentsStatement
	 * @generated
	 */
	public EClass getCommentsStatement() {
		return commentsStatementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.CommentsStatement#getComments <em>Comments</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Comments</em>'.
	 * @see com.ibm.nex.model.jcl.CommentsStatement#getComments()
	 * @see #getCommentsStatement()
	 * @generated
	 */
	public EReference getCommentsStatement_Comments() {
		return (EReference)getCommentsStatement().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.DelimiterStatement <em>Delimiter Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Delimiter Statement</em>'.
	 * @see com.ibm.nex.model.jcl.DelimiterStatement
	 * @generated
	 */
	public EClass getDelimiterStatement() {
		return delimiterStatementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.DelimiterStatement#getComments <em>Comments</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Comments</em>'.
	 * @see com.ibm.nex.model.jcl.DelimiterStatement#getComments()
	 * @see #getDelimiterStatement()
	 * @generated
	 */
	public EReference getDelimiterStatement_Comments() {
		return (EReference)getDelimiterStatement().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.OperationStatement <em>Operation Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Operation Statement</em>'.
	 * @see com.ibm.nex.model.jcl.OperationStatement
	 * @generated
	 */
	public EClass getOperationStatement() {
		return operationStatementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.OperationStatement#getOperation <em>Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Operation</em>'.
	 * @see com.ibm.nex.model.jcl.OperationStatement#getOperation()
	 * @see #getOperationStatement()
	 * @generated
	 */
	public EReference getOperationStatement_Operation() {
		return (EReference)getOperationStatement().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.ParameterStatement <em>Parameter Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Parameter Statement</em>'.
	 * @see com.ibm.nex.model.jcl.ParameterStatement
	 * @generated
	 */
	public EClass getParameterStatement() {
		return parameterStatementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.ParameterStatement#getParameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Parameter</em>'.
	 * @see com.ibm.nex.model.jcl.ParameterStatement#getParameter()
	 * @see #getParameterStatement()
	 * @generated
	 */
	public EReference getParameterStatement_Parameter() {
		return (EReference)getParameterStatement().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.NameStatement <em>Name Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Name Statement</em>'.
	 * @see com.ibm.nex.model.jcl.NameStatement
	 * @generated
	 */
	public EClass getNameStatement() {
		return nameStatementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.NameStatement#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Name</em>'.
	 * @see com.ibm.nex.model.jcl.NameStatement#getName()
	 * @see #getNameStatement()
	 * @generated
	 */
	public EReference getNameStatement_Name() {
		return (EReference)getNameStatement().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.JOBStatement <em>JOB Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>JOB Statement</em>'.
	 * @see com.ibm.nex.model.jcl.JOBStatement
	 * @generated
	 */
	public EClass getJOBStatement() {
		return jobStatementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.JOBStatement#getParameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Parameter</em>'.
	 * @see com.ibm.nex.model.jcl.JOBStatement#getParameter()
	 * @see #getJOBStatement()
	 * @generated
	 */
	public EReference getJOBStatement_Parameter() {
		return (EReference)getJOBStatement().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.JOBStatement#getComments <em>Comments</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Comments</em>'.
	 * @see com.ibm.nex.model.jcl.JOBStatement#getComments()
	 * @see #getJOBStatement()
	 * @generated
	 */
	public EReference getJOBStatement_Comments() {
		return (EReference)getJOBStatement().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.DDStatement <em>DD Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>DD Statement</em>'.
	 * @see com.ibm.nex.model.jcl.DDStatement
	 * @generated
	 */
	public EClass getDDStatement() {
		return ddStatementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.DDStatement#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Name</em>'.
	 * @see com.ibm.nex.model.jcl.DDStatement#getName()
	 * @see #getDDStatement()
	 * @generated
	 */
	public EReference getDDStatement_Name() {
		return (EReference)getDDStatement().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.DDStatement#getParameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Parameter</em>'.
	 * @see com.ibm.nex.model.jcl.DDStatement#getParameter()
	 * @see #getDDStatement()
	 * @generated
	 */
	public EReference getDDStatement_Parameter() {
		return (EReference)getDDStatement().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.DDStatement#getComments <em>Comments</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Comments</em>'.
	 * @see com.ibm.nex.model.jcl.DDStatement#getComments()
	 * @see #getDDStatement()
	 * @generated
	 */
	public EReference getDDStatement_Comments() {
		return (EReference)getDDStatement().getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.jcl.DDStatement#getData <em>Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data</em>'.
	 * @see com.ibm.nex.model.jcl.DDStatement#getData()
	 * @see #getDDStatement()
	 * @generated
	 */
	public EAttribute getDDStatement_Data() {
		return (EAttribute)getDDStatement().getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.EXECStatement <em>EXEC Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>EXEC Statement</em>'.
	 * @see com.ibm.nex.model.jcl.EXECStatement
	 * @generated
	 */
	public EClass getEXECStatement() {
		return execStatementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.EXECStatement#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Name</em>'.
	 * @see com.ibm.nex.model.jcl.EXECStatement#getName()
	 * @see #getEXECStatement()
	 * @generated
	 */
	public EReference getEXECStatement_Name() {
		return (EReference)getEXECStatement().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.nex.model.jcl.EXECStatement#getComments <em>Comments</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Comments</em>'.
	 * @see com.ibm.nex.model.jcl.EXECStatement#getComments()
	 * @see #getEXECStatement()
	 * @generated
	 */
	public EReference getEXECStatement_Comments() {
		return (EReference)getEXECStatement().getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.jcl.Job <em>Job</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Job</em>'.
	 * @see com.ibm.nex.model.jcl.Job
	 * @generated
	 */
	public EClass getJob() {
		return jobEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.nex.model.jcl.Job#getStatements <em>Statements</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Statements</em>'.
	 * @see com.ibm.nex.model.jcl.Job#getStatements()
	 * @see #getJob()
	 * @generated
	 */
	public EReference getJob_Statements() {
		return (EReference)getJob().getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.jcl.Enclosure <em>Enclosure</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Enclosure</em>'.
	 * @see com.ibm.nex.model.jcl.Enclosure
	 * @generated
	 */
	public EEnum getEnclosure() {
		return enclosureEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	public JCLFactory getJCLFactory() {
		return (JCLFactory)getEFactoryInstance();
	}

	/**
	 * <p>This field is guarded to ensure that the package contents are only created once.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no effect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features; feature ids count inherited features too
		parameterEClass = createEClass(0);
		createEReference(parameterEClass, 0);
		createEAttribute(parameterEClass, 1);
		createEAttribute(parameterEClass, 2);

		positionalParameterEClass = createEClass(1);
		createEAttribute(positionalParameterEClass, 3);

		keywordParameterEClass = createEClass(2);
		createEAttribute(keywordParameterEClass, 3);
		createEAttribute(keywordParameterEClass, 4);

		fieldEClass = createEClass(3);

		identifierFieldEClass = createEClass(4);
		createEAttribute(identifierFieldEClass, 0);

		nameFieldEClass = createEClass(5);
		createEAttribute(nameFieldEClass, 0);

		operationFieldEClass = createEClass(6);
		createEAttribute(operationFieldEClass, 0);

		parameterFieldEClass = createEClass(7);
		createEReference(parameterFieldEClass, 0);
		createEReference(parameterFieldEClass, 1);

		commentsFieldEClass = createEClass(8);
		createEAttribute(commentsFieldEClass, 0);

		statementEClass = createEClass(9);
		createEReference(statementEClass, 0);

		nullStatementEClass = createEClass(10);

		commentsStatementEClass = createEClass(11);
		createEReference(commentsStatementEClass, 1);

		delimiterStatementEClass = createEClass(12);
		createEReference(delimiterStatementEClass, 1);

		operationStatementEClass = createEClass(13);
		createEReference(operationStatementEClass, 1);

		parameterStatementEClass = createEClass(14);
		createEReference(parameterStatementEClass, 1);

		nameStatementEClass = createEClass(15);
		createEReference(nameStatementEClass, 1);

		jobStatementEClass = createEClass(16);
		createEReference(jobStatementEClass, 3);
		createEReference(jobStatementEClass, 4);

		ddStatementEClass = createEClass(17);
		createEReference(ddStatementEClass, 2);
		createEReference(ddStatementEClass, 3);
		createEReference(ddStatementEClass, 4);
		createEAttribute(ddStatementEClass, 5);

		execStatementEClass = createEClass(18);
		createEReference(execStatementEClass, 3);
		createEReference(execStatementEClass, 4);

		jobEClass = createEClass(19);
		createEReference(jobEClass, 0);

		// Create enums
		enclosureEEnum = createEEnum(20);
	}

	/**
	 * <p>This field is guarded to ensure that the package contents are only initialized once.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no effect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("jcl");
		setNsPrefix("JCL");
		setNsURI("http://www.ibm.com/nex/ecore/2.0.0/jcl");

		// Add supertypes to classes
		positionalParameterEClass.getESuperTypes().add(getParameter());
		keywordParameterEClass.getESuperTypes().add(getParameter());
		identifierFieldEClass.getESuperTypes().add(getField());
		nameFieldEClass.getESuperTypes().add(getField());
		operationFieldEClass.getESuperTypes().add(getField());
		parameterFieldEClass.getESuperTypes().add(getField());
		commentsFieldEClass.getESuperTypes().add(getField());
		nullStatementEClass.getESuperTypes().add(getStatement());
		commentsStatementEClass.getESuperTypes().add(getStatement());
		delimiterStatementEClass.getESuperTypes().add(getStatement());
		operationStatementEClass.getESuperTypes().add(getStatement());
		parameterStatementEClass.getESuperTypes().add(getStatement());
		nameStatementEClass.getESuperTypes().add(getStatement());
		jobStatementEClass.getESuperTypes().add(getNameStatement());
		jobStatementEClass.getESuperTypes().add(getOperationStatement());
		ddStatementEClass.getESuperTypes().add(getOperationStatement());
		execStatementEClass.getESuperTypes().add(getOperationStatement());
		execStatementEClass.getESuperTypes().add(getParameterStatement());

		// Initialize classes and features; add operations and parameters
		initEClass(parameterEClass, Parameter.class, "Parameter", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getParameter_SubParameters(), this.getParameter(), null, "subParameters", null, 0, -1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameter_Enclosure(), this.getEnclosure(), "enclosure", "APOSTROPHES", 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameter_AlwaysEnclose(), ecorePackage.getEBoolean(), "alwaysEnclose", "false", 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(positionalParameterEClass, PositionalParameter.class, "PositionalParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPositionalParameter_Value(), ecorePackage.getEString(), "value", null, 0, 1, PositionalParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(keywordParameterEClass, KeywordParameter.class, "KeywordParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getKeywordParameter_Key(), ecorePackage.getEString(), "key", null, 0, 1, KeywordParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getKeywordParameter_Value(), ecorePackage.getEString(), "value", null, 0, 1, KeywordParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fieldEClass, Field.class, "Field", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(identifierFieldEClass, IdentifierField.class, "IdentifierField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIdentifierField_Identifier(), ecorePackage.getEString(), "identifier", "//", 0, 1, IdentifierField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nameFieldEClass, NameField.class, "NameField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNameField_Name(), ecorePackage.getEString(), "name", null, 0, 1, NameField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(operationFieldEClass, OperationField.class, "OperationField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOperationField_Operation(), ecorePackage.getEString(), "operation", null, 1, 1, OperationField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterFieldEClass, ParameterField.class, "ParameterField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getParameterField_PositionalParameters(), this.getPositionalParameter(), null, "positionalParameters", null, 0, -1, ParameterField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getParameterField_KeywordParameters(), this.getKeywordParameter(), null, "keywordParameters", null, 0, -1, ParameterField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(commentsFieldEClass, CommentsField.class, "CommentsField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCommentsField_Comments(), ecorePackage.getEString(), "comments", null, 0, 1, CommentsField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(statementEClass, Statement.class, "Statement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStatement_Identifier(), this.getIdentifierField(), null, "identifier", null, 1, 1, Statement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nullStatementEClass, NullStatement.class, "NullStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(commentsStatementEClass, CommentsStatement.class, "CommentsStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCommentsStatement_Comments(), this.getCommentsField(), null, "comments", null, 1, 1, CommentsStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(delimiterStatementEClass, DelimiterStatement.class, "DelimiterStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDelimiterStatement_Comments(), this.getCommentsField(), null, "comments", null, 0, 1, DelimiterStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(operationStatementEClass, OperationStatement.class, "OperationStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOperationStatement_Operation(), this.getOperationField(), null, "operation", null, 1, 1, OperationStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterStatementEClass, ParameterStatement.class, "ParameterStatement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getParameterStatement_Parameter(), this.getParameterField(), null, "parameter", null, 1, 1, ParameterStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nameStatementEClass, NameStatement.class, "NameStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNameStatement_Name(), this.getNameField(), null, "name", null, 1, 1, NameStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(jobStatementEClass, JOBStatement.class, "JOBStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getJOBStatement_Parameter(), this.getParameterField(), null, "parameter", null, 0, 1, JOBStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJOBStatement_Comments(), this.getCommentsField(), null, "comments", null, 0, 1, JOBStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ddStatementEClass, DDStatement.class, "DDStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDDStatement_Name(), this.getNameField(), null, "name", null, 0, 1, DDStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDDStatement_Parameter(), this.getParameterField(), null, "parameter", null, 0, 1, DDStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDDStatement_Comments(), this.getCommentsField(), null, "comments", null, 0, 1, DDStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDDStatement_Data(), ecorePackage.getEString(), "data", null, 0, 1, DDStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(execStatementEClass, EXECStatement.class, "EXECStatement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEXECStatement_Name(), this.getNameField(), null, "name", null, 0, 1, EXECStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEXECStatement_Comments(), this.getCommentsField(), null, "comments", null, 0, 1, EXECStatement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(jobEClass, Job.class, "Job", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getJob_Statements(), this.getStatement(), null, "statements", null, 1, -1, Job.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(enclosureEEnum, Enclosure.class, "Enclosure");
		addEEnumLiteral(enclosureEEnum, Enclosure.APOSTROPHES);
		addEEnumLiteral(enclosureEEnum, Enclosure.PARENTHESES);

		// Create resource
		createResource("http://www.ibm.com/nex/ecore/2.0.0/jcl");
	}

} // JCLPackageImpl
