package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.JobReference;
import com.ibm.nex.model.svc.JobResponse;
import com.ibm.nex.model.svc.JobStatus;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Job Response</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobResponseImpl#getJob <em>Job</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobResponseImpl#getStatus <em>Status</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class JobResponseImpl extends EObjectImpl implements JobResponse {
	/**
	 * The cached value of the '{@link #getJob() <em>Job</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJob()
	 * @generated
	 * @ordered
	 */
	protected JobReference job;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected JobStatus status;

	protected JobResponseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.JOB_RESPONSE;
	}

	public JobReference getJob() {
		if (job != null && job.eIsProxy()) {
			InternalEObject oldJob = (InternalEObject)job;
			job = (JobReference)eResolveProxy(oldJob);
			if (job != oldJob) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SvcPackage.JOB_RESPONSE__JOB, oldJob, job));
			}
		}
		return job;
	}

	public JobReference basicGetJob() {
		return job;
	}

	public void setJob(JobReference newJob) {
		JobReference oldJob = job;
		job = newJob;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB_RESPONSE__JOB, oldJob, job));
	}

	public JobStatus getStatus() {
		if (status != null && status.eIsProxy()) {
			InternalEObject oldStatus = (InternalEObject)status;
			status = (JobStatus)eResolveProxy(oldStatus);
			if (status != oldStatus) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, SvcPackage.JOB_RESPONSE__STATUS, oldStatus, status));
			}
		}
		return status;
	}

	public JobStatus basicGetStatus() {
		return status;
	}

	public void setStatus(JobStatus newStatus) {
		JobStatus oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB_RESPONSE__STATUS, oldStatus, status));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SvcPackage.JOB_RESPONSE__JOB:
				if (resolve) return getJob();
				return basicGetJob();
			case SvcPackage.JOB_RESPONSE__STATUS:
				if (resolve) return getStatus();
				return basicGetStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SvcPackage.JOB_RESPONSE__JOB:
				setJob((JobReference)newValue);
				return;
			case SvcPackage.JOB_RESPONSE__STATUS:
				setStatus((JobStatus)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SvcPackage.JOB_RESPONSE__JOB:
				setJob((JobReference)null);
				return;
			case SvcPackage.JOB_RESPONSE__STATUS:
				setStatus((JobStatus)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SvcPackage.JOB_RESPONSE__JOB:
				return job != null;
			case SvcPackage.JOB_RESPONSE__STATUS:
				return status != null;
		}
		return super.eIsSet(featureID);
	}

} //JobResponseImpl
