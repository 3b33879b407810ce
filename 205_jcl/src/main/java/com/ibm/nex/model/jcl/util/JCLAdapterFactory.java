package com.ibm.nex.model.jcl.util;

import com.ibm.nex.model.jcl.CommentsField;
import com.ibm.nex.model.jcl.CommentsStatement;
import com.ibm.nex.model.jcl.DDStatement;
import com.ibm.nex.model.jcl.DelimiterStatement;
import com.ibm.nex.model.jcl.EXECStatement;
import com.ibm.nex.model.jcl.Field;
import com.ibm.nex.model.jcl.IdentifierField;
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.jcl.JCLPackage
 */
public class JCLAdapterFactory extends AdapterFactoryImpl {
	public static final String copyright = "© Copyright IBM Corp. 2008, 2009";

	/**
	 * The cached model package.
	 */
	protected static JCLPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public JCLAdapterFactory() {
		// One package for all instances; the first constructor call caches JCLPackage.eINSTANCE
		// and later calls reuse it.
		if (modelPackage == null) {
			modelPackage = JCLPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// Also answers true for the package itself, so an adapter can be looked up by package as
		// well as by object.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Only objects whose EClass belongs to this package qualify; subclasses from other
			// packages are turned away here, even though the switch could handle them.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected JCLSwitch<Adapter> modelSwitch =
		new JCLSwitch<Adapter>() {
			@Override
			public Adapter caseParameter(Parameter object) {
				return createParameterAdapter();
			}
			@Override
			public Adapter casePositionalParameter(PositionalParameter object) {
				return createPositionalParameterAdapter();
			}
			@Override
			public Adapter caseKeywordParameter(KeywordParameter object) {
				return createKeywordParameterAdapter();
			}
			@Override
			public Adapter caseField(Field object) {
				return createFieldAdapter();
			}
			@Override
			public Adapter caseIdentifierField(IdentifierField object) {
				return createIdentifierFieldAdapter();
			}
			@Override
			public Adapter caseNameField(NameField object) {
				return createNameFieldAdapter();
			}
			@Override
			public Adapter caseOperationField(OperationField object) {
				return createOperationFieldAdapter();
			}
			@Override
			public Adapter caseParameterField(ParameterField object) {
				return createParameterFieldAdapter();
			}
			@Override
			public Adapter caseCommentsField(CommentsField object) {
				return createCommentsFieldAdapter();
			}
			@Override
			public Adapter caseStatement(Statement object) {
				return createStatementAdapter();
			}
			@Override
			public Adapter caseNullStatement(NullStatement object) {
				return createNullStatementAdapter();
			}
			@Override
			public Adapter caseCommentsStatement(CommentsStatement object) {
				return createCommentsStatementAdapter();
			}
			@Override
			public Adapter caseDelimiterStatement(DelimiterStatement object) {
				return createDelimiterStatementAdapter();
			}
			@Override
			public Adapter caseOperationStatement(OperationStatement object) {
				return createOperationStatementAdapter();
			}
			@Override
			public Adapter caseParameterStatement(ParameterStatement object) {
				return createParameterStatementAdapter();
			}
			@Override
			public Adapter caseNameStatement(NameStatement object) {
				return createNameStatementAdapter();
			}
			@Override
			public Adapter caseJOBStatement(JOBStatement object) {
				return createJOBStatementAdapter();
			}
			@Override
			public Adapter caseDDStatement(DDStatement object) {
				return createDDStatementAdapter();
			}
			@Override
			public Adapter caseEXECStatement(EXECStatement object) {
				return createEXECStatementAdapter();
			}
			@Override
			public Adapter caseJob(Job object) {
				return createJobAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				// Reached for any object in no case, or when every case up the chain returned
				// null.
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast assumes an EObject target; any other Notifier throws ClassCastException, so
		// callers should check isFactoryForType first.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.Parameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.Parameter
	 */
	public Adapter createParameterAdapter() {
		// Null here lets a subtype such as a positional or keyword parameter fall through to the
		// next case instead of stopping.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.PositionalParameter <em>Positional Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.PositionalParameter
	 */
	public Adapter createPositionalParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.KeywordParameter <em>Keyword Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.KeywordParameter
	 */
	public Adapter createKeywordParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.Field <em>Field</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.Field
	 */
	public Adapter createFieldAdapter() {
		// Returning non-null here gives one adapter to all field kinds (identifier, name,
		// operation, parameter, comments) that have no own override.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.IdentifierField <em>Identifier Field</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.IdentifierField
	 */
	public Adapter createIdentifierFieldAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.NameField <em>Name Field</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.NameField
	 */
	public Adapter createNameFieldAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.OperationField <em>Operation Field</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.OperationField
	 */
	public Adapter createOperationFieldAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.ParameterField <em>Parameter Field</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.ParameterField
	 */
	public Adapter createParameterFieldAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.CommentsField <em>Comments Field</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.CommentsField
	 */
	public Adapter createCommentsFieldAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.Statement <em>Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.Statement
	 */
	public Adapter createStatementAdapter() {
		// Common fallback for every statement kind, including JOB, DD and EXEC, after their more
		// specific creators return null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.NullStatement <em>Null Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.NullStatement
	 */
	public Adapter createNullStatementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.CommentsStatement <em>Comments Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.CommentsStatement
	 */
	public Adapter createCommentsStatementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.DelimiterStatement <em>Delimiter Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.DelimiterStatement
	 */
	public Adapter createDelimiterStatementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.OperationStatement <em>Operation Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.OperationStatement
	 */
	public Adapter createOperationStatementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.ParameterStatement <em>Parameter Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.ParameterStatement
	 */
	public Adapter createParameterStatementAdapter() {
		// EXEC statements reach this only after their own creator and the operation-statement
		// creator return null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.NameStatement <em>Name Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.NameStatement
	 */
	public Adapter createNameStatementAdapter() {
		// JOB statements try this after their own creator and before the operation-statement
		// creator.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.JOBStatement <em>JOB Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.JOBStatement
	 */
	public Adapter createJOBStatementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.DDStatement <em>DD Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.DDStatement
	 */
	public Adapter createDDStatementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.EXECStatement <em>EXEC Statement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.EXECStatement
	 */
	public Adapter createEXECStatementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.jcl.Job <em>Job</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.jcl.Job
	 */
	public Adapter createJobAdapter() {
		// Job is the root of no other class here, so only the default case follows it.
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Last resort in every path; returning null here means createAdapter yields no adapter at
		// all.
		return null;
	}

} //JCLAdapterFactory
