package com.ibm.nex.model.policy;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage
 * @generated
 */
public interface PolicyFactory extends EFactory {
	PolicyFactory eINSTANCE = com.ibm.nex.model.policy.impl.PolicyFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Base Java Type</em>'.
	 */
	BaseJavaType createBaseJavaType();

	/**
	 * Returns a new object of class '<em>Date Type</em>'.
	 */
	DateType createDateType();

	/**
	 * Returns a new object of class '<em>Enum Type</em>'.
	 */
	EnumType createEnumType();

	/**
	 * Returns a new object of class '<em>Java Collection Type</em>'.
	 */
	JavaCollectionType createJavaCollectionType();

	/**
	 * Returns a new object of class '<em>Java List Type</em>'.
	 */
	JavaListType createJavaListType();

	/**
	 * Returns a new object of class '<em>Java Map Type</em>'.
	 */
	JavaMapType createJavaMapType();

	/**
	 * Returns a new object of class '<em>Lookup Policy</em>'.
	 */
	LookupPolicy createLookupPolicy();

	/**
	 * Returns a new object of class '<em>Lookup Policy Binding</em>'.
	 */
	LookupPolicyBinding createLookupPolicyBinding();

	/**
	 * Returns a new object of class '<em>Override Binding</em>'.
	 */
	OverrideBinding createOverrideBinding();

	/**
	 * Returns a new object of class '<em>Policy</em>'.
	 */
	Policy createPolicy();

	/**
	 * Returns a new object of class '<em>Policy Binding</em>'.
	 */
	PolicyBinding createPolicyBinding();

	/**
	 * Returns a new object of class '<em>Policy Property</em>'.
	 */
	PolicyProperty createPolicyProperty();

	/**
	 * Returns a new object of class '<em>Base Java Type Property Binding</em>'.
	 */
	BaseJavaTypePropertyBinding createBaseJavaTypePropertyBinding();

	/**
	 * Returns a new object of class '<em>List Property Binding</em>'.
	 */
	ListPropertyBinding createListPropertyBinding();

	/**
	 * Returns a new object of class '<em>Map Property Binding</em>'.
	 */
	MapPropertyBinding createMapPropertyBinding();

	/**
	 * Returns a new object of class '<em>EByte Array Content</em>'.
	 */
	EByteArrayContent createEByteArrayContent();

	/**
	 * Returns a new object of class '<em>EString Content</em>'.
	 */
	EStringContent createEStringContent();

	/**
	 * Returns a new object of class '<em>Mapped Policy</em>'.
	 */
	MappedPolicy createMappedPolicy();

	/**
	 * Returns the package supported by this factory.
	 */
	PolicyPackage getPolicyPackage();
}
