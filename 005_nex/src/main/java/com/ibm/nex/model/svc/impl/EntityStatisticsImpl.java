/*
 * Adds one feature to the statistics fields of BaseStatisticsImpl: a list of references to
 * PolicyStatistics objects under feature ID 3. The reflective eGet, eSet, eUnset and eIsSet handle
 * that ID and pass every other ID to the superclass.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.EntityStatistics;
import com.ibm.nex.model.svc.PolicyStatistics;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * The implementation of the model object EntityStatistics: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class EntityStatisticsImpl extends BaseStatisticsImpl implements EntityStatistics {

	protected EList<PolicyStatistics> policyStatistics;

	protected EntityStatisticsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.ENTITY_STATISTICS;
	}

	public EList<PolicyStatistics> getPolicyStatistics() {
		if (policyStatistics == null) {
			// Created on first use. The list only refers to its entries, which this object does
			// not own, and it resolves proxies when entries are read.
			policyStatistics = new EObjectResolvingEList<PolicyStatistics>(PolicyStatistics.class, this, 3);
		}
		return policyStatistics;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getPolicyStatistics();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				// Replaces the whole list with the given collection rather than merging it in.
				getPolicyStatistics().clear();
				getPolicyStatistics().addAll((Collection<? extends PolicyStatistics>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				getPolicyStatistics().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// Checks the field directly so that an unread list is not created; an empty list
				// counts as unset.
				return policyStatistics != null && !policyStatistics.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
