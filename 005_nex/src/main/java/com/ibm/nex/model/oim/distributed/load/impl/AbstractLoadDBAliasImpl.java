package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * The implementation of the model object AbstractLoadDBAlias: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public abstract class AbstractLoadDBAliasImpl extends OIMObjectImpl implements AbstractLoadDBAlias {

	/**
	 * Protected, so instances come only from concrete subclasses.
	 */
	protected AbstractLoadDBAliasImpl() {
		super();
	}

	/**
	 * Subclasses override this to return their own EClass. This one identifies the shared abstract
	 * class.
	 */
	@Override
	protected EClass eStaticClass() {
		return LoadPackage.Literals.ABSTRACT_LOAD_DB_ALIAS;
	}

}
