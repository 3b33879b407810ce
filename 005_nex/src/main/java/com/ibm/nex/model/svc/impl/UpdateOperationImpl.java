package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.UpdateOperation;

import org.eclipse.emf.ecore.EClass;

/**
 * The implementation of the model object UpdateOperation: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class UpdateOperationImpl extends InsertOperationImpl implements UpdateOperation {

	/**
	 * This class adds no features. It differs from InsertOperationImpl only in the EClass it
	 * reports.
	 */
	protected UpdateOperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.UPDATE_OPERATION;
	}

}
