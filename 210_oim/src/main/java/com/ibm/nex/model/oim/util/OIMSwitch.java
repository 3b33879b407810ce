package com.ibm.nex.model.oim.util;

import com.ibm.nex.model.oim.AbstractAccessDefinition;
import com.ibm.nex.model.oim.AbstractAssignment;
import com.ibm.nex.model.oim.AbstractColumnMap;
import com.ibm.nex.model.oim.AbstractPrimaryKey;
import com.ibm.nex.model.oim.AbstractRelationship;
import com.ibm.nex.model.oim.AbstractTableMap;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.Request;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(org.eclipse.emf.ecore.EObject)
 * doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of
 * the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * 
 * @see com.ibm.nex.model.oim.OIMPackage
 */
public class OIMSwitch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected static OIMPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public OIMSwitch() {
		// Same lazy static caching as the adapter factory. The field is shared by all instances
		// and subclasses, and the race on first use only ever writes OIMPackage.eINSTANCE.
		if (modelPackage == null) {
			modelPackage = OIMPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public T doSwitch(EObject theEObject) {
		// A null argument throws NullPointerException here. Dispatch starts from the object's own
		// class and works upward.
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Only classes whose container is exactly this model package get a classifier-ID dispatch.
		// The test is an identity check on the cached package.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			// For a class from another package, only the first supertype is followed, one level at
			// a time, until a class of this package is found. Further supertypes are not visited
			// on this path.
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			// A foreign class with no supertypes at all goes straight to defaultCase, so none of
			// the model's case methods are called for it.
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// case labels are the classifier IDs of the model's classes
		switch (classifierID) {
		// Each case tries the most specific type first, then its supertypes from nearest to most
		// general, and stops at the first non-null result. Reordering the calls changes which
		// override wins. For example, if both caseOIMObject and caseSQLObject return values, only
		// the caseOIMObject value is used.
		case 0: {
			// The cast relies on the classifier ID matching the object's real type. An ID that
			// does not match its class throws ClassCastException.
			OIMObject oimObject = (OIMObject) theEObject;
			T result = caseOIMObject(oimObject);
			if (result == null)
				result = caseSQLObject(oimObject);
			if (result == null)
				result = caseObjectExtension(oimObject);
			if (result == null)
				result = caseENamedElement(oimObject);
			if (result == null)
				result = caseEModelElement(oimObject);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// This path has no SQL or EMF model supertypes, so after caseOIMRootObject only
		// defaultCase is tried.
		case 1: {
			OIMRootObject oimRootObject = (OIMRootObject) theEObject;
			T result = caseOIMRootObject(oimRootObject);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// The assignment chain leaves out caseOIMRootObject, so an override of that method is
		// never reached for assignments or column assignments.
		case 2: {
			AbstractAssignment abstractAssignment = (AbstractAssignment) theEObject;
			T result = caseAbstractAssignment(abstractAssignment);
			if (result == null)
				result = caseOIMObject(abstractAssignment);
			if (result == null)
				result = caseSQLObject(abstractAssignment);
			if (result == null)
				result = caseObjectExtension(abstractAssignment);
			if (result == null)
				result = caseENamedElement(abstractAssignment);
			if (result == null)
				result = caseEModelElement(abstractAssignment);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// In this chain and in the table-map, column-map, primary-key, relationship and request
		// chains, caseOIMObject runs before caseOIMRootObject. When both are overridden, the
		// OIMObject result is the one returned.
		case 3: {
			AbstractAccessDefinition abstractAccessDefinition = (AbstractAccessDefinition) theEObject;
			T result = caseAbstractAccessDefinition(abstractAccessDefinition);
			if (result == null)
				result = caseOIMObject(abstractAccessDefinition);
			if (result == null)
				result = caseOIMRootObject(abstractAccessDefinition);
			if (result == null)
				result = caseSQLObject(abstractAccessDefinition);
			if (result == null)
				result = caseObjectExtension(abstractAccessDefinition);
			if (result == null)
				result = caseENamedElement(abstractAccessDefinition);
			if (result == null)
				result = caseEModelElement(abstractAccessDefinition);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 4: {
			AbstractColumnMap abstractColumnMap = (AbstractColumnMap) theEObject;
			T result = caseAbstractColumnMap(abstractColumnMap);
			if (result == null)
				result = caseOIMObject(abstractColumnMap);
			if (result == null)
				result = caseOIMRootObject(abstractColumnMap);
			if (result == null)
				result = caseSQLObject(abstractColumnMap);
			if (result == null)
				result = caseObjectExtension(abstractColumnMap);
			if (result == null)
				result = caseENamedElement(abstractColumnMap);
			if (result == null)
				result = caseEModelElement(abstractColumnMap);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 5: {
			AbstractPrimaryKey abstractPrimaryKey = (AbstractPrimaryKey) theEObject;
			T result = caseAbstractPrimaryKey(abstractPrimaryKey);
			if (result == null)
				result = caseOIMObject(abstractPrimaryKey);
			if (result == null)
				result = caseOIMRootObject(abstractPrimaryKey);
			if (result == null)
				result = caseSQLObject(abstractPrimaryKey);
			if (result == null)
				result = caseObjectExtension(abstractPrimaryKey);
			if (result == null)
				result = caseENamedElement(abstractPrimaryKey);
			if (result == null)
				result = caseEModelElement(abstractPrimaryKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 6: {
			AbstractRelationship abstractRelationship = (AbstractRelationship) theEObject;
			T result = caseAbstractRelationship(abstractRelationship);
			if (result == null)
				result = caseOIMObject(abstractRelationship);
			if (result == null)
				result = caseOIMRootObject(abstractRelationship);
			if (result == null)
				result = caseSQLObject(abstractRelationship);
			if (result == null)
				result = caseObjectExtension(abstractRelationship);
			if (result == null)
				result = caseENamedElement(abstractRelationship);
			if (result == null)
				result = caseEModelElement(abstractRelationship);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 7: {
			AbstractTableMap abstractTableMap = (AbstractTableMap) theEObject;
			T result = caseAbstractTableMap(abstractTableMap);
			if (result == null)
				result = caseOIMObject(abstractTableMap);
			if (result == null)
				result = caseOIMRootObject(abstractTableMap);
			if (result == null)
				result = caseSQLObject(abstractTableMap);
			if (result == null)
				result = caseObjectExtension(abstractTableMap);
			if (result == null)
				result = caseENamedElement(abstractTableMap);
			if (result == null)
				result = caseEModelElement(abstractTableMap);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// The column assignment chain passes through caseAbstractAssignment before the general OIM
		// and SQL cases, so an assignment-level override covers column assignments that have no
		// override of their own.
		case 8: {
			ColumnAssignment columnAssignment = (ColumnAssignment) theEObject;
			T result = caseColumnAssignment(columnAssignment);
			if (result == null)
				result = caseAbstractAssignment(columnAssignment);
			if (result == null)
				result = caseOIMObject(columnAssignment);
			if (result == null)
				result = caseSQLObject(columnAssignment);
			if (result == null)
				result = caseObjectExtension(columnAssignment);
			if (result == null)
				result = caseENamedElement(columnAssignment);
			if (result == null)
				result = caseEModelElement(columnAssignment);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// Groups follow the OIMObject chain without caseOIMRootObject, the same as the assignment
		// chains.
		case 9: {
			Group group = (Group) theEObject;
			T result = caseGroup(group);
			if (result == null)
				result = caseOIMObject(group);
			if (result == null)
				result = caseSQLObject(group);
			if (result == null)
				result = caseObjectExtension(group);
			if (result == null)
				result = caseENamedElement(group);
			if (result == null)
				result = caseEModelElement(group);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 10: {
			Request request = (Request) theEObject;
			T result = caseRequest(request);
			if (result == null)
				result = caseOIMObject(request);
			if (result == null)
				result = caseOIMRootObject(request);
			if (result == null)
				result = caseSQLObject(request);
			if (result == null)
				result = caseObjectExtension(request);
			if (result == null)
				result = caseENamedElement(request);
			if (result == null)
				result = caseEModelElement(request);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// Any classifier ID without a case label goes straight to defaultCase and skips every
		// type-specific method.
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.OIMObject <em>OIM Object</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>OIM Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOIMObject(OIMObject object) {
		// Every case method returns null by default. A subclass overrides only the types it cares
		// about and lets null pass the object on to the next type in the chain.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.OIMRootObject <em>OIM Root Object</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>OIM Root Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOIMRootObject(OIMRootObject object) {
		// Besides root objects themselves, this is reached only for the access-definition,
		// column-map, primary-key, relationship, table-map and request chains, and always after
		// caseOIMObject.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.AbstractAssignment <em>Abstract Assignment</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Abstract Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAbstractAssignment(AbstractAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.AbstractAccessDefinition <em>Abstract Access Definition</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Abstract Access Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAbstractAccessDefinition(AbstractAccessDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.AbstractColumnMap <em>Abstract Column Map</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Abstract Column Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAbstractColumnMap(AbstractColumnMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.AbstractPrimaryKey <em>Abstract Primary Key</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Abstract Primary Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAbstractPrimaryKey(AbstractPrimaryKey object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.AbstractRelationship <em>Abstract Relationship</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Abstract Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAbstractRelationship(AbstractRelationship object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.AbstractTableMap <em>Abstract Table Map</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Abstract Table Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAbstractTableMap(AbstractTableMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.ColumnAssignment <em>Column Assignment</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Column Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseColumnAssignment(ColumnAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.Group <em>Group</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGroup(Group object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.ibm.nex.model.oim.Request <em>Request</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRequest(Request object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>EModel Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseEModelElement(EModelElement object) {
		// This is the most general typed case and the last before defaultCase in every model-class
		// chain.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>ENamed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseENamedElement(ENamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link org.eclipse.datatools.modelbase.sql.schema.SQLObject <em>SQL Object</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>SQL Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSQLObject(SQLObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension <em>Object Extension</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Object Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseObjectExtension(ObjectExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link org.eclipse.emf.ecore.EObject <em>EObject</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T defaultCase(EObject object) {
		// Called at the end of every chain, for IDs with no case label, and for foreign classes
		// that have no supertypes. Whatever it returns, null included, is the final result of
		// doSwitch.
		return null;
	}

}
