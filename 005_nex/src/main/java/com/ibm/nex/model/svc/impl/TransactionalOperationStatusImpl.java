package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.TransactionalOperationStatus;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Transactional Operation Status</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.TransactionalOperationStatusImpl#getRecordsRead <em>Records Read</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.TransactionalOperationStatusImpl#getRecordsCommitted <em>Records Committed</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.TransactionalOperationStatusImpl#getDataStoreErrors <em>Data Store Errors</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TransactionalOperationStatusImpl extends ServiceOperationStatusImpl implements TransactionalOperationStatus {
	/**
	 * The default value of the '{@link #getRecordsRead() <em>Records Read</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecordsRead()
	 * @generated
	 * @ordered
	 */
	protected static final long RECORDS_READ_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRecordsRead() <em>Records Read</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecordsRead()
	 * @generated
	 * @ordered
	 */
	protected long recordsRead = RECORDS_READ_EDEFAULT;

	/**
	 * The default value of the '{@link #getRecordsCommitted() <em>Records Committed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecordsCommitted()
	 * @generated
	 * @ordered
	 */
	protected static final long RECORDS_COMMITTED_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRecordsCommitted() <em>Records Committed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRecordsCommitted()
	 * @generated
	 * @ordered
	 */
	protected long recordsCommitted = RECORDS_COMMITTED_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataStoreErrors() <em>Data Store Errors</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataStoreErrors()
	 * @generated
	 * @ordered
	 */
	protected static final long DATA_STORE_ERRORS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDataStoreErrors() <em>Data Store Errors</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataStoreErrors()
	 * @generated
	 * @ordered
	 */
	protected long dataStoreErrors = DATA_STORE_ERRORS_EDEFAULT;

	protected TransactionalOperationStatusImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.TRANSACTIONAL_OPERATION_STATUS;
	}

	public long getRecordsRead() {
		return recordsRead;
	}

	public void setRecordsRead(long newRecordsRead) {
		long oldRecordsRead = recordsRead;
		recordsRead = newRecordsRead;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRecordsRead, recordsRead));
	}

	public long getRecordsCommitted() {
		return recordsCommitted;
	}

	public void setRecordsCommitted(long newRecordsCommitted) {
		long oldRecordsCommitted = recordsCommitted;
		recordsCommitted = newRecordsCommitted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldRecordsCommitted, recordsCommitted));
	}

	public long getDataStoreErrors() {
		return dataStoreErrors;
	}

	public void setDataStoreErrors(long newDataStoreErrors) {
		long oldDataStoreErrors = dataStoreErrors;
		dataStoreErrors = newDataStoreErrors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDataStoreErrors, dataStoreErrors));
	}

	// Feature IDs: 5 = records read, 6 = records committed, 7 = data store errors
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return new Long(getRecordsRead());
			case 6:
				return new Long(getRecordsCommitted());
			case 7:
				return new Long(getDataStoreErrors());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setRecordsRead(((Long)newValue).longValue());
				return;
			case 6:
				setRecordsCommitted(((Long)newValue).longValue());
				return;
			case 7:
				setDataStoreErrors(((Long)newValue).longValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setRecordsRead(RECORDS_READ_EDEFAULT);
				return;
			case 6:
				setRecordsCommitted(RECORDS_COMMITTED_EDEFAULT);
				return;
			case 7:
				setDataStoreErrors(DATA_STORE_ERRORS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return recordsRead != RECORDS_READ_EDEFAULT;
			case 6:
				return recordsCommitted != RECORDS_COMMITTED_EDEFAULT;
			case 7:
				return dataStoreErrors != DATA_STORE_ERRORS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (recordsRead: ");
		result.append(recordsRead);
		result.append(", recordsCommitted: ");
		result.append(recordsCommitted);
		result.append(", dataStoreErrors: ");
		result.append(dataStoreErrors);
		result.append(')');
		return result.toString();
	}

} //TransactionalOperationStatusImpl
