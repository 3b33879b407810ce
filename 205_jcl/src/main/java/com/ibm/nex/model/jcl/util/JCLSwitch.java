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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.jcl.JCLPackage
 */
public class JCLSwitch<T> {
	public static final String copyright = "© Copyright IBM Corp. 2008, 2009";

	/**
	 * The cached model package
	 */
	protected static JCLPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public JCLSwitch() {
		// Shared across all switch instances; the first constructor fills the cache from
		// eINSTANCE.
		if (modelPackage == null) {
			modelPackage = JCLPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public T doSwitch(EObject theEObject) {
		// Throws NullPointerException on a null object, since eClass() is called on it directly.
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Classifier IDs only mean something for EClasses owned by this package; classes from
		// other packages are walked up first.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			// Only the first supertype is followed for a foreign class; mixins listed after it are
			// never tried.
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The case numbers must match the classifier IDs in JCLPackage; reordering classes in the
		// package breaks this mapping silently.
		switch (classifierID) {
			case 0: {
				Parameter parameter = (Parameter)theEObject;
				T result = caseParameter(parameter);
				// The chain stops at the first non-null result, so a more specific case always
				// wins over its supertypes.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				PositionalParameter positionalParameter = (PositionalParameter)theEObject;
				T result = casePositionalParameter(positionalParameter);
				// Order runs from the most specific to the most general: the positional case, then
				// parameter, then default.
				if (result == null) result = caseParameter(positionalParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				KeywordParameter keywordParameter = (KeywordParameter)theEObject;
				T result = caseKeywordParameter(keywordParameter);
				if (result == null) result = caseParameter(keywordParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				Field field = (Field)theEObject;
				T result = caseField(field);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				IdentifierField identifierField = (IdentifierField)theEObject;
				T result = caseIdentifierField(identifierField);
				if (result == null) result = caseField(identifierField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				NameField nameField = (NameField)theEObject;
				T result = caseNameField(nameField);
				if (result == null) result = caseField(nameField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				OperationField operationField = (OperationField)theEObject;
				T result = caseOperationField(operationField);
				if (result == null) result = caseField(operationField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				ParameterField parameterField = (ParameterField)theEObject;
				T result = caseParameterField(parameterField);
				if (result == null) result = caseField(parameterField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				CommentsField commentsField = (CommentsField)theEObject;
				T result = caseCommentsField(commentsField);
				if (result == null) result = caseField(commentsField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				Statement statement = (Statement)theEObject;
				T result = caseStatement(statement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				NullStatement nullStatement = (NullStatement)theEObject;
				T result = caseNullStatement(nullStatement);
				// Statement subtypes fall back to caseStatement before defaultCase.
				if (result == null) result = caseStatement(nullStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				CommentsStatement commentsStatement = (CommentsStatement)theEObject;
				T result = caseCommentsStatement(commentsStatement);
				if (result == null) result = caseStatement(commentsStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				DelimiterStatement delimiterStatement = (DelimiterStatement)theEObject;
				T result = caseDelimiterStatement(delimiterStatement);
				if (result == null) result = caseStatement(delimiterStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				OperationStatement operationStatement = (OperationStatement)theEObject;
				T result = caseOperationStatement(operationStatement);
				if (result == null) result = caseStatement(operationStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				ParameterStatement parameterStatement = (ParameterStatement)theEObject;
				T result = caseParameterStatement(parameterStatement);
				if (result == null) result = caseStatement(parameterStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				NameStatement nameStatement = (NameStatement)theEObject;
				T result = caseNameStatement(nameStatement);
				if (result == null) result = caseStatement(nameStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				JOBStatement jobStatement = (JOBStatement)theEObject;
				T result = caseJOBStatement(jobStatement);
				// JOB has several supertypes; name statement is tried before operation statement,
				// and the shared statement case comes once, last.
				if (result == null) result = caseNameStatement(jobStatement);
				if (result == null) result = caseOperationStatement(jobStatement);
				if (result == null) result = caseStatement(jobStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				DDStatement ddStatement = (DDStatement)theEObject;
				T result = caseDDStatement(ddStatement);
				// DD statements go through operation statement only, never name or parameter
				// statement.
				if (result == null) result = caseOperationStatement(ddStatement);
				if (result == null) result = caseStatement(ddStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				EXECStatement execStatement = (EXECStatement)theEObject;
				T result = caseEXECStatement(execStatement);
				// EXEC checks operation statement before parameter statement; an override of both
				// yields the operation result for EXEC objects.
				if (result == null) result = caseOperationStatement(execStatement);
				if (result == null) result = caseParameterStatement(execStatement);
				if (result == null) result = caseStatement(execStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				Job job = (Job)theEObject;
				T result = caseJob(job);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An unknown classifier ID goes straight to defaultCase with no cast.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseParameter(Parameter object) {
		// Null means no match here, and the switch moves on to the next, more general case.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Positional Parameter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Positional Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePositionalParameter(PositionalParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Keyword Parameter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Keyword Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseKeywordParameter(KeywordParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Field</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Field</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseField(Field object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Identifier Field</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Identifier Field</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIdentifierField(IdentifierField object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Name Field</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Name Field</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNameField(NameField object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Operation Field</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Operation Field</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOperationField(OperationField object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameter Field</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameter Field</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseParameterField(ParameterField object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Comments Field</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Comments Field</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCommentsField(CommentsField object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseStatement(Statement object) {
		// An override here catches every statement kind whose own case returns null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Null Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Null Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNullStatement(NullStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Comments Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Comments Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCommentsStatement(CommentsStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Delimiter Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Delimiter Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDelimiterStatement(DelimiterStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Operation Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Operation Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOperationStatement(OperationStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameter Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameter Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseParameterStatement(ParameterStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Name Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Name Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNameStatement(NameStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>JOB Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>JOB Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseJOBStatement(JOBStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DD Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DD Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDDStatement(DDStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EXEC Statement</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EXEC Statement</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEXECStatement(EXECStatement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Job</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Job</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseJob(Job object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T defaultCase(EObject object) {
		// Last step of every chain; its result is returned as is, null included.
		return null;
	}

} //JCLSwitch
