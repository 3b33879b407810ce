/*
 * Keeps the purge results as a lazily created list of references, exposed by the typed getter and
 * by the reflective feature switch, where the list is feature 0. eGet, eSet and eUnset all go
 * through getResults, so they create the list on first use. eIsSet reads the field directly and
 * never creates it.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.PurgeResult;
import com.ibm.nex.model.svc.PurgeResults;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Purge Results</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.PurgeResultsImpl#getResults <em>Results</em>}</li>
 * </ul>
 * </p>
 */
public class PurgeResultsImpl extends EObjectImpl implements PurgeResults {
	/**
	 * The cached value of the '{@link #getResults() <em>Results</em>}' reference list.
	 * @see #getResults()
	 */
	protected EList<PurgeResult> results;

	protected PurgeResultsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.PURGE_RESULTS;
	}

	@Override
	public EList<PurgeResult> getResults() {
		if (results == null) {
			// The list resolves proxies and holds references without owning them; feature ID 0
			// ties its change notifications to this list.
			results = new EObjectResolvingEList<PurgeResult>(PurgeResult.class, this, 0);
		}
		return results;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getResults();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clearing first makes eSet replace the contents rather than append to them: a
				// list [a, b] set to [c] ends as [c].
				getResults().clear();
				getResults().addAll((Collection<? extends PurgeResult>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getResults().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A list that was never created and an emptied one both count as unset, so eUnset
				// leaves the list object in place yet makes this return false.
				return results != null && !results.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //PurgeResultsImpl
