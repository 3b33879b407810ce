package com.ibm.nex.model.rec.impl;

import com.ibm.nex.model.rec.RecPackage;
import com.ibm.nex.model.rec.ServicePlanImpactRecord;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Service Plan Impact Record</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ServicePlanImpactRecordImpl extends ImpactRecordImpl
		implements
			ServicePlanImpactRecord {
	protected ServicePlanImpactRecordImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RecPackage.Literals.SERVICE_PLAN_IMPACT_RECORD;
	}

} //ServicePlanImpactRecordImpl
