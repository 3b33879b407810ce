package com.ibm.nex.model.policy.util;

import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.DateType;
import com.ibm.nex.model.policy.EByteArrayContent;
import com.ibm.nex.model.policy.EStringContent;
import com.ibm.nex.model.policy.EnumType;
import com.ibm.nex.model.policy.JavaCollectionType;
import com.ibm.nex.model.policy.JavaListType;
import com.ibm.nex.model.policy.JavaMapType;
import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.LookupPolicy;
import com.ibm.nex.model.policy.LookupPolicyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.PersistenceContent;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyPackage;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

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
 * @see com.ibm.nex.model.policy.PolicyPackage
 * @generated
 */
public class PolicySwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static PolicyPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PolicySwitch() {
		if (modelPackage == null) {
			modelPackage = PolicyPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				BaseJavaType baseJavaType = (BaseJavaType)theEObject;
				T result = caseBaseJavaType(baseJavaType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				DateType dateType = (DateType)theEObject;
				T result = caseDateType(dateType);
				if (result == null) result = caseBaseJavaType(dateType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				EnumType enumType = (EnumType)theEObject;
				T result = caseEnumType(enumType);
				if (result == null) result = caseBaseJavaType(enumType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				JavaCollectionType javaCollectionType = (JavaCollectionType)theEObject;
				T result = caseJavaCollectionType(javaCollectionType);
				if (result == null) result = caseBaseJavaType(javaCollectionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				JavaListType javaListType = (JavaListType)theEObject;
				T result = caseJavaListType(javaListType);
				if (result == null) result = caseJavaCollectionType(javaListType);
				if (result == null) result = caseBaseJavaType(javaListType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				JavaMapType javaMapType = (JavaMapType)theEObject;
				T result = caseJavaMapType(javaMapType);
				if (result == null) result = caseJavaCollectionType(javaMapType);
				if (result == null) result = caseBaseJavaType(javaMapType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				LookupPolicy lookupPolicy = (LookupPolicy)theEObject;
				T result = caseLookupPolicy(lookupPolicy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				LookupPolicyBinding lookupPolicyBinding = (LookupPolicyBinding)theEObject;
				T result = caseLookupPolicyBinding(lookupPolicyBinding);
				if (result == null) result = casePolicyBinding(lookupPolicyBinding);
				if (result == null) result = caseSQLObject(lookupPolicyBinding);
				if (result == null) result = caseObjectExtension(lookupPolicyBinding);
				if (result == null) result = casePersistenceContent(lookupPolicyBinding);
				if (result == null) result = caseENamedElement(lookupPolicyBinding);
				if (result == null) result = caseEModelElement(lookupPolicyBinding);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				OverrideBinding overrideBinding = (OverrideBinding)theEObject;
				T result = caseOverrideBinding(overrideBinding);
				if (result == null) result = casePolicyBinding(overrideBinding);
				if (result == null) result = caseSQLObject(overrideBinding);
				if (result == null) result = caseObjectExtension(overrideBinding);
				if (result == null) result = casePersistenceContent(overrideBinding);
				if (result == null) result = caseENamedElement(overrideBinding);
				if (result == null) result = caseEModelElement(overrideBinding);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				Policy policy = (Policy)theEObject;
				T result = casePolicy(policy);
				if (result == null) result = caseSQLObject(policy);
				if (result == null) result = caseENamedElement(policy);
				if (result == null) result = caseEModelElement(policy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				PolicyBinding policyBinding = (PolicyBinding)theEObject;
				T result = casePolicyBinding(policyBinding);
				if (result == null) result = caseSQLObject(policyBinding);
				if (result == null) result = caseObjectExtension(policyBinding);
				if (result == null) result = casePersistenceContent(policyBinding);
				if (result == null) result = caseENamedElement(policyBinding);
				if (result == null) result = caseEModelElement(policyBinding);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				PolicyProperty policyProperty = (PolicyProperty)theEObject;
				T result = casePolicyProperty(policyProperty);
				if (result == null) result = caseSQLObject(policyProperty);
				if (result == null) result = caseObjectExtension(policyProperty);
				if (result == null) result = caseENamedElement(policyProperty);
				if (result == null) result = caseEModelElement(policyProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				PropertyBinding propertyBinding = (PropertyBinding)theEObject;
				T result = casePropertyBinding(propertyBinding);
				if (result == null) result = caseSQLObject(propertyBinding);
				if (result == null) result = caseENamedElement(propertyBinding);
				if (result == null) result = caseEModelElement(propertyBinding);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				BaseJavaTypePropertyBinding baseJavaTypePropertyBinding = (BaseJavaTypePropertyBinding)theEObject;
				T result = caseBaseJavaTypePropertyBinding(baseJavaTypePropertyBinding);
				if (result == null) result = casePropertyBinding(baseJavaTypePropertyBinding);
				if (result == null) result = caseSQLObject(baseJavaTypePropertyBinding);
				if (result == null) result = caseENamedElement(baseJavaTypePropertyBinding);
				if (result == null) result = caseEModelElement(baseJavaTypePropertyBinding);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				ListPropertyBinding listPropertyBinding = (ListPropertyBinding)theEObject;
				T result = caseListPropertyBinding(listPropertyBinding);
				if (result == null) result = casePropertyBinding(listPropertyBinding);
				if (result == null) result = caseSQLObject(listPropertyBinding);
				if (result == null) result = caseENamedElement(listPropertyBinding);
				if (result == null) result = caseEModelElement(listPropertyBinding);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				MapPropertyBinding mapPropertyBinding = (MapPropertyBinding)theEObject;
				T result = caseMapPropertyBinding(mapPropertyBinding);
				if (result == null) result = casePropertyBinding(mapPropertyBinding);
				if (result == null) result = caseSQLObject(mapPropertyBinding);
				if (result == null) result = caseENamedElement(mapPropertyBinding);
				if (result == null) result = caseEModelElement(mapPropertyBinding);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				PersistenceContent persistenceContent = (PersistenceContent)theEObject;
				T result = casePersistenceContent(persistenceContent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				EByteArrayContent eByteArrayContent = (EByteArrayContent)theEObject;
				T result = caseEByteArrayContent(eByteArrayContent);
				if (result == null) result = caseSQLObject(eByteArrayContent);
				if (result == null) result = caseObjectExtension(eByteArrayContent);
				if (result == null) result = casePersistenceContent(eByteArrayContent);
				if (result == null) result = caseENamedElement(eByteArrayContent);
				if (result == null) result = caseEModelElement(eByteArrayContent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				EStringContent eStringContent = (EStringContent)theEObject;
				T result = caseEStringContent(eStringContent);
				if (result == null) result = caseSQLObject(eStringContent);
				if (result == null) result = caseObjectExtension(eStringContent);
				if (result == null) result = casePersistenceContent(eStringContent);
				if (result == null) result = caseENamedElement(eStringContent);
				if (result == null) result = caseEModelElement(eStringContent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Java Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Java Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBaseJavaType(BaseJavaType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDateType(DateType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enum Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enum Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEnumType(EnumType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Java Collection Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Java Collection Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseJavaCollectionType(JavaCollectionType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Java List Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Java List Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseJavaListType(JavaListType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Java Map Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Java Map Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseJavaMapType(JavaMapType object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Lookup Policy</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Lookup Policy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLookupPolicy(LookupPolicy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Lookup Policy Binding</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Lookup Policy Binding</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLookupPolicyBinding(LookupPolicyBinding object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Override Binding</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Override Binding</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOverrideBinding(OverrideBinding object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Policy</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Policy</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePolicy(Policy object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Policy Binding</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Policy Binding</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePolicyBinding(PolicyBinding object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Policy Property</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Policy Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePolicyProperty(PolicyProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Property Binding</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Property Binding</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePropertyBinding(PropertyBinding object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Java Type Property Binding</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Java Type Property Binding</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseBaseJavaTypePropertyBinding(BaseJavaTypePropertyBinding object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>List Property Binding</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>List Property Binding</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseListPropertyBinding(ListPropertyBinding object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Map Property Binding</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Map Property Binding</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMapPropertyBinding(MapPropertyBinding object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Persistence Content</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Persistence Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePersistenceContent(PersistenceContent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EByte Array Content</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EByte Array Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEByteArrayContent(EByteArrayContent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString Content</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEStringContent(EStringContent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModelElement(EModelElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseENamedElement(ENamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSQLObject(SQLObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectExtension(ObjectExtension object) {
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
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

}
