package com.ibm.nex.model.oim;

import com.ibm.nex.model.oim.impl.OIMFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the oim model: one create method per concrete class.
 */
public interface OIMFactory extends EFactory {

	/**
	 * This is created once by OIMFactoryImpl.init when the interface is initialized, and every
	 * caller shares it.
	 */
	OIMFactory eINSTANCE = OIMFactoryImpl.init();

	OIMObject createOIMObject();

	OIMRootObject createOIMRootObject();

	ColumnAssignment createColumnAssignment();

	Group createGroup();

	OIMPackage getOIMPackage();

}
