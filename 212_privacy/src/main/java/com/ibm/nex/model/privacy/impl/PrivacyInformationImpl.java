package com.ibm.nex.model.privacy.impl;

import com.ibm.nex.model.privacy.ClassificationEntry;
import com.ibm.nex.model.privacy.EnforcementEntry;
import com.ibm.nex.model.privacy.PolicyEntry;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.privacy.PrivacyPackage;
import com.ibm.nex.model.privacy.ProgramAgentInformation;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Privacy Information</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PrivacyInformationImpl extends SQLObjectImpl implements PrivacyInformation {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PrivacyInformationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PrivacyPackage.Literals.PRIVACY_INFORMATION;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT;
	}

	public SQLObject getSQLObject() {
		return (SQLObject)eDynamicGet(PrivacyPackage.PRIVACY_INFORMATION__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, true, true);
	}

	public void setSQLObject(SQLObject newSQLObject) {
		eDynamicSet(PrivacyPackage.PRIVACY_INFORMATION__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, newSQLObject);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<ClassificationEntry> getClassificationEntries() {
		return (EList<ClassificationEntry>)eDynamicGet(PrivacyPackage.PRIVACY_INFORMATION__CLASSIFICATION_ENTRIES - eStaticFeatureCount(), PrivacyPackage.Literals.PRIVACY_INFORMATION__CLASSIFICATION_ENTRIES, true, true);
	}

	/**
	 * @generated
	 */
	public EnforcementEntry getEnforcementEntry() {
		return (EnforcementEntry)eDynamicGet(PrivacyPackage.PRIVACY_INFORMATION__ENFORCEMENT_ENTRY - eStaticFeatureCount(), PrivacyPackage.Literals.PRIVACY_INFORMATION__ENFORCEMENT_ENTRY, true, true);
	}

	/**
	 * @generated
	 */
	public void setEnforcementEntry(EnforcementEntry newEnforcementEntry) {
		eDynamicSet(PrivacyPackage.PRIVACY_INFORMATION__ENFORCEMENT_ENTRY - eStaticFeatureCount(), PrivacyPackage.Literals.PRIVACY_INFORMATION__ENFORCEMENT_ENTRY, newEnforcementEntry);
	}

	/**
	 * @generated
	 */
	public PolicyEntry getPolicyEntry() {
		return (PolicyEntry)eDynamicGet(PrivacyPackage.PRIVACY_INFORMATION__POLICY_ENTRY - eStaticFeatureCount(), PrivacyPackage.Literals.PRIVACY_INFORMATION__POLICY_ENTRY, true, true);
	}

	/**
	 * @generated
	 */
	public void setPolicyEntry(PolicyEntry newPolicyEntry) {
		eDynamicSet(PrivacyPackage.PRIVACY_INFORMATION__POLICY_ENTRY - eStaticFeatureCount(), PrivacyPackage.Literals.PRIVACY_INFORMATION__POLICY_ENTRY, newPolicyEntry);
	}

	/**
	 * @generated
	 */
	public PolicyEntry getDefaultPolicyEntry() {
		return (PolicyEntry)eDynamicGet(PrivacyPackage.PRIVACY_INFORMATION__DEFAULT_POLICY_ENTRY - eStaticFeatureCount(), PrivacyPackage.Literals.PRIVACY_INFORMATION__DEFAULT_POLICY_ENTRY, true, true);
	}

	/**
	 * @generated
	 */
	public void setDefaultPolicyEntry(PolicyEntry newDefaultPolicyEntry) {
		eDynamicSet(PrivacyPackage.PRIVACY_INFORMATION__DEFAULT_POLICY_ENTRY - eStaticFeatureCount(), PrivacyPackage.Literals.PRIVACY_INFORMATION__DEFAULT_POLICY_ENTRY, newDefaultPolicyEntry);
	}

	/**
	 * @generated
	 */
	public ProgramAgentInformation getProgramAgent() {
		return (ProgramAgentInformation)eDynamicGet(PrivacyPackage.PRIVACY_INFORMATION__PROGRAM_AGENT - eStaticFeatureCount(), PrivacyPackage.Literals.PRIVACY_INFORMATION__PROGRAM_AGENT, true, true);
	}

	/**
	 * @generated
	 */
	public void setProgramAgent(ProgramAgentInformation newProgramAgent) {
		eDynamicSet(PrivacyPackage.PRIVACY_INFORMATION__PROGRAM_AGENT - eStaticFeatureCount(), PrivacyPackage.Literals.PRIVACY_INFORMATION__PROGRAM_AGENT, newProgramAgent);
	}

	/**
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (derivedFeatureID) {
				case PrivacyPackage.PRIVACY_INFORMATION__SQL_OBJECT: return SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (baseFeatureID) {
				case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT: return PrivacyPackage.PRIVACY_INFORMATION__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
