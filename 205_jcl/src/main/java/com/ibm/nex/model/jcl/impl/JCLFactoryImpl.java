/*
 * Provides the object factory for an EMF model of job-control statements, fields and parameters. A
 * shared instance comes from init, which first asks the global EMF package registry and only
 * builds its own instance when that fails. Generic callers go through create, createFromString and
 * convertToString, which switch on the classifier ID and hand off to one typed method per model
 * class or data type. The typed create methods can also be called directly. The only data type
 * handled is the Enclosure enumeration.
 */
package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.CommentsField;
import com.ibm.nex.model.jcl.CommentsStatement;
import com.ibm.nex.model.jcl.DDStatement;
import com.ibm.nex.model.jcl.DelimiterStatement;
import com.ibm.nex.model.jcl.EXECStatement;
import com.ibm.nex.model.jcl.Enclosure;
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
import com.ibm.nex.model.jcl.ParameterField;
import com.ibm.nex.model.jcl.PositionalParameter;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class JCLFactoryImpl extends EFactoryImpl implements JCLFactory {
	/**
	 * The copyright string for this component
	 */
	public static final String copyright = "© Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	
	/**
	 * Creates the default factory implementation.
	 */
	public static JCLFactory init() {
		// Looks up whatever factory is registered for this model's namespace URI, so callers share
		// the registered instance instead of each making their own.
		try {
			JCLFactory theJCLFactory = (JCLFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.ibm.com/nex/ecore/2.0.0/jcl"); //$NON-NLS-1$ 
			if (theJCLFactory != null) {
				return theJCLFactory;
			}
		} catch (Exception exception) {
			// Any failure during lookup, such as a ClassCastException if the registered factory is
			// not a JCLFactory, is logged and not rethrown, and execution falls through to
			// building a fresh factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry has no factory or the lookup threw; this code does not
		// register the new instance.
		return new JCLFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public JCLFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// The ID must match the classifier ID of a concrete model class. IDs missing from the
		// cases, such as 0, 3 or 9, reach the default branch and throw. A new instantiable class
		// therefore needs its own case here.
		switch (eClass.getClassifierID()) {
		case 1:
			return createPositionalParameter();
		case 2:
			return createKeywordParameter();
		case 4:
			return createIdentifierField();
		case 5:
			return createNameField();
		case 6:
			return createOperationField();
		case 7:
			return createParameterField();
		case 8:
			return createCommentsField();
		case 10:
			return createNullStatement();
		case 11:
			return createCommentsStatement();
		case 12:
			return createDelimiterStatement();
		case 15:
			return createNameStatement();
		case 16:
			return createJOBStatement();
		case 17:
			return createDDStatement();
		case 18:
			return createEXECStatement();
		case 19:
			return createJob();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the data type with classifier ID 20 (Enclosure) can be parsed from text; any other
		// data type throws.
		switch (eDataType.getClassifierID()) {
		case 20:
			return createEnclosureFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Mirrors createFromString, so the two switches must list the same data type IDs or
		// round-tripping a value fails.
		switch (eDataType.getClassifierID()) {
		case 20:
			return convertEnclosureToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException(
					"The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public PositionalParameter createPositionalParameter() {
		// Each typed create method returns a new object with no container or feature values set;
		// the caller must attach it into a model.
		PositionalParameterImpl positionalParameter = new PositionalParameterImpl();
		return positionalParameter;
	}

	public KeywordParameter createKeywordParameter() {
		KeywordParameterImpl keywordParameter = new KeywordParameterImpl();
		return keywordParameter;
	}

	public IdentifierField createIdentifierField() {
		IdentifierFieldImpl identifierField = new IdentifierFieldImpl();
		return identifierField;
	}

	public NameField createNameField() {
		NameFieldImpl nameField = new NameFieldImpl();
		return nameField;
	}

	public OperationField createOperationField() {
		OperationFieldImpl operationField = new OperationFieldImpl();
		return operationField;
	}

	public ParameterField createParameterField() {
		ParameterFieldImpl parameterField = new ParameterFieldImpl();
		return parameterField;
	}

	public CommentsField createCommentsField() {
		CommentsFieldImpl commentsField = new CommentsFieldImpl();
		return commentsField;
	}

	public NullStatement createNullStatement() {
		NullStatementImpl nullStatement = new NullStatementImpl();
		return nullStatement;
	}

	public CommentsStatement createCommentsStatement() {
		CommentsStatementImpl commentsStatement = new CommentsStatementImpl();
		return commentsStatement;
	}

	public DelimiterStatement createDelimiterStatement() {
		DelimiterStatementImpl delimiterStatement = new DelimiterStatementImpl();
		return delimiterStatement;
	}

	public NameStatement createNameStatement() {
		NameStatementImpl nameStatement = new NameStatementImpl();
		return nameStatement;
	}

	public JOBStatement createJOBStatement() {
		JOBStatementImpl jobStatement = new JOBStatementImpl();
		return jobStatement;
	}

	public DDStatement createDDStatement() {
		DDStatementImpl ddStatement = new DDStatementImpl();
		return ddStatement;
	}

	public EXECStatement createEXECStatement() {
		EXECStatementImpl execStatement = new EXECStatementImpl();
		return execStatement;
	}

	public Job createJob() {
		JobImpl job = new JobImpl();
		return job;
	}

	public Enclosure createEnclosureFromString(EDataType eDataType, String initialValue) {
		// Resolves the text as an Enclosure literal. If no literal matches, the null result
		// becomes an IllegalArgumentException naming both the bad value and the data type.
		Enclosure result = Enclosure.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}

	public String convertEnclosureToString(EDataType eDataType, Object instanceValue) {
		// A null value stays null rather than becoming the text "null"; otherwise the enumerator's
		// own toString supplies the text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public JCLPackage getJCLPackage() {
		// The cast assumes this factory's package was set to the JCLPackage; any other package
		// would make this throw ClassCastException.
		return (JCLPackage) getEPackage();
	}

	@Deprecated
	public static JCLPackage getPackage() {
		// Returns the package singleton without using any factory instance.
		return JCLPackage.eINSTANCE;
	}

} //JCLFactoryImpl
