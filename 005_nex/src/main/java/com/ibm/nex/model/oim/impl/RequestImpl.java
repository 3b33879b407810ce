package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.Request;

import org.eclipse.emf.ecore.EClass;

/**
 * The implementation of the model object Request: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public abstract class RequestImpl extends OIMObjectImpl implements Request {

	protected RequestImpl() {
		super();
	}

	/**
	 * Adds no features; subclasses inherit REQUEST as their static class unless they override
	 * this.
	 */
	@Override
	protected EClass eStaticClass() {
		return OIMPackage.Literals.REQUEST;
	}

}
