/*
 * Adds to an access plan a list of policy bindings it owns, at feature ID 9. Reflective access for
 * that ID goes to the list, and every other ID passes to AccessPlanImpl, which handles the holder
 * link at ID 8.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The implementation of the model object DataAccessPlan: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class DataAccessPlanImpl extends AccessPlanImpl implements DataAccessPlan {

	protected EList<PolicyBinding> sourcePolicyBindings;

	protected DataAccessPlanImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.DATA_ACCESS_PLAN;
	}

	public EList<PolicyBinding> getSourcePolicyBindings() {
		if (sourcePolicyBindings == null) {
			// Created on first access, so a plan that is never asked carries no list; as a
			// containment list, adding a binding makes this plan its container and removes it from
			// any former container.
			sourcePolicyBindings = new EObjectContainmentEList<PolicyBinding>(PolicyBinding.class, this, 9);
		}
		return sourcePolicyBindings;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				// Called when a contained binding moves elsewhere; basicRemove drops it from the
				// list without a second round of inverse calls.
				return ((InternalEList<?>)getSourcePolicyBindings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getSourcePolicyBindings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				// Replaces the whole list, clearing it and then adding every element of newValue,
				// which must be a Collection of PolicyBinding or the cast fails.
				getSourcePolicyBindings().clear();
				getSourcePolicyBindings().addAll((Collection<? extends PolicyBinding>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				getSourcePolicyBindings().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Reads the field directly so that checking never creates the list; a list that
				// exists but is empty also counts as unset.
				return sourcePolicyBindings != null && !sourcePolicyBindings.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
