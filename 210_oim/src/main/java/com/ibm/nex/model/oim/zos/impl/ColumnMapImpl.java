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
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSecurity, security));
	}

	public String getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(String newOwnerID) {
		String oldOwnerID = ownerID;
		ownerID = newOwnerID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldOwnerID, ownerID));
	}

	public int getModifiedYear() {
		return modifiedYear;
	}

	public void setModifiedYear(int newModifiedYear) {
		int oldModifiedYear = modifiedYear;
		modifiedYear = newModifiedYear;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldModifiedYear, modifiedYear));
	}

	public int getModifiedMonth() {
		return modifiedMonth;
	}

	public void setModifiedMonth(int newModifiedMonth) {
		int oldModifiedMonth = modifiedMonth;
		modifiedMonth = newModifiedMonth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldModifiedMonth, modifiedMonth));
	}

	public int getModifiedDay() {
		return modifiedDay;
	}

	public void setModifiedDay(int newModifiedDay) {
		int oldModifiedDay = modifiedDay;
		modifiedDay = newModifiedDay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldModifiedDay, modifiedDay));
	}

	public int getModifiedHour() {
		return modifiedHour;
	}

	public void setModifiedHour(int newModifiedHour) {
		int oldModifiedHour = modifiedHour;
		modifiedHour = newModifiedHour;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldModifiedHour, modifiedHour));
	}

	public int getModifiedMinute() {
		return modifiedMinute;
	}

	public void setModifiedMinute(int newModifiedMinute) {
		int oldModifiedMinute = modifiedMinute;
		modifiedMinute = newModifiedMinute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldModifiedMinute, modifiedMinute));
	}

	public int getModifiedSecond() {
		return modifiedSecond;
	}

	public void setModifiedSecond(int newModifiedSecond) {
		int oldModifiedSecond = modifiedSecond;
		modifiedSecond = newModifiedSecond;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldModifiedSecond, modifiedSecond));
	}

	public String getSourceExtractFileName() {
		return sourceExtractFileName;
	}

	public void setSourceExtractFileName(String newSourceExtractFileName) {
		String oldSourceExtractFileName = sourceExtractFileName;
		sourceExtractFileName = newSourceExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldSourceExtractFileName, sourceExtractFileName));
	}

	public String getSourceTableName() {
		return sourceTableName;
	}

	public void setSourceTableName(String newSourceTableName) {
		String oldSourceTableName = sourceTableName;
		sourceTableName = newSourceTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSourceTableName, sourceTableName));
	}

	public String getDestinationTableName() {
		return destinationTableName;
	}

	public void setDestinationTableName(String newDestinationTableName) {
		String oldDestinationTableName = destinationTableName;
		destinationTableName = newDestinationTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldDestinationTableName, destinationTableName));
	}

	public OnOffChoice getValidateWhenCreated() {
		return validateWhenCreated;
	}

	public void setValidateWhenCreated(OnOffChoice newValidateWhenCreated) {
		OnOffChoice oldValidateWhenCreated = validateWhenCreated;
		validateWhenCreated = newValidateWhenCreated == null ? VALIDATE_WHEN_CREATED_EDEFAULT : newValidateWhenCreated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldValidateWhenCreated, validateWhenCreated));
	}

	public EList<ColumnMapEntryAssignment> getColumnAssignments() {
		if (columnAssignments == null) {
			columnAssignments = new EObjectContainmentEList<ColumnMapEntryAssignment>(ColumnMapEntryAssignment.class, this, 21);
		}
		return columnAssignments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 21:
				return ((InternalEList<?>)getColumnAssignments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getSecurity();
			case 10:
				return getOwnerID();
			case 11:
				return getModifiedYear();
			case 12:
				return getModifiedMonth();
			case 13:
				return getModifiedDay();
			case 14:
				return getModifiedHour();
			case 15:
				return getModifiedMinute();
			case 16:
				return getModifiedSecond();
			case 17:
				return getSourceExtractFileName();
			case 18:
				return getSourceTableName();
			case 19:
				return getDestinationTableName();
			case 20:
				return getValidateWhenCreated();
			case 21:
				return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setSecurity((SecurityType)newValue);
				return;
			case 10:
				setOwnerID((String)newValue);
				return;
			case 11:
				setModifiedYear((Integer)newValue);
				return;
			case 12:
				setModifiedMonth((Integer)newValue);
				return;
			case 13:
				setModifiedDay((Integer)newValue);
				return;
			case 14:
				setModifiedHour((Integer)newValue);
				return;
			case 15:
				setModifiedMinute((Integer)newValue);
				return;
			case 16:
				setModifiedSecond((Integer)newValue);
				return;
			case 17:
				setSourceExtractFileName((String)newValue);
				return;
			case 18:
				setSourceTableName((String)newValue);
				return;
			case 19:
				setDestinationTableName((String)newValue);
				return;
			case 20:
				setValidateWhenCreated((OnOffChoice)newValue);
				return;
			case 21:
				getColumnAssignments().clear();
				getColumnAssignments().addAll((Collection<? extends ColumnMapEntryAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setSecurity(SECURITY_EDEFAULT);
				return;
			case 10:
				setOwnerID(OWNER_ID_EDEFAULT);
				return;
			case 11:
				setModifiedYear(MODIFIED_YEAR_EDEFAULT);
				return;
			case 12:
				setModifiedMonth(MODIFIED_MONTH_EDEFAULT);
				return;
			case 13:
				setModifiedDay(MODIFIED_DAY_EDEFAULT);
				return;
			case 14:
				setModifiedHour(MODIFIED_HOUR_EDEFAULT);
				return;
			case 15:
				setModifiedMinute(MODIFIED_MINUTE_EDEFAULT);
				return;
			case 16:
				setModifiedSecond(MODIFIED_SECOND_EDEFAULT);
				return;
			case 17:
				setSourceExtractFileName(SOURCE_EXTRACT_FILE_NAME_EDEFAULT);
				return;
			case 18:
				setSourceTableName(SOURCE_TABLE_NAME_EDEFAULT);
				return;
			case 19:
				setDestinationTableName(DESTINATION_TABLE_NAME_EDEFAULT);
				return;
			case 20:
				setValidateWhenCreated(VALIDATE_WHEN_CREATED_EDEFAULT);
				return;
			case 21:
				getColumnAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return security != SECURITY_EDEFAULT;
			case 10:
				return OWNER_ID_EDEFAULT == null ? ownerID != null : !OWNER_ID_EDEFAULT.equals(ownerID);
			case 11:
				return modifiedYear != MODIFIED_YEAR_EDEFAULT;
			case 12:
				return modifiedMonth != MODIFIED_MONTH_EDEFAULT;
			case 13:
				return modifiedDay != MODIFIED_DAY_EDEFAULT;
			case 14:
				return modifiedHour != MODIFIED_HOUR_EDEFAULT;
			case 15:
				return modifiedMinute != MODIFIED_MINUTE_EDEFAULT;
			case 16:
				return modifiedSecond != MODIFIED_SECOND_EDEFAULT;
			case 17:
				return SOURCE_EXTRACT_FILE_NAME_EDEFAULT == null ? sourceExtractFileName != null : !SOURCE_EXTRACT_FILE_NAME_EDEFAULT.equals(sourceExtractFileName);
			case 18:
				return SOURCE_TABLE_NAME_EDEFAULT == null ? sourceTableName != null : !SOURCE_TABLE_NAME_EDEFAULT.equals(sourceTableName);
			case 19:
				return DESTINATION_TABLE_NAME_EDEFAULT == null ? destinationTableName != null : !DESTINATION_TABLE_NAME_EDEFAULT.equals(destinationTableName);
			case 20:
				return validateWhenCreated != VALIDATE_WHEN_CREATED_EDEFAULT;
			case 21:
				return columnAssignments != null && !columnAssignments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == AbstractZosObject.class) {
			switch (derivedFeatureID) {
				case 9: return 0;
				case 10: return 1;
				case 11: return 2;
				case 12: return 3;
				case 13: return 4;
				case 14: return 5;
				case 15: return 6;
				case 16: return 7;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == AbstractZosObject.class) {
			switch (baseFeatureID) {
				case 0: return 9;
				case 1: return 10;
				case 2: return 11;
				case 3: return 12;
				case 4: return 13;
				case 5: return 14;
				case 6: return 15;
				case 7: return 16;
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
