package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.RequestImpl;
import com.ibm.nex.model.oim.zos.AbstractZosRequest;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * The implementation of the model object AbstractZosRequest: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public abstract class AbstractZosRequestImpl extends RequestImpl implements AbstractZosRequest {

	protected AbstractZosRequestImpl() {
		super();
	}

	/**
	 * Overrides REQUEST with ABSTRACT_ZOS_REQUEST and adds no features of its own.
	 */
	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ABSTRACT_ZOS_REQUEST;
	}

}
