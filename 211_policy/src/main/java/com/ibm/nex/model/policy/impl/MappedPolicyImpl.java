package com.ibm.nex.model.policy.impl;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mapped Policy</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MappedPolicyImpl extends PolicyImpl implements MappedPolicy {
	/**
	 * @generated
	 */
	protected MappedPolicyImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.MAPPED_POLICY;
	}

	/**
	 * @generated
	 */
	public MSLMappingRoot getMap() {
		return (MSLMappingRoot)eDynamicGet(PolicyPackage.MAPPED_POLICY__MAP - eStaticFeatureCount(), PolicyPackage.Literals.MAPPED_POLICY__MAP, true, true);
	}

	/**
	 * @generated
	 */
	public void setMap(MSLMappingRoot newMap) {
		eDynamicSet(PolicyPackage.MAPPED_POLICY__MAP - eStaticFeatureCount(), PolicyPackage.Literals.MAPPED_POLICY__MAP, newMap);
	}
}
