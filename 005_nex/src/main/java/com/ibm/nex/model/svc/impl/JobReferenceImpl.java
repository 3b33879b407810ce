package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.JobReference;
import com.ibm.nex.model.svc.SvcPackage;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Job Reference</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobReferenceImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobReferenceImpl#getJobId <em>Job Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobReferenceImpl#getCreateTime <em>Create Time</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobReferenceImpl#getStartTime <em>Start Time</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.JobReferenceImpl#getEndTime <em>End Time</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class JobReferenceImpl extends EObjectImpl implements JobReference {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getJobId() <em>Job Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJobId()
	 * @generated
	 * @ordered
	 */
	protected static final String JOB_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getJobId() <em>Job Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJobId()
	 * @generated
	 * @ordered
	 */
	protected String jobId = JOB_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreateTime() <em>Create Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreateTime()
	 * @generated
	 * @ordered
	 */
	protected static final XMLGregorianCalendar CREATE_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreateTime() <em>Create Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreateTime()
	 * @generated
	 * @ordered
	 */
	protected XMLGregorianCalendar createTime = CREATE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStartTime() <em>Start Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartTime()
	 * @generated
	 * @ordered
	 */
	protected static final XMLGregorianCalendar START_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStartTime() <em>Start Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartTime()
	 * @generated
	 * @ordered
	 */
	protected XMLGregorianCalendar startTime = START_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getEndTime() <em>End Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEndTime()
	 * @generated
	 * @ordered
	 */
	protected static final XMLGregorianCalendar END_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEndTime() <em>End Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEndTime()
	 * @generated
	 * @ordered
	 */
	protected XMLGregorianCalendar endTime = END_TIME_EDEFAULT;

	protected JobReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.JOB_REFERENCE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB_REFERENCE__NAME, oldName, name));
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String newJobId) {
		String oldJobId = jobId;
		jobId = newJobId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB_REFERENCE__JOB_ID, oldJobId, jobId));
	}

	public XMLGregorianCalendar getCreateTime() {
		return createTime;
	}

	public void setCreateTime(XMLGregorianCalendar newCreateTime) {
		XMLGregorianCalendar oldCreateTime = createTime;
		createTime = newCreateTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB_REFERENCE__CREATE_TIME, oldCreateTime, createTime));
	}

	public XMLGregorianCalendar getStartTime() {
		return startTime;
	}

	public void setStartTime(XMLGregorianCalendar newStartTime) {
		XMLGregorianCalendar oldStartTime = startTime;
		startTime = newStartTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB_REFERENCE__START_TIME, oldStartTime, startTime));
	}

	public XMLGregorianCalendar getEndTime() {
		return endTime;
	}

	public void setEndTime(XMLGregorianCalendar newEndTime) {
		XMLGregorianCalendar oldEndTime = endTime;
		endTime = newEndTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SvcPackage.JOB_REFERENCE__END_TIME, oldEndTime, endTime));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SvcPackage.JOB_REFERENCE__NAME:
				return getName();
			case SvcPackage.JOB_REFERENCE__JOB_ID:
				return getJobId();
			case SvcPackage.JOB_REFERENCE__CREATE_TIME:
				return getCreateTime();
			case SvcPackage.JOB_REFERENCE__START_TIME:
				return getStartTime();
			case SvcPackage.JOB_REFERENCE__END_TIME:
				return getEndTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SvcPackage.JOB_REFERENCE__NAME:
				setName((String)newValue);
				return;
			case SvcPackage.JOB_REFERENCE__JOB_ID:
				setJobId((String)newValue);
				return;
			case SvcPackage.JOB_REFERENCE__CREATE_TIME:
				setCreateTime((XMLGregorianCalendar)newValue);
				return;
			case SvcPackage.JOB_REFERENCE__START_TIME:
				setStartTime((XMLGregorianCalendar)newValue);
				return;
			case SvcPackage.JOB_REFERENCE__END_TIME:
				setEndTime((XMLGregorianCalendar)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SvcPackage.JOB_REFERENCE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case SvcPackage.JOB_REFERENCE__JOB_ID:
				setJobId(JOB_ID_EDEFAULT);
				return;
			case SvcPackage.JOB_REFERENCE__CREATE_TIME:
				setCreateTime(CREATE_TIME_EDEFAULT);
				return;
			case SvcPackage.JOB_REFERENCE__START_TIME:
				setStartTime(START_TIME_EDEFAULT);
				return;
			case SvcPackage.JOB_REFERENCE__END_TIME:
				setEndTime(END_TIME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SvcPackage.JOB_REFERENCE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SvcPackage.JOB_REFERENCE__JOB_ID:
				return JOB_ID_EDEFAULT == null ? jobId != null : !JOB_ID_EDEFAULT.equals(jobId);
			case SvcPackage.JOB_REFERENCE__CREATE_TIME:
				return CREATE_TIME_EDEFAULT == null ? createTime != null : !CREATE_TIME_EDEFAULT.equals(createTime);
			case SvcPackage.JOB_REFERENCE__START_TIME:
				return START_TIME_EDEFAULT == null ? startTime != null : !START_TIME_EDEFAULT.equals(startTime);
			case SvcPackage.JOB_REFERENCE__END_TIME:
				return END_TIME_EDEFAULT == null ? endTime != null : !END_TIME_EDEFAULT.equals(endTime);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", jobId: ");
		result.append(jobId);
		result.append(", createTime: ");
		result.append(createTime);
		result.append(", startTime: ");
		result.append(startTime);
		result.append(", endTime: ");
		result.append(endTime);
		result.append(')');
		return result.toString();
	}

} //JobReferenceImpl
