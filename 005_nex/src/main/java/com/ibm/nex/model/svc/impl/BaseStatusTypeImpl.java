package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.BaseStatusType;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of the model object BaseStatusType: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class BaseStatusTypeImpl extends EObjectImpl implements BaseStatusType {

	/**
	 * Has no features of its own. It is the common supertype of status kinds such as Success.
	 */
	protected BaseStatusTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.BASE_STATUS_TYPE;
	}

}
