/*
 * Extends ServiceAccessPlanImpl with a plan type string under feature ID 14 and a list of
 * references to SQL model objects under feature ID 15. The setter and the list notify listeners
 * under those IDs. The reflective eGet, eSet, eUnset and eIsSet handle both IDs and forward all
 * others to the superclass.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * The implementation of the model object ExecutionPlan: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class ExecutionPlanImpl extends ServiceAccessPlanImpl implements ExecutionPlan {

	/**
	 * With a null default, eIsSet(14) is true only for a non-null type, and eUnset(14) sets the
	 * type back to null.
	 */
	protected static final String EXECUTION_PLAN_TYPE_EDEFAULT = null;

	protected String executionPlanType = EXECUTION_PLAN_TYPE_EDEFAULT;

	/**
	 * The SQL objects are referenced, not owned; getExecutionModels builds the list lazily.
	 */
	protected EList<SQLObject> executionModels;

	protected ExecutionPlanImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.EXECUTION_PLAN;
	}

	public String getExecutionPlanType() {
		return executionPlanType;
	}

	public void setExecutionPlanType(String newExecutionPlanType) {
		String oldExecutionPlanType = executionPlanType;
		executionPlanType = newExecutionPlanType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldExecutionPlanType, executionPlanType));
	}

	public EList<SQLObject> getExecutionModels() {
		if (executionModels == null) {
			// The resolving list turns proxies into loaded objects as entries are read, without
			// making this plan their container.
			executionModels = new EObjectResolvingEList<SQLObject>(SQLObject.class, this, 15);
		}
		return executionModels;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14:
				return getExecutionPlanType();
			case 15:
				return getExecutionModels();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				setExecutionPlanType((String)newValue);
				return;
			case 15:
				// Replaces the contents with the given collection; an empty collection leaves the
				// list empty but created.
				getExecutionModels().clear();
				getExecutionModels().addAll((Collection<? extends SQLObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				setExecutionPlanType(EXECUTION_PLAN_TYPE_EDEFAULT);
				return;
			case 15:
				getExecutionModels().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				return EXECUTION_PLAN_TYPE_EDEFAULT == null ? executionPlanType != null : !EXECUTION_PLAN_TYPE_EDEFAULT.equals(executionPlanType);
			case 15:
				// An empty list and a list that was never created both count as unset.
				return executionModels != null && !executionModels.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Only the plan type is appended, e.g. " (executionPlanType: null)" when unset.
		result.append(" (executionPlanType: ");
		result.append(executionPlanType);
		result.append(')');
		return result.toString();
	}

}
