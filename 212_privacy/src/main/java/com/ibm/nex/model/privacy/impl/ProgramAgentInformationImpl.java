package com.ibm.nex.model.privacy.impl;

import com.ibm.nex.model.privacy.PrivacyPackage;
import com.ibm.nex.model.privacy.ProgramAgentInformation;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Program Agent Information</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ProgramAgentInformationImpl extends SQLObjectImpl implements ProgramAgentInformation {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProgramAgentInformationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PrivacyPackage.Literals.PROGRAM_AGENT_INFORMATION;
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

	/**
	 * @generated
	 */
	public String getId() {
		return (String)eDynamicGet(PrivacyPackage.PROGRAM_AGENT_INFORMATION__ID - eStaticFeatureCount(), PrivacyPackage.Literals.PROGRAM_AGENT_INFORMATION__ID, true, true);
	}

	/**
	 * @generated
	 */
	public void setId(String newId) {
		eDynamicSet(PrivacyPackage.PROGRAM_AGENT_INFORMATION__ID - eStaticFeatureCount(), PrivacyPackage.Literals.PROGRAM_AGENT_INFORMATION__ID, newId);
	}
}
