package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.PurgeResult;
import com.ibm.nex.model.svc.SuccessFailureStatus;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Purge Result</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.PurgeResultImpl#getJobId <em>Job Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.PurgeResultImpl#getResult <em>Result</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.PurgeResultImpl#getMessage <em>Message</em>}</li>
 * </ul>
 * </p>
 */
public class PurgeResultImpl extends EObjectImpl implements PurgeResult {
	/**
	 * The default value of the '{@link #getJobId() <em>Job Id</em>}' attribute.
	 * @see #getJobId()
	 */
	protected static final String JOB_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getJobId() <em>Job Id</em>}' attribute.
	 * @see #getJobId()
	 */
	protected String jobId = JOB_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getResult() <em>Result</em>}' attribute.
	 * @see #getResult()
	 */
	protected static final SuccessFailureStatus RESULT_EDEFAULT = SuccessFailureStatus.SUCCESS;
	/**
	 * The cached value of the '{@link #getResult() <em>Result</em>}' attribute.
	 * @see #getResult()
	 */
	protected SuccessFailureStatus result = RESULT_EDEFAULT;
	/**
	 * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * @see #getMessage()
	 */
	protected static final String MESSAGE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * @see #getMessage()
	 */
	protected String message = MESSAGE_EDEFAULT;

	protected PurgeResultImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.PURGE_RESULT;
	}

	@Override
	public String getJobId() {
		return jobId;
	}

	@Override
	public void setJobId(String newJobId) {
		String oldJobId = jobId;
		jobId = newJobId;
		// The event carries feature ID 0, which must match the case used for jobId in eGet, eSet,
		// eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldJobId, jobId));
	}

	@Override
	public SuccessFailureStatus getResult() {
		return result;
	}

	@Override
	public void setResult(SuccessFailureStatus newResult) {
		SuccessFailureStatus oldResult = result;
		// A null argument is replaced by SUCCESS, so this attribute never holds null and eIsSet
		// can compare by identity.
		result = newResult == null ? RESULT_EDEFAULT : newResult;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldResult, result));
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMessage, message));
	}

	/**
	 * Feature IDs 0 to 2 are jobId, result and message in that order; any other ID goes to the
	 * superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getJobId();
			case 1:
				return getResult();
			case 2:
				return getMessage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setJobId((String)newValue);
				return;
			case 1:
				// A null value is accepted here because setResult turns it into SUCCESS.
				setResult((SuccessFailureStatus)newValue);
				return;
			case 2:
				setMessage((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setJobId(JOB_ID_EDEFAULT);
				return;
			case 1:
				// Unsetting result stores SUCCESS again, after which eIsSet reports it as not set.
				setResult(RESULT_EDEFAULT);
				return;
			case 2:
				setMessage(MESSAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default, jobId counts as set for any non-null value, including an
				// empty string.
				return JOB_ID_EDEFAULT == null ? jobId != null : !JOB_ID_EDEFAULT.equals(jobId);
			case 1:
				// Identity comparison works because enum literals are single instances and result
				// is never null.
				return result != RESULT_EDEFAULT;
			case 2:
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy is printed without its attributes, since its values are not resolved.
		if (eIsProxy()) return super.toString();

		// The local buffer shadows the result field, so the field is read through this.result
		// below.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (jobId: ");
		result.append(jobId);
		result.append(", result: ");
		result.append(this.result);
		result.append(", message: ");
		result.append(message);
		result.append(')');
		return result.toString();
	}
} //PurgeResultImpl
