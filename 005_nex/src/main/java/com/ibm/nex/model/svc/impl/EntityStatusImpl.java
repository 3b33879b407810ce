package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.EntityStatus;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * The implementation of the model object EntityStatus: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class EntityStatusImpl extends BaseStatusImpl implements EntityStatus {

	protected EntityStatusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Adds no features; this EClass is all that sets it apart from BaseStatusImpl.
		return SvcPackage.Literals.ENTITY_STATUS;
	}

}
