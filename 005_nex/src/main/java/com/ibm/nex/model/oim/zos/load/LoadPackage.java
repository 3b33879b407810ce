package com.ibm.nex.model.oim.zos.load;

import com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl;

import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The Package for the load model: the classifier and feature IDs, the metaobject getters and
 * their Literals. The IDs follow the ones LoadPackageImpl gives its metaobjects.
 */
public interface LoadPackage extends EPackage {

	String eNAME = "load";
	String eNS_URI = "http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load";
	String eNS_PREFIX = "load";
	LoadPackage eINSTANCE = LoadPackageImpl.init();
	/**
	 * Classifier IDs are dense, 0 to 3, one per enum getter below.
	 */
	int JCL_REVIEW_OPTION = 0;

	int LOAD_UTILITY_TYPE = 1;

	int RESTART_OPTION = 2;

	int RUNSTATS_METHOD = 3;

	EEnum getJCLReviewOption();

	EEnum getLoadUtilityType();

	EEnum getRestartOption();

	EEnum getRunstatsMethod();

	LoadFactory getLoadFactory();

	interface Literals {

		/**
		 * Reading any of these reads eINSTANCE first, which runs LoadPackageImpl.init() before the
		 * getter is called.
		 */
		EEnum JCL_REVIEW_OPTION = eINSTANCE.getJCLReviewOption();
		EEnum LOAD_UTILITY_TYPE = eINSTANCE.getLoadUtilityType();
		EEnum RESTART_OPTION = eINSTANCE.getRestartOption();
		EEnum RUNSTATS_METHOD = eINSTANCE.getRunstatsMethod();
	}

}
