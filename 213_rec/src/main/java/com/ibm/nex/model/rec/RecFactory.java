/*
 * Factory interface that creates each record type of this package, with one shared instance.
 */
package com.ibm.nex.model.rec;

import com.ibm.nex.model.rec.impl.RecFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface RecFactory extends EFactory {
	/**
	 * Interface constants are set when the interface is initialized, so init() runs once per class
	 * loader.
	 */
	RecFactory eINSTANCE = RecFactoryImpl.init();

	ReconcileRecord createReconcileRecord();
	ChangeRecord createChangeRecord();
	AnnotatedSQLObjectRecord createAnnotatedSQLObjectRecord();
	ImpactRecord createImpactRecord();
	LDMReconcileRecord createLDMReconcileRecord();
	DataAccessPlanImpactRecord createDataAccessPlanImpactRecord();
	ServicePlanImpactRecord createServicePlanImpactRecord();

	RecPackage getRecPackage();

} // RecFactory
