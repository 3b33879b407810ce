/*
 * Dispatches on the EMF class of an object from the Mock package. A subclass overrides only the
 * case methods it needs, and every other case answers null.
 */
package com.ibm.nex.core.entity.directory.persistence.mock.util;

import com.ibm.nex.core.entity.directory.persistence.mock.MockPackage;
import com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The switch for the model's inheritance hierarchy: calls the case method of each class of the
 * model, from the object's own class up to its super types, until one returns a non-null result.
 */
public class MockSwitch<T> extends Switch<T> {
	/**
	 * Shared by every MockSwitch. The first constructor call fills it from MockPackage.eINSTANCE,
	 * and later instances reuse it.
	 */
	protected static MockPackage modelPackage;

	public MockSwitch() {
		if (modelPackage == null) {
			modelPackage = MockPackage.eINSTANCE;
		}
	}

	/**
	 * The comparison is by identity, so only classes of this exact package instance reach the
	 * classifier-ID switch below.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// Cases run from most to least specific: MockSQLObject, SQLObject, ENamedElement,
			// EModelElement, then defaultCase. The first non-null result wins, so overriding
			// caseSQLObject alone also catches a MockSQLObject.
			case MockPackage.MOCK_SQL_OBJECT: {
				MockSQLObject mockSQLObject = (MockSQLObject)theEObject;
				T result = caseMockSQLObject(mockSQLObject);
				if (result == null) result = caseSQLObject(mockSQLObject);
				if (result == null) result = caseENamedElement(mockSQLObject);
				if (result == null) result = caseEModelElement(mockSQLObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any other classifier ID goes straight to defaultCase, which returns null unless a
			// subclass overrides it.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Each case method returns null so that dispatch falls through to the next, more general case.
	 */
	public T caseMockSQLObject(MockSQLObject object) {
		return null;
	}

	public T caseEModelElement(EModelElement object) {
		return null;
	}

	public T caseENamedElement(ENamedElement object) {
		return null;
	}

	public T caseSQLObject(SQLObject object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //MockSwitch
