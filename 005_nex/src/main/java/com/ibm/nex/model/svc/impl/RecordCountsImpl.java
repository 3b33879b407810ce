package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.RecordCounts;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Holds counters and start and end times for one run; every numeric default is 0, so a zero count
 * is indistinguishable from an unset one.
 */
public class RecordCountsImpl extends EObjectImpl implements RecordCounts {
	/**
	 * The default value of the '{@link #getReadCount() <em>Read Count</em>}' attribute.
	 * @see #getReadCount()
	 */
	protected static final long READ_COUNT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getReadCount() <em>Read Count</em>}' attribute.
	 * @see #getReadCount()
	 */
	protected long readCount = READ_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getWriteSuccessCount() <em>Write Success Count</em>}' attribute.
	 * @see #getWriteSuccessCount()
	 */
	protected static final long WRITE_SUCCESS_COUNT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getWriteSuccessCount() <em>Write Success Count</em>}' attribute.
	 * @see #getWriteSuccessCount()
	 */
	protected long writeSuccessCount = WRITE_SUCCESS_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getWriteErrorCount() <em>Write Error Count</em>}' attribute.
	 * @see #getWriteErrorCount()
	 */
	protected static final long WRITE_ERROR_COUNT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getWriteErrorCount() <em>Write Error Count</em>}' attribute.
	 * @see #getWriteErrorCount()
	 */
	protected long writeErrorCount = WRITE_ERROR_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getStartTime() <em>Start Time</em>}' attribute.
	 * @see #getStartTime()
	 */
	protected static final long START_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStartTime() <em>Start Time</em>}' attribute.
	 * @see #getStartTime()
	 */
	protected long startTime = START_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getEndTime() <em>End Time</em>}' attribute.
	 * @see #getEndTime()
	 */
	protected static final long END_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getEndTime() <em>End Time</em>}' attribute.
	 * @see #getEndTime()
	 */
	protected long endTime = END_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isSuccess() <em>Success</em>}' attribute.
	 * @see #isSuccess()
	 */
	protected static final boolean SUCCESS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSuccess() <em>Success</em>}' attribute.
	 * @see #isSuccess()
	 */
	protected boolean success = SUCCESS_EDEFAULT;

	protected RecordCountsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.RECORD_COUNTS;
	}

	@Override
	public long getReadCount() {
		return readCount;
	}

	@Override
	public void setReadCount(long newReadCount) {
		long oldReadCount = readCount;
		readCount = newReadCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldReadCount, readCount));
	}

	@Override
	public long getWriteSuccessCount() {
		return writeSuccessCount;
	}

	@Override
	public void setWriteSuccessCount(long newWriteSuccessCount) {
		long oldWriteSuccessCount = writeSuccessCount;
		writeSuccessCount = newWriteSuccessCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldWriteSuccessCount, writeSuccessCount));
	}

	@Override
	public long getWriteErrorCount() {
		return writeErrorCount;
	}

	@Override
	public void setWriteErrorCount(long newWriteErrorCount) {
		long oldWriteErrorCount = writeErrorCount;
		writeErrorCount = newWriteErrorCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldWriteErrorCount, writeErrorCount));
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public void setStartTime(long newStartTime) {
		long oldStartTime = startTime;
		startTime = newStartTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldStartTime, startTime));
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	@Override
	public void setEndTime(long newEndTime) {
		long oldEndTime = endTime;
		endTime = newEndTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldEndTime, endTime));
	}

	@Override
	public boolean isSuccess() {
		return success;
	}

	@Override
	public void setSuccess(boolean newSuccess) {
		boolean oldSuccess = success;
		success = newSuccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSuccess, success));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				// Primitive values are boxed because this reflective accessor returns Object.
				return new Long(getReadCount());
			case 1:
				return new Long(getWriteSuccessCount());
			case 2:
				return new Long(getWriteErrorCount());
			case 3:
				return new Long(getStartTime());
			case 4:
				return new Long(getEndTime());
			case 5:
				// The shared Boolean constants are returned, so no new object is made per call.
				return isSuccess() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The value must be a non-null Long: a null fails on unboxing and another Number
				// type fails the cast.
				setReadCount(((Long)newValue).longValue());
				return;
			case 1:
				setWriteSuccessCount(((Long)newValue).longValue());
				return;
			case 2:
				setWriteErrorCount(((Long)newValue).longValue());
				return;
			case 3:
				setStartTime(((Long)newValue).longValue());
				return;
			case 4:
				setEndTime(((Long)newValue).longValue());
				return;
			case 5:
				// A null or non-Boolean value fails here instead of falling back to the default.
				setSuccess(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setReadCount(READ_COUNT_EDEFAULT);
				return;
			case 1:
				setWriteSuccessCount(WRITE_SUCCESS_COUNT_EDEFAULT);
				return;
			case 2:
				setWriteErrorCount(WRITE_ERROR_COUNT_EDEFAULT);
				return;
			case 3:
				setStartTime(START_TIME_EDEFAULT);
				return;
			case 4:
				setEndTime(END_TIME_EDEFAULT);
				return;
			case 5:
				// Unsetting writes the default back, so afterwards eIsSet reports the feature as
				// unset.
				setSuccess(SUCCESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A count explicitly set to 0 is reported as unset, since only the value is
				// compared.
				return readCount != READ_COUNT_EDEFAULT;
			case 1:
				return writeSuccessCount != WRITE_SUCCESS_COUNT_EDEFAULT;
			case 2:
				return writeErrorCount != WRITE_ERROR_COUNT_EDEFAULT;
			case 3:
				// A start or end time of 0 likewise counts as unset.
				return startTime != START_TIME_EDEFAULT;
			case 4:
				return endTime != END_TIME_EDEFAULT;
			case 5:
				return success != SUCCESS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (readCount: ");
		result.append(readCount);
		result.append(", writeSuccessCount: ");
		result.append(writeSuccessCount);
		result.append(", writeErrorCount: ");
		result.append(writeErrorCount);
		result.append(", startTime: ");
		result.append(startTime);
		result.append(", endTime: ");
		result.append(endTime);
		result.append(", success: ");
		result.append(success);
		result.append(')');
		return result.toString();
	}

} //RecordCountsImpl
