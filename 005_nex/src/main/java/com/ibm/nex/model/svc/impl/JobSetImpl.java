/*
 * Keeps a list of Job references as feature 0, directly on EObjectImpl with no superclass
 * features. The list is created on first access, and the reflective methods all go through that
 * accessor, except eIsSet.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.Job;
import com.ibm.nex.model.svc.JobSet;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * The implementation of the model object JobSet: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class JobSetImpl extends EObjectImpl implements JobSet {

	protected EList<Job> jobs;

	protected JobSetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.JOB_SET;
	}

	public EList<Job> getJobs() {
		if (jobs == null) {
			// An EObjectResolvingEList holds cross-references, not contained children. Adding a
			// Job does not change that Job's container, and proxies are resolved when read.
			// Passing this and ID 0 makes list changes notify as feature 0.
			jobs = new EObjectResolvingEList<Job>(Job.class, this, 0);
		}
		return jobs;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getJobs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the whole contents: clear first, then add everything in newValue.
				// newValue must be a Collection of Job, or the cast fails.
				getJobs().clear();
				getJobs().addAll((Collection<? extends Job>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getJobs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Reads the field rather than calling getJobs(), so a query does not create an
				// empty list. A null list and an empty list both count as not set.
				return jobs != null && !jobs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

}
