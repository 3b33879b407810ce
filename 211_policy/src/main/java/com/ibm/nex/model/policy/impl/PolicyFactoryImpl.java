package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.DateType;
import com.ibm.nex.model.policy.EByteArrayContent;
import com.ibm.nex.model.policy.EStringContent;
import com.ibm.nex.model.policy.EnumType;
import com.ibm.nex.model.policy.JavaCollectionType;
import com.ibm.nex.model.policy.JavaListType;
import com.ibm.nex.model.policy.JavaMapType;
import com.ibm.nex.model.policy.JavaType;
import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.LookupPolicy;
import com.ibm.nex.model.policy.LookupPolicyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyPackage;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.PropertyType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class PolicyFactoryImpl extends EFactoryImpl implements PolicyFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static PolicyFactory init() {
		try {
			PolicyFactory thePolicyFactory = (PolicyFactory)EPackage.Registry.INSTANCE.getEFactory(PolicyPackage.eNS_URI);
			if (thePolicyFactory != null) {
				return thePolicyFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PolicyFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public PolicyFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case PolicyPackage.BASE_JAVA_TYPE: return createBaseJavaType();
			case PolicyPackage.DATE_TYPE: return createDateType();
			case PolicyPackage.ENUM_TYPE: return createEnumType();
			case PolicyPackage.JAVA_COLLECTION_TYPE: return createJavaCollectionType();
			case PolicyPackage.JAVA_LIST_TYPE: return createJavaListType();
			case PolicyPackage.JAVA_MAP_TYPE: return createJavaMapType();
			case PolicyPackage.LOOKUP_POLICY: return createLookupPolicy();
			case PolicyPackage.LOOKUP_POLICY_BINDING: return createLookupPolicyBinding();
			case PolicyPackage.OVERRIDE_BINDING: return createOverrideBinding();
			case PolicyPackage.POLICY: return createPolicy();
			case PolicyPackage.POLICY_BINDING: return createPolicyBinding();
			case PolicyPackage.POLICY_PROPERTY: return createPolicyProperty();
			case PolicyPackage.BASE_JAVA_TYPE_PROPERTY_BINDING: return createBaseJavaTypePropertyBinding();
			case PolicyPackage.LIST_PROPERTY_BINDING: return createListPropertyBinding();
			case PolicyPackage.MAP_PROPERTY_BINDING: return createMapPropertyBinding();
			case PolicyPackage.EBYTE_ARRAY_CONTENT: return createEByteArrayContent();
			case PolicyPackage.ESTRING_CONTENT: return createEStringContent();
			case PolicyPackage.MAPPED_POLICY: return createMappedPolicy();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case PolicyPackage.JAVA_TYPE:
				return createJavaTypeFromString(eDataType, initialValue);
			case PolicyPackage.PROPERTY_TYPE:
				return createPropertyTypeFromString(eDataType, initialValue);
			case PolicyPackage.PROPERTY_BINDING_TYPE:
				return createPropertyBindingTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case PolicyPackage.JAVA_TYPE:
				return convertJavaTypeToString(eDataType, instanceValue);
			case PolicyPackage.PROPERTY_TYPE:
				return convertPropertyTypeToString(eDataType, instanceValue);
			case PolicyPackage.PROPERTY_BINDING_TYPE:
				return convertPropertyBindingTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public BaseJavaType createBaseJavaType() {
		BaseJavaTypeImpl baseJavaType = new BaseJavaTypeImpl();
		return baseJavaType;
	}

	/**
	 * @generated
	 */
	public DateType createDateType() {
		DateTypeImpl dateType = new DateTypeImpl();
		return dateType;
	}

	/**
	 * @generated
	 */
	public EnumType createEnumType() {
		EnumTypeImpl enumType = new EnumTypeImpl();
		return enumType;
	}

	/**
	 * @generated
	 */
	public JavaCollectionType createJavaCollectionType() {
		JavaCollectionTypeImpl javaCollectionType = new JavaCollectionTypeImpl();
		return javaCollectionType;
	}

	/**
	 * @generated
	 */
	public JavaListType createJavaListType() {
		JavaListTypeImpl javaListType = new JavaListTypeImpl();
		return javaListType;
	}

	/**
	 * @generated
	 */
	public JavaMapType createJavaMapType() {
		JavaMapTypeImpl javaMapType = new JavaMapTypeImpl();
		return javaMapType;
	}

	/**
	 * @generated
	 */
	public LookupPolicy createLookupPolicy() {
		LookupPolicyImpl lookupPolicy = new LookupPolicyImpl();
		return lookupPolicy;
	}

	/**
	 * @generated
	 */
	public LookupPolicyBinding createLookupPolicyBinding() {
		LookupPolicyBindingImpl lookupPolicyBinding = new LookupPolicyBindingImpl();
		return lookupPolicyBinding;
	}

	/**
	 * @generated
	 */
	public OverrideBinding createOverrideBinding() {
		OverrideBindingImpl overrideBinding = new OverrideBindingImpl();
		return overrideBinding;
	}

	/**
	 * @generated
	 */
	public Policy createPolicy() {
		PolicyImpl policy = new PolicyImpl();
		return policy;
	}

	/**
	 * @generated
	 */
	public PolicyBinding createPolicyBinding() {
		PolicyBindingImpl policyBinding = new PolicyBindingImpl();
		return policyBinding;
	}

	/**
	 * @generated
	 */
	public PolicyProperty createPolicyProperty() {
		PolicyPropertyImpl policyProperty = new PolicyPropertyImpl();
		return policyProperty;
	}

	/**
	 * @generated
	 */
	public BaseJavaTypePropertyBinding createBaseJavaTypePropertyBinding() {
		BaseJavaTypePropertyBindingImpl baseJavaTypePropertyBinding = new BaseJavaTypePropertyBindingImpl();
		return baseJavaTypePropertyBinding;
	}

	/**
	 * @generated
	 */
	public ListPropertyBinding createListPropertyBinding() {
		ListPropertyBindingImpl listPropertyBinding = new ListPropertyBindingImpl();
		return listPropertyBinding;
	}

	/**
	 * @generated
	 */
	public MapPropertyBinding createMapPropertyBinding() {
		MapPropertyBindingImpl mapPropertyBinding = new MapPropertyBindingImpl();
		return mapPropertyBinding;
	}

	/**
	 * @generated
	 */
	public EByteArrayContent createEByteArrayContent() {
		EByteArrayContentImpl eByteArrayContent = new EByteArrayContentImpl();
		return eByteArrayContent;
	}

	/**
	 * @generated
	 */
	public EStringContent createEStringContent() {
		EStringContentImpl eStringContent = new EStringContentImpl();
		return eStringContent;
	}

	/**
	 * @generated
	 */
	public MappedPolicy createMappedPolicy() {
		MappedPolicyImpl mappedPolicy = new MappedPolicyImpl();
		return mappedPolicy;
	}

	/**
	 * @generated
	 */
	public JavaType createJavaTypeFromString(EDataType eDataType, String initialValue) {
		JavaType result = JavaType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertJavaTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public PropertyType createPropertyTypeFromString(EDataType eDataType, String initialValue) {
		PropertyType result = PropertyType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertPropertyTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public PropertyBindingType createPropertyBindingTypeFromString(EDataType eDataType, String initialValue) {
		PropertyBindingType result = PropertyBindingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertPropertyBindingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public PolicyPackage getPolicyPackage() {
		return (PolicyPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static PolicyPackage getPackage() {
		return PolicyPackage.eINSTANCE;
	}
}
