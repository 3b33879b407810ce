package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.SelectUpdateOperation;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * The implementation of the model object SelectUpdateOperation: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class SelectUpdateOperationImpl extends SelectInsertOperationImpl implements SelectUpdateOperation {

	/**
	 * This class adds no features. It differs from SelectInsertOperationImpl only in the EClass it
	 * reports.
	 */
	protected SelectUpdateOperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.SELECT_UPDATE_OPERATION;
	}

}
