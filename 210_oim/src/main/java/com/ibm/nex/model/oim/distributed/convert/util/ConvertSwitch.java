package com.ibm.nex.model.oim.distributed.convert.util;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertCommonLayoutOptions;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions;
import com.ibm.nex.model.oim.distributed.convert.CSVExtendedFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ConvertAction;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueData;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.ECMFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData;
import com.ibm.nex.model.oim.distributed.convert.HadoopFileOptions;
import com.ibm.nex.model.oim.distributed.convert.XMLFileOptions;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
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
 * @see com.ibm.nex.model.oim.distributed.convert.ConvertPackage
 */
public class ConvertSwitch<T>
{
	/**
     * <!-- begin-user-doc -->
     * The cached model package
     * <!-- end-user-doc -->
	 */
	protected static ConvertPackage modelPackage;

	/**
     * <!-- begin-user-doc -->
     * Creates an instance of the switch.
     * <!-- end-user-doc -->
	 */
	public ConvertSwitch()
	{
		// Static and shared by all subclasses of every type argument, so it is set once from the
		// package singleton and never reassigned.
		if (modelPackage == null)
		{
			modelPackage = ConvertPackage.eINSTANCE;
		}
	}

	/**
     * <!-- begin-user-doc -->
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public T doSwitch(EObject theEObject)
	{
		// A null argument throws NullPointerException here, before any case method is called.
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
     * <!-- begin-user-doc -->
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject)
	{
		// Compares the class's container by identity, so only classes declared in this exact
		// package instance are dispatched by classifier ID.
		if (theEClass.eContainer() == modelPackage)
		{
			// The classifier ID is valid only against this package; IDs 0 to 9 map to the cases
			// below and any other value goes to defaultCase.
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else
		{
			// For a class from another package, only the first supertype is followed; types
			// reachable only through later supertypes are never tried.
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			// A root class with no supertypes and outside this package goes straight to
			// defaultCase.
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
     * <!-- begin-user-doc -->
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		// The numeric cases must stay in step with the classifier IDs of the package; reordering
		// classes there without updating these numbers would cast objects to the wrong type and
		// throw ClassCastException.
		switch (classifierID)
		{
			// Each case tries the most specific type first, then its supertypes most specific to
			// most general, stopping at the first non-null result; defaultCase is called only if
			// all return null.
			case 0:
			{
				AbstractExtendedConvertCommonLayoutOptions abstractExtendedConvertCommonLayoutOptions = (AbstractExtendedConvertCommonLayoutOptions)theEObject;
				T result = caseAbstractExtendedConvertCommonLayoutOptions(abstractExtendedConvertCommonLayoutOptions);
				// An object of this type is also handled as AbstractExtendedConvertFileOptions, so
				// an override for that case also answers here when the specific case returns null.
				if (result == null) result = caseAbstractExtendedConvertFileOptions(abstractExtendedConvertCommonLayoutOptions);
				// The OIMObject, SQLObject, ObjectExtension, ENamedElement and EModelElement steps
				// repeat in every case in this order; changing the order changes which override
				// wins when several return non-null.
				if (result == null) result = caseOIMObject(abstractExtendedConvertCommonLayoutOptions);
				if (result == null) result = caseSQLObject(abstractExtendedConvertCommonLayoutOptions);
				if (result == null) result = caseObjectExtension(abstractExtendedConvertCommonLayoutOptions);
				if (result == null) result = caseENamedElement(abstractExtendedConvertCommonLayoutOptions);
				if (result == null) result = caseEModelElement(abstractExtendedConvertCommonLayoutOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1:
			{
				AbstractExtendedConvertFileOptions abstractExtendedConvertFileOptions = (AbstractExtendedConvertFileOptions)theEObject;
				T result = caseAbstractExtendedConvertFileOptions(abstractExtendedConvertFileOptions);
				if (result == null) result = caseOIMObject(abstractExtendedConvertFileOptions);
				if (result == null) result = caseSQLObject(abstractExtendedConvertFileOptions);
				if (result == null) result = caseObjectExtension(abstractExtendedConvertFileOptions);
				if (result == null) result = caseENamedElement(abstractExtendedConvertFileOptions);
				if (result == null) result = caseEModelElement(abstractExtendedConvertFileOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:
			{
				ConvertAction convertAction = (ConvertAction)theEObject;
				T result = caseConvertAction(convertAction);
				if (result == null) result = caseOIMObject(convertAction);
				if (result == null) result = caseSQLObject(convertAction);
				if (result == null) result = caseObjectExtension(convertAction);
				if (result == null) result = caseENamedElement(convertAction);
				if (result == null) result = caseEModelElement(convertAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:
			{
				ConvertActionKeyValueData convertActionKeyValueData = (ConvertActionKeyValueData)theEObject;
				T result = caseConvertActionKeyValueData(convertActionKeyValueData);
				if (result == null) result = caseOIMObject(convertActionKeyValueData);
				if (result == null) result = caseSQLObject(convertActionKeyValueData);
				if (result == null) result = caseObjectExtension(convertActionKeyValueData);
				if (result == null) result = caseENamedElement(convertActionKeyValueData);
				if (result == null) result = caseEModelElement(convertActionKeyValueData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:
			{
				CSVExtendedFileOptions csvExtendedFileOptions = (CSVExtendedFileOptions)theEObject;
				T result = caseCSVExtendedFileOptions(csvExtendedFileOptions);
				// CSV options fall back through both the common layout and the file options cases,
				// in that order.
				if (result == null) result = caseAbstractExtendedConvertCommonLayoutOptions(csvExtendedFileOptions);
				if (result == null) result = caseAbstractExtendedConvertFileOptions(csvExtendedFileOptions);
				if (result == null) result = caseOIMObject(csvExtendedFileOptions);
				if (result == null) result = caseSQLObject(csvExtendedFileOptions);
				if (result == null) result = caseObjectExtension(csvExtendedFileOptions);
				if (result == null) result = caseENamedElement(csvExtendedFileOptions);
				if (result == null) result = caseEModelElement(csvExtendedFileOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:
			{
				ECMFileOptions ecmFileOptions = (ECMFileOptions)theEObject;
				T result = caseECMFileOptions(ecmFileOptions);
				if (result == null) result = caseAbstractExtendedConvertCommonLayoutOptions(ecmFileOptions);
				if (result == null) result = caseAbstractExtendedConvertFileOptions(ecmFileOptions);
				if (result == null) result = caseOIMObject(ecmFileOptions);
				if (result == null) result = caseSQLObject(ecmFileOptions);
				if (result == null) result = caseObjectExtension(ecmFileOptions);
				if (result == null) result = caseENamedElement(ecmFileOptions);
				if (result == null) result = caseEModelElement(ecmFileOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:
			{
				ExtendedConvertFileInfo extendedConvertFileInfo = (ExtendedConvertFileInfo)theEObject;
				T result = caseExtendedConvertFileInfo(extendedConvertFileInfo);
				if (result == null) result = caseOIMObject(extendedConvertFileInfo);
				if (result == null) result = caseSQLObject(extendedConvertFileInfo);
				if (result == null) result = caseObjectExtension(extendedConvertFileInfo);
				if (result == null) result = caseENamedElement(extendedConvertFileInfo);
				if (result == null) result = caseEModelElement(extendedConvertFileInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:
			{
				ExtendedConvertObjectData extendedConvertObjectData = (ExtendedConvertObjectData)theEObject;
				T result = caseExtendedConvertObjectData(extendedConvertObjectData);
				if (result == null) result = caseOIMObject(extendedConvertObjectData);
				if (result == null) result = caseSQLObject(extendedConvertObjectData);
				if (result == null) result = caseObjectExtension(extendedConvertObjectData);
				if (result == null) result = caseENamedElement(extendedConvertObjectData);
				if (result == null) result = caseEModelElement(extendedConvertObjectData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8:
			{
				HadoopFileOptions hadoopFileOptions = (HadoopFileOptions)theEObject;
				T result = caseHadoopFileOptions(hadoopFileOptions);
				if (result == null) result = caseAbstractExtendedConvertCommonLayoutOptions(hadoopFileOptions);
				if (result == null) result = caseAbstractExtendedConvertFileOptions(hadoopFileOptions);
				if (result == null) result = caseOIMObject(hadoopFileOptions);
				if (result == null) result = caseSQLObject(hadoopFileOptions);
				if (result == null) result = caseObjectExtension(hadoopFileOptions);
				if (result == null) result = caseENamedElement(hadoopFileOptions);
				if (result == null) result = caseEModelElement(hadoopFileOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:
			{
				XMLFileOptions xmlFileOptions = (XMLFileOptions)theEObject;
				T result = caseXMLFileOptions(xmlFileOptions);
				// XML options skip the common layout case and fall back directly to the file
				// options case, unlike the CSV, ECM and Hadoop cases.
				if (result == null) result = caseAbstractExtendedConvertFileOptions(xmlFileOptions);
				if (result == null) result = caseOIMObject(xmlFileOptions);
				if (result == null) result = caseSQLObject(xmlFileOptions);
				if (result == null) result = caseObjectExtension(xmlFileOptions);
				if (result == null) result = caseENamedElement(xmlFileOptions);
				if (result == null) result = caseEModelElement(xmlFileOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Unknown classifier IDs bypass all typed cases, so no cast is attempted.
			default: return defaultCase(theEObject);
		}
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Abstract Extended Convert Common Layout Options</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Abstract Extended Convert Common Layout Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAbstractExtendedConvertCommonLayoutOptions(AbstractExtendedConvertCommonLayoutOptions object)
	{
		// Every case method returns null, so the switch falls through to the next type; a subclass
		// overrides only the cases it handles.
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Abstract Extended Convert File Options</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Abstract Extended Convert File Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAbstractExtendedConvertFileOptions(AbstractExtendedConvertFileOptions object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Action</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Action</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConvertAction(ConvertAction object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Action Key Value Data</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Action Key Value Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConvertActionKeyValueData(ConvertActionKeyValueData object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>CSV Extended File Options</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CSV Extended File Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseCSVExtendedFileOptions(CSVExtendedFileOptions object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>ECM File Options</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ECM File Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseECMFileOptions(ECMFileOptions object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>File Info</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>File Info</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseExtendedConvertFileInfo(ExtendedConvertFileInfo object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Object Data</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Object Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseExtendedConvertObjectData(ExtendedConvertObjectData object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Hadoop File Options</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Hadoop File Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseHadoopFileOptions(HadoopFileOptions object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>XML File Options</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>XML File Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseXMLFileOptions(XMLFileOptions object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>EModel Element</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EModel Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEModelElement(EModelElement object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseENamedElement(ENamedElement object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>SQL Object</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SQL Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSQLObject(SQLObject object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>Object Extension</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Object Extension</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseObjectExtension(ObjectExtension object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>OIM Object</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OIM Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOIMObject(OIMObject object)
	{
		return null;
	}

	/**
     * <!-- begin-user-doc -->
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T defaultCase(EObject object)
	{
		// Last step of every chain; its null return becomes the switch result when no override
		// answers.
		return null;
	}

} //ConvertSwitch
