package com.ibm.nex.model.privacy.impl;

import com.ibm.nex.model.privacy.ClassificationEntry;
import com.ibm.nex.model.privacy.EnforcementEntry;
import com.ibm.nex.model.privacy.PolicyEntry;
import com.ibm.nex.model.privacy.PrivacyFactory;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.privacy.PrivacyPackage;
import com.ibm.nex.model.privacy.ProgramAgentInformation;
import com.ibm.nex.model.privacy.Source;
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
public class PrivacyFactoryImpl extends EFactoryImpl implements PrivacyFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static PrivacyFactory init() {
		try {
			PrivacyFactory thePrivacyFactory = (PrivacyFactory)EPackage.Registry.INSTANCE.getEFactory(PrivacyPackage.eNS_URI);
			if (thePrivacyFactory != null) {
				return thePrivacyFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PrivacyFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public PrivacyFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case PrivacyPackage.PRIVACY_INFORMATION: return createPrivacyInformation();
			case PrivacyPackage.CLASSIFICATION_ENTRY: return createClassificationEntry();
			case PrivacyPackage.ENFORCEMENT_ENTRY: return createEnforcementEntry();
			case PrivacyPackage.POLICY_ENTRY: return createPolicyEntry();
			case PrivacyPackage.PROGRAM_AGENT_INFORMATION: return createProgramAgentInformation();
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
			case PrivacyPackage.SOURCE:
				return createSourceFromString(eDataType, initialValue);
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
			case PrivacyPackage.SOURCE:
				return convertSourceToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public PrivacyInformation createPrivacyInformation() {
		PrivacyInformationImpl privacyInformation = new PrivacyInformationImpl();
		return privacyInformation;
	}

	/**
	 * @generated
	 */
	public ClassificationEntry createClassificationEntry() {
		ClassificationEntryImpl classificationEntry = new ClassificationEntryImpl();
		return classificationEntry;
	}

	/**
	 * @generated
	 */
	public EnforcementEntry createEnforcementEntry() {
		EnforcementEntryImpl enforcementEntry = new EnforcementEntryImpl();
		return enforcementEntry;
	}

	/**
	 * @generated
	 */
	public PolicyEntry createPolicyEntry() {
		PolicyEntryImpl policyEntry = new PolicyEntryImpl();
		return policyEntry;
	}

	/**
	 * @generated
	 */
	public ProgramAgentInformation createProgramAgentInformation() {
		ProgramAgentInformationImpl programAgentInformation = new ProgramAgentInformationImpl();
		return programAgentInformation;
	}

	/**
	 * @generated
	 */
	public Source createSourceFromString(EDataType eDataType, String initialValue) {
		Source result = Source.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertSourceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public PrivacyPackage getPrivacyPackage() {
		return (PrivacyPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static PrivacyPackage getPackage() {
		return PrivacyPackage.eINSTANCE;
	}
}
