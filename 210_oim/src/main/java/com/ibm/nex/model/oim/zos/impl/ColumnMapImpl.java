package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.AbstractColumnMapImpl;
import com.ibm.nex.model.oim.zos.AbstractZosObject;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.OnOffChoice;
import com.ibm.nex.model.oim.zos.SecurityType;
import com.ibm.nex.model.oim.zos.ZosPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Column Map</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getSecurity <em>Security</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getOwnerID <em>Owner ID</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedYear <em>Modified Year</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedMonth <em>Modified Month</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedDay <em>Modified Day</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedHour <em>Modified Hour</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedMinute <em>Modified Minute</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getModifiedSecond <em>Modified Second</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getSourceExtractFileName <em>Source Extract File Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getSourceTableName <em>Source Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getDestinationTableName <em>Destination Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getValidateWhenCreated <em>Validate When Created</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapImpl#getColumnAssignments <em>Column Assignments</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ColumnMapImpl extends AbstractColumnMapImpl implements ColumnMap {
	/**
	 * The default value of the '{@link #getSecurity() <em>Security</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSecurity()
	 * @generated
	 * @ordered
	 */
	protected static final SecurityType SECURITY_EDEFAULT = SecurityType.NULL;

	/**
	 * The cached value of the '{@link #getSecurity() <em>Security</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSecurity()
	 * @generated
	 * @ordered
	 */
	protected SecurityType security = SECURITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getOwnerID() <em>Owner ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOwnerID()
	 * @generated
	 * @ordered
	 */
	protected static final String OWNER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOwnerID() <em>Owner ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOwnerID()
	 * @generated
	 * @ordered
	 */
	protected String ownerID = OWNER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedYear() <em>Modified Year</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedYear()
	 * @generated
	 * @ordered
	 */
	protected static final int MODIFIED_YEAR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedYear() <em>Modified Year</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedYear()
	 * @generated
	 * @ordered
	 */
	protected int modifiedYear = MODIFIED_YEAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedMonth() <em>Modified Month</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedMonth()
	 * @generated
	 * @ordered
	 */
	protected static final int MODIFIED_MONTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedMonth() <em>Modified Month</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedMonth()
	 * @generated
	 * @ordered
	 */
	protected int modifiedMonth = MODIFIED_MONTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedDay() <em>Modified Day</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedDay()
	 * @generated
	 * @ordered
	 */
	protected static final int MODIFIED_DAY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedDay() <em>Modified Day</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedDay()
	 * @generated
	 * @ordered
	 */
	protected int modifiedDay = MODIFIED_DAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedHour() <em>Modified Hour</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedHour()
	 * @generated
	 * @ordered
	 */
	protected static final int MODIFIED_HOUR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedHour() <em>Modified Hour</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedHour()
	 * @generated
	 * @ordered
	 */
	protected int modifiedHour = MODIFIED_HOUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedMinute() <em>Modified Minute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedMinute()
	 * @generated
	 * @ordered
	 */
	protected static final int MODIFIED_MINUTE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedMinute() <em>Modified Minute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedMinute()
	 * @generated
	 * @ordered
	 */
	protected int modifiedMinute = MODIFIED_MINUTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedSecond() <em>Modified Second</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedSecond()
	 * @generated
	 * @ordered
	 */
	protected static final int MODIFIED_SECOND_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedSecond() <em>Modified Second</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModifiedSecond()
	 * @generated
	 * @ordered
	 */
	protected int modifiedSecond = MODIFIED_SECOND_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceExtractFileName() <em>Source Extract File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceExtractFileName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_EXTRACT_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceExtractFileName() <em>Source Extract File Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceExtractFileName()
	 * @generated
	 * @ordered
	 */
	protected String sourceExtractFileName = SOURCE_EXTRACT_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceTableName() <em>Source Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceTableName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceTableName() <em>Source Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceTableName()
	 * @generated
	 * @ordered
	 */
	protected String sourceTableName = SOURCE_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationTableName() <em>Destination Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDestinationTableName()
	 * @generated
	 * @ordered
	 */
	protected static final String DESTINATION_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationTableName() <em>Destination Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDestinationTableName()
	 * @generated
	 * @ordered
	 */
	protected String destinationTableName = DESTINATION_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getValidateWhenCreated() <em>Validate When Created</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidateWhenCreated()
	 * @generated
	 * @ordered
	 */
	protected static final OnOffChoice VALIDATE_WHEN_CREATED_EDEFAULT = OnOffChoice.NULL;

	/**
	 * The cached value of the '{@link #getValidateWhenCreated() <em>Validate When Created</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidateWhenCreated()
	 * @generated
	 * @ordered
	 */
	protected OnOffChoice validateWhenCreated = VALIDATE_WHEN_CREATED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnAssignments() <em>Column Assignments</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnAssignments()
	 * @generated
	 * @ordered
	 */
	protected EList<ColumnMapEntryAssignment> columnAssignments;

	protected ColumnMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.COLUMN_MAP;
	}

	public SecurityType getSecurity() {
		return security;
	}

	public void setSecurity(SecurityType newSecurity) {
		SecurityType oldSecurity = security;
		security = newSecurity == null ? SECURITY_EDEFAULT : newSecurity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__SECURITY, oldSecurity, security));
	}

	public String getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(String newOwnerID) {
		String oldOwnerID = ownerID;
		ownerID = newOwnerID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__OWNER_ID, oldOwnerID, ownerID));
	}

	public int getModifiedYear() {
		return modifiedYear;
	}

	public void setModifiedYear(int newModifiedYear) {
		int oldModifiedYear = modifiedYear;
		modifiedYear = newModifiedYear;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__MODIFIED_YEAR, oldModifiedYear, modifiedYear));
	}

	public int getModifiedMonth() {
		return modifiedMonth;
	}

	public void setModifiedMonth(int newModifiedMonth) {
		int oldModifiedMonth = modifiedMonth;
		modifiedMonth = newModifiedMonth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__MODIFIED_MONTH, oldModifiedMonth, modifiedMonth));
	}

	public int getModifiedDay() {
		return modifiedDay;
	}

	public void setModifiedDay(int newModifiedDay) {
		int oldModifiedDay = modifiedDay;
		modifiedDay = newModifiedDay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__MODIFIED_DAY, oldModifiedDay, modifiedDay));
	}

	public int getModifiedHour() {
		return modifiedHour;
	}

	public void setModifiedHour(int newModifiedHour) {
		int oldModifiedHour = modifiedHour;
		modifiedHour = newModifiedHour;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__MODIFIED_HOUR, oldModifiedHour, modifiedHour));
	}

	public int getModifiedMinute() {
		return modifiedMinute;
	}

	public void setModifiedMinute(int newModifiedMinute) {
		int oldModifiedMinute = modifiedMinute;
		modifiedMinute = newModifiedMinute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__MODIFIED_MINUTE, oldModifiedMinute, modifiedMinute));
	}

	public int getModifiedSecond() {
		return modifiedSecond;
	}

	public void setModifiedSecond(int newModifiedSecond) {
		int oldModifiedSecond = modifiedSecond;
		modifiedSecond = newModifiedSecond;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__MODIFIED_SECOND, oldModifiedSecond, modifiedSecond));
	}

	public String getSourceExtractFileName() {
		return sourceExtractFileName;
	}

	public void setSourceExtractFileName(String newSourceExtractFileName) {
		String oldSourceExtractFileName = sourceExtractFileName;
		sourceExtractFileName = newSourceExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME, oldSourceExtractFileName, sourceExtractFileName));
	}

	public String getSourceTableName() {
		return sourceTableName;
	}

	public void setSourceTableName(String newSourceTableName) {
		String oldSourceTableName = sourceTableName;
		sourceTableName = newSourceTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__SOURCE_TABLE_NAME, oldSourceTableName, sourceTableName));
	}

	public String getDestinationTableName() {
		return destinationTableName;
	}

	public void setDestinationTableName(String newDestinationTableName) {
		String oldDestinationTableName = destinationTableName;
		destinationTableName = newDestinationTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__DESTINATION_TABLE_NAME, oldDestinationTableName, destinationTableName));
	}

	public OnOffChoice getValidateWhenCreated() {
		return validateWhenCreated;
	}

	public void setValidateWhenCreated(OnOffChoice newValidateWhenCreated) {
		OnOffChoice oldValidateWhenCreated = validateWhenCreated;
		validateWhenCreated = newValidateWhenCreated == null ? VALIDATE_WHEN_CREATED_EDEFAULT : newValidateWhenCreated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP__VALIDATE_WHEN_CREATED, oldValidateWhenCreated, validateWhenCreated));
	}

	public EList<ColumnMapEntryAssignment> getColumnAssignments() {
		if (columnAssignments == null) {
			columnAssignments = new EObjectContainmentEList<ColumnMapEntryAssignment>(ColumnMapEntryAssignment.class, this, ZosPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS);
		}
		return columnAssignments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZosPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				return ((InternalEList<?>)getColumnAssignments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZosPackage.COLUMN_MAP__SECURITY:
				return getSecurity();
			case ZosPackage.COLUMN_MAP__OWNER_ID:
				return getOwnerID();
			case ZosPackage.COLUMN_MAP__MODIFIED_YEAR:
				return getModifiedYear();
			case ZosPackage.COLUMN_MAP__MODIFIED_MONTH:
				return getModifiedMonth();
			case ZosPackage.COLUMN_MAP__MODIFIED_DAY:
				return getModifiedDay();
			case ZosPackage.COLUMN_MAP__MODIFIED_HOUR:
				return getModifiedHour();
			case ZosPackage.COLUMN_MAP__MODIFIED_MINUTE:
				return getModifiedMinute();
			case ZosPackage.COLUMN_MAP__MODIFIED_SECOND:
				return getModifiedSecond();
			case ZosPackage.COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME:
				return getSourceExtractFileName();
			case ZosPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				return getSourceTableName();
			case ZosPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				return getDestinationTableName();
			case ZosPackage.COLUMN_MAP__VALIDATE_WHEN_CREATED:
				return getValidateWhenCreated();
			case ZosPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZosPackage.COLUMN_MAP__SECURITY:
				setSecurity((SecurityType)newValue);
				return;
			case ZosPackage.COLUMN_MAP__OWNER_ID:
				setOwnerID((String)newValue);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_YEAR:
				setModifiedYear((Integer)newValue);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_MONTH:
				setModifiedMonth((Integer)newValue);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_DAY:
				setModifiedDay((Integer)newValue);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_HOUR:
				setModifiedHour((Integer)newValue);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_MINUTE:
				setModifiedMinute((Integer)newValue);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_SECOND:
				setModifiedSecond((Integer)newValue);
				return;
			case ZosPackage.COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME:
				setSourceExtractFileName((String)newValue);
				return;
			case ZosPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				setSourceTableName((String)newValue);
				return;
			case ZosPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				setDestinationTableName((String)newValue);
				return;
			case ZosPackage.COLUMN_MAP__VALIDATE_WHEN_CREATED:
				setValidateWhenCreated((OnOffChoice)newValue);
				return;
			case ZosPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				getColumnAssignments().clear();
				getColumnAssignments().addAll((Collection<? extends ColumnMapEntryAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZosPackage.COLUMN_MAP__SECURITY:
				setSecurity(SECURITY_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__OWNER_ID:
				setOwnerID(OWNER_ID_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_YEAR:
				setModifiedYear(MODIFIED_YEAR_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_MONTH:
				setModifiedMonth(MODIFIED_MONTH_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_DAY:
				setModifiedDay(MODIFIED_DAY_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_HOUR:
				setModifiedHour(MODIFIED_HOUR_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_MINUTE:
				setModifiedMinute(MODIFIED_MINUTE_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__MODIFIED_SECOND:
				setModifiedSecond(MODIFIED_SECOND_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME:
				setSourceExtractFileName(SOURCE_EXTRACT_FILE_NAME_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				setSourceTableName(SOURCE_TABLE_NAME_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				setDestinationTableName(DESTINATION_TABLE_NAME_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__VALIDATE_WHEN_CREATED:
				setValidateWhenCreated(VALIDATE_WHEN_CREATED_EDEFAULT);
				return;
			case ZosPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				getColumnAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZosPackage.COLUMN_MAP__SECURITY:
				return security != SECURITY_EDEFAULT;
			case ZosPackage.COLUMN_MAP__OWNER_ID:
				return OWNER_ID_EDEFAULT == null ? ownerID != null : !OWNER_ID_EDEFAULT.equals(ownerID);
			case ZosPackage.COLUMN_MAP__MODIFIED_YEAR:
				return modifiedYear != MODIFIED_YEAR_EDEFAULT;
			case ZosPackage.COLUMN_MAP__MODIFIED_MONTH:
				return modifiedMonth != MODIFIED_MONTH_EDEFAULT;
			case ZosPackage.COLUMN_MAP__MODIFIED_DAY:
				return modifiedDay != MODIFIED_DAY_EDEFAULT;
			case ZosPackage.COLUMN_MAP__MODIFIED_HOUR:
				return modifiedHour != MODIFIED_HOUR_EDEFAULT;
			case ZosPackage.COLUMN_MAP__MODIFIED_MINUTE:
				return modifiedMinute != MODIFIED_MINUTE_EDEFAULT;
			case ZosPackage.COLUMN_MAP__MODIFIED_SECOND:
				return modifiedSecond != MODIFIED_SECOND_EDEFAULT;
			case ZosPackage.COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME:
				return SOURCE_EXTRACT_FILE_NAME_EDEFAULT == null ? sourceExtractFileName != null : !SOURCE_EXTRACT_FILE_NAME_EDEFAULT.equals(sourceExtractFileName);
			case ZosPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				return SOURCE_TABLE_NAME_EDEFAULT == null ? sourceTableName != null : !SOURCE_TABLE_NAME_EDEFAULT.equals(sourceTableName);
			case ZosPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				return DESTINATION_TABLE_NAME_EDEFAULT == null ? destinationTableName != null : !DESTINATION_TABLE_NAME_EDEFAULT.equals(destinationTableName);
			case ZosPackage.COLUMN_MAP__VALIDATE_WHEN_CREATED:
				return validateWhenCreated != VALIDATE_WHEN_CREATED_EDEFAULT;
			case ZosPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				return columnAssignments != null && !columnAssignments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == AbstractZosObject.class) {
			switch (derivedFeatureID) {
				case ZosPackage.COLUMN_MAP__SECURITY: return ZosPackage.ABSTRACT_ZOS_OBJECT__SECURITY;
				case ZosPackage.COLUMN_MAP__OWNER_ID: return ZosPackage.ABSTRACT_ZOS_OBJECT__OWNER_ID;
				case ZosPackage.COLUMN_MAP__MODIFIED_YEAR: return ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_YEAR;
				case ZosPackage.COLUMN_MAP__MODIFIED_MONTH: return ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MONTH;
				case ZosPackage.COLUMN_MAP__MODIFIED_DAY: return ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_DAY;
				case ZosPackage.COLUMN_MAP__MODIFIED_HOUR: return ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_HOUR;
				case ZosPackage.COLUMN_MAP__MODIFIED_MINUTE: return ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MINUTE;
				case ZosPackage.COLUMN_MAP__MODIFIED_SECOND: return ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_SECOND;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == AbstractZosObject.class) {
			switch (baseFeatureID) {
				case ZosPackage.ABSTRACT_ZOS_OBJECT__SECURITY: return ZosPackage.COLUMN_MAP__SECURITY;
				case ZosPackage.ABSTRACT_ZOS_OBJECT__OWNER_ID: return ZosPackage.COLUMN_MAP__OWNER_ID;
				case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_YEAR: return ZosPackage.COLUMN_MAP__MODIFIED_YEAR;
				case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MONTH: return ZosPackage.COLUMN_MAP__MODIFIED_MONTH;
				case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_DAY: return ZosPackage.COLUMN_MAP__MODIFIED_DAY;
				case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_HOUR: return ZosPackage.COLUMN_MAP__MODIFIED_HOUR;
				case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MINUTE: return ZosPackage.COLUMN_MAP__MODIFIED_MINUTE;
				case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_SECOND: return ZosPackage.COLUMN_MAP__MODIFIED_SECOND;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (security: ");
		result.append(security);
		result.append(", ownerID: ");
		result.append(ownerID);
		result.append(", modifiedYear: ");
		result.append(modifiedYear);
		result.append(", modifiedMonth: ");
		result.append(modifiedMonth);
		result.append(", modifiedDay: ");
		result.append(modifiedDay);
		result.append(", modifiedHour: ");
		result.append(modifiedHour);
		result.append(", modifiedMinute: ");
		result.append(modifiedMinute);
		result.append(", modifiedSecond: ");
		result.append(modifiedSecond);
		result.append(", sourceExtractFileName: ");
		result.append(sourceExtractFileName);
		result.append(", sourceTableName: ");
		result.append(sourceTableName);
		result.append(", destinationTableName: ");
		result.append(destinationTableName);
		result.append(", validateWhenCreated: ");
		result.append(validateWhenCreated);
		result.append(')');
		return result.toString();
	}

} // ColumnMapImpl
