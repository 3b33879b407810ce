package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.impl.AbstractTableMapImpl;
import com.ibm.nex.model.oim.zos.AbstractZosObject;
import com.ibm.nex.model.oim.zos.SecurityType;
import com.ibm.nex.model.oim.zos.TableAssignment;
import com.ibm.nex.model.oim.zos.TableMap;
import com.ibm.nex.model.oim.zos.TableMapSourceType;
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
 * An implementation of the model object '<em><b>Table Map</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getSecurity <em>Security</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getOwnerID <em>Owner ID</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getModifiedYear <em>Modified Year</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getModifiedMonth <em>Modified Month</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getModifiedDay <em>Modified Day</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getModifiedHour <em>Modified Hour</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getModifiedMinute <em>Modified Minute</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getModifiedSecond <em>Modified Second</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getSourceCreatorID1 <em>Source Creator ID1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getSourceCreatorID2 <em>Source Creator ID2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getDefaultColumnMapId <em>Default Column Map Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getSourceType1 <em>Source Type1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getSourceValue1 <em>Source Value1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getSourceType2 <em>Source Type2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getSourceValue2 <em>Source Value2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getValidationRule <em>Validation Rule</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.TableMapImpl#getTableMapEntries <em>Table Map Entries</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TableMapImpl extends AbstractTableMapImpl implements TableMap {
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
	 * The default value of the '{@link #getSourceCreatorID1() <em>Source Creator ID1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceCreatorID1()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_CREATOR_ID1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceCreatorID1() <em>Source Creator ID1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceCreatorID1()
	 * @generated
	 * @ordered
	 */
	protected String sourceCreatorID1 = SOURCE_CREATOR_ID1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceCreatorID2() <em>Source Creator ID2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceCreatorID2()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_CREATOR_ID2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceCreatorID2() <em>Source Creator ID2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceCreatorID2()
	 * @generated
	 * @ordered
	 */
	protected String sourceCreatorID2 = SOURCE_CREATOR_ID2_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultColumnMapId() <em>Default Column Map Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultColumnMapId()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_COLUMN_MAP_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultColumnMapId() <em>Default Column Map Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultColumnMapId()
	 * @generated
	 * @ordered
	 */
	protected String defaultColumnMapId = DEFAULT_COLUMN_MAP_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType1() <em>Source Type1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceType1()
	 * @generated
	 * @ordered
	 */
	protected static final TableMapSourceType SOURCE_TYPE1_EDEFAULT = TableMapSourceType.NULL;

	/**
	 * The cached value of the '{@link #getSourceType1() <em>Source Type1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceType1()
	 * @generated
	 * @ordered
	 */
	protected TableMapSourceType sourceType1 = SOURCE_TYPE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceValue1() <em>Source Value1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceValue1()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_VALUE1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceValue1() <em>Source Value1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceValue1()
	 * @generated
	 * @ordered
	 */
	protected String sourceValue1 = SOURCE_VALUE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType2() <em>Source Type2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceType2()
	 * @generated
	 * @ordered
	 */
	protected static final TableMapSourceType SOURCE_TYPE2_EDEFAULT = TableMapSourceType.NULL;

	/**
	 * The cached value of the '{@link #getSourceType2() <em>Source Type2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceType2()
	 * @generated
	 * @ordered
	 */
	protected TableMapSourceType sourceType2 = SOURCE_TYPE2_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceValue2() <em>Source Value2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceValue2()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_VALUE2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceValue2() <em>Source Value2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceValue2()
	 * @generated
	 * @ordered
	 */
	protected String sourceValue2 = SOURCE_VALUE2_EDEFAULT;

	/**
	 * The default value of the '{@link #getValidationRule() <em>Validation Rule</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidationRule()
	 * @generated
	 * @ordered
	 */
	protected static final MoveCompareChoice VALIDATION_RULE_EDEFAULT = MoveCompareChoice.NULL;

	/**
	 * The cached value of the '{@link #getValidationRule() <em>Validation Rule</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidationRule()
	 * @generated
	 * @ordered
	 */
	protected MoveCompareChoice validationRule = VALIDATION_RULE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTableMapEntries() <em>Table Map Entries</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableMapEntries()
	 * @generated
	 * @ordered
	 */
	protected EList<TableAssignment> tableMapEntries;

	protected TableMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.TABLE_MAP;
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

	public String getSourceCreatorID1() {
		return sourceCreatorID1;
	}

	public void setSourceCreatorID1(String newSourceCreatorID1) {
		String oldSourceCreatorID1 = sourceCreatorID1;
		sourceCreatorID1 = newSourceCreatorID1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldSourceCreatorID1, sourceCreatorID1));
	}

	public String getSourceCreatorID2() {
		return sourceCreatorID2;
	}

	public void setSourceCreatorID2(String newSourceCreatorID2) {
		String oldSourceCreatorID2 = sourceCreatorID2;
		sourceCreatorID2 = newSourceCreatorID2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSourceCreatorID2, sourceCreatorID2));
	}

	public String getDefaultColumnMapId() {
		return defaultColumnMapId;
	}

	public void setDefaultColumnMapId(String newDefaultColumnMapId) {
		String oldDefaultColumnMapId = defaultColumnMapId;
		defaultColumnMapId = newDefaultColumnMapId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldDefaultColumnMapId, defaultColumnMapId));
	}

	public TableMapSourceType getSourceType1() {
		return sourceType1;
	}

	public void setSourceType1(TableMapSourceType newSourceType1) {
		TableMapSourceType oldSourceType1 = sourceType1;
		sourceType1 = newSourceType1 == null ? SOURCE_TYPE1_EDEFAULT : newSourceType1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldSourceType1, sourceType1));
	}

	public String getSourceValue1() {
		return sourceValue1;
	}

	public void setSourceValue1(String newSourceValue1) {
		String oldSourceValue1 = sourceValue1;
		sourceValue1 = newSourceValue1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldSourceValue1, sourceValue1));
	}

	public TableMapSourceType getSourceType2() {
		return sourceType2;
	}

	public void setSourceType2(TableMapSourceType newSourceType2) {
		TableMapSourceType oldSourceType2 = sourceType2;
		sourceType2 = newSourceType2 == null ? SOURCE_TYPE2_EDEFAULT : newSourceType2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldSourceType2, sourceType2));
	}

	public String getSourceValue2() {
		return sourceValue2;
	}

	public void setSourceValue2(String newSourceValue2) {
		String oldSourceValue2 = sourceValue2;
		sourceValue2 = newSourceValue2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldSourceValue2, sourceValue2));
	}

	public MoveCompareChoice getValidationRule() {
		return validationRule;
	}

	public void setValidationRule(MoveCompareChoice newValidationRule) {
		MoveCompareChoice oldValidationRule = validationRule;
		validationRule = newValidationRule == null ? VALIDATION_RULE_EDEFAULT : newValidationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldValidationRule, validationRule));
	}

	public EList<TableAssignment> getTableMapEntries() {
		if (tableMapEntries == null) {
			tableMapEntries = new EObjectContainmentEList<TableAssignment>(TableAssignment.class, this, 25);
		}
		return tableMapEntries;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 25:
				return ((InternalEList<?>)getTableMapEntries()).basicRemove(otherEnd, msgs);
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
				return getSourceCreatorID1();
			case 18:
				return getSourceCreatorID2();
			case 19:
				return getDefaultColumnMapId();
			case 20:
				return getSourceType1();
			case 21:
				return getSourceValue1();
			case 22:
				return getSourceType2();
			case 23:
				return getSourceValue2();
			case 24:
				return getValidationRule();
			case 25:
				return getTableMapEntries();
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
				setSourceCreatorID1((String)newValue);
				return;
			case 18:
				setSourceCreatorID2((String)newValue);
				return;
			case 19:
				setDefaultColumnMapId((String)newValue);
				return;
			case 20:
				setSourceType1((TableMapSourceType)newValue);
				return;
			case 21:
				setSourceValue1((String)newValue);
				return;
			case 22:
				setSourceType2((TableMapSourceType)newValue);
				return;
			case 23:
				setSourceValue2((String)newValue);
				return;
			case 24:
				setValidationRule((MoveCompareChoice)newValue);
				return;
			case 25:
				getTableMapEntries().clear();
				getTableMapEntries().addAll((Collection<? extends TableAssignment>)newValue);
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
				setSourceCreatorID1(SOURCE_CREATOR_ID1_EDEFAULT);
				return;
			case 18:
				setSourceCreatorID2(SOURCE_CREATOR_ID2_EDEFAULT);
				return;
			case 19:
				setDefaultColumnMapId(DEFAULT_COLUMN_MAP_ID_EDEFAULT);
				return;
			case 20:
				setSourceType1(SOURCE_TYPE1_EDEFAULT);
				return;
			case 21:
				setSourceValue1(SOURCE_VALUE1_EDEFAULT);
				return;
			case 22:
				setSourceType2(SOURCE_TYPE2_EDEFAULT);
				return;
			case 23:
				setSourceValue2(SOURCE_VALUE2_EDEFAULT);
				return;
			case 24:
				setValidationRule(VALIDATION_RULE_EDEFAULT);
				return;
			case 25:
				getTableMapEntries().clear();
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
				return SOURCE_CREATOR_ID1_EDEFAULT == null ? sourceCreatorID1 != null : !SOURCE_CREATOR_ID1_EDEFAULT.equals(sourceCreatorID1);
			case 18:
				return SOURCE_CREATOR_ID2_EDEFAULT == null ? sourceCreatorID2 != null : !SOURCE_CREATOR_ID2_EDEFAULT.equals(sourceCreatorID2);
			case 19:
				return DEFAULT_COLUMN_MAP_ID_EDEFAULT == null ? defaultColumnMapId != null : !DEFAULT_COLUMN_MAP_ID_EDEFAULT.equals(defaultColumnMapId);
			case 20:
				return sourceType1 != SOURCE_TYPE1_EDEFAULT;
			case 21:
				return SOURCE_VALUE1_EDEFAULT == null ? sourceValue1 != null : !SOURCE_VALUE1_EDEFAULT.equals(sourceValue1);
			case 22:
				return sourceType2 != SOURCE_TYPE2_EDEFAULT;
			case 23:
				return SOURCE_VALUE2_EDEFAULT == null ? sourceValue2 != null : !SOURCE_VALUE2_EDEFAULT.equals(sourceValue2);
			case 24:
				return validationRule != VALIDATION_RULE_EDEFAULT;
			case 25:
				return tableMapEntries != null && !tableMapEntries.isEmpty();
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
		result.append(", sourceCreatorID1: ");
		result.append(sourceCreatorID1);
		result.append(", sourceCreatorID2: ");
		result.append(sourceCreatorID2);
		result.append(", defaultColumnMapId: ");
		result.append(defaultColumnMapId);
		result.append(", sourceType1: ");
		result.append(sourceType1);
		result.append(", sourceValue1: ");
		result.append(sourceValue1);
		result.append(", sourceType2: ");
		result.append(sourceType2);
		result.append(", sourceValue2: ");
		result.append(sourceValue2);
		result.append(", validationRule: ");
		result.append(validationRule);
		result.append(')');
		return result.toString();
	}

} //TableMapImpl
