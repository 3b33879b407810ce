package com.ibm.nex.model.oim.zos.load;

import com.ibm.nex.model.oim.zos.load.impl.LoadFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the load model: one create method per concrete class.
 */
public interface LoadFactory extends EFactory {

	/**
	 * This package holds only enums, so no create methods appear here.
	 */
	LoadFactory eINSTANCE = LoadFactoryImpl.init();

	LoadPackage getLoadPackage();

}
