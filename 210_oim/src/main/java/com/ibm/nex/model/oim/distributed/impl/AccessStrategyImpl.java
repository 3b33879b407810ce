package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.oim.distributed.AccessStrategyType;
import com.ibm.nex.model.oim.distributed.AlwaysNeverDefaultChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Access Strategy</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessStrategyImpl#getTableName <em>Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessStrategyImpl#getAccessStrategyType <em>Access Strategy Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessStrategyImpl#getKeyLookupLimit <em>Key Lookup Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessStrategyImpl#getCompareRowContents <em>Compare Row Contents</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessStrategyImpl#getIncludeLOBsInCompare <em>Include LO Bs In Compare</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AccessStrategyImpl extends OIMObjectImpl implements AccessStrategy {
	/**
	 * The default value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableName()
	 * @generated
	 * @ordered
	 */
	protected static final String TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableName()
	 * @generated
	 * @ordered
	 */
	protected String tableName = TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccessStrategyType() <em>Access Strategy Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessStrategyType()
	 * @generated
	 * @ordered
	 */
	protected static final AccessStrategyType ACCESS_STRATEGY_TYPE_EDEFAULT = AccessStrategyType.NULL;

	/**
	 * The cached value of the '{@link #getAccessStrategyType() <em>Access Strategy Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessStrategyType()
	 * @generated
	 * @ordered
	 */
	protected AccessStrategyType accessStrategyType = ACCESS_STRATEGY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeyLookupLimit() <em>Key Lookup Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyLookupLimit()
	 * @generated
	 * @ordered
	 */
	protected static final int KEY_LOOKUP_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getKeyLookupLimit() <em>Key Lookup Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeyLookupLimit()
	 * @generated
	 * @ordered
	 */
	protected int keyLookupLimit = KEY_LOOKUP_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompareRowContents() <em>Compare Row Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompareRowContents()
	 * @generated
	 * @ordered
	 */
	protected static final AlwaysNeverDefaultChoice COMPARE_ROW_CONTENTS_EDEFAULT = AlwaysNeverDefaultChoice.NULL;

	/**
	 * The cached value of the '{@link #getCompareRowContents() <em>Compare Row Contents</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompareRowContents()
	 * @generated
	 * @ordered
	 */
	protected AlwaysNeverDefaultChoice compareRowContents = COMPARE_ROW_CONTENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeLOBsInCompare() <em>Include LO Bs In Compare</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeLOBsInCompare()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_LO_BS_IN_COMPARE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeLOBsInCompare() <em>Include LO Bs In Compare</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeLOBsInCompare()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeLOBsInCompare = INCLUDE_LO_BS_IN_COMPARE_EDEFAULT;

	protected AccessStrategyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getAccessStrategy();
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String newTableName) {
		String oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_STRATEGY__TABLE_NAME, oldTableName, tableName));
	}

	public AccessStrategyType getAccessStrategyType() {
		return accessStrategyType;
	}

	public void setAccessStrategyType(AccessStrategyType newAccessStrategyType) {
		AccessStrategyType oldAccessStrategyType = accessStrategyType;
		accessStrategyType = newAccessStrategyType == null ? ACCESS_STRATEGY_TYPE_EDEFAULT : newAccessStrategyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE, oldAccessStrategyType, accessStrategyType));
	}

	public int getKeyLookupLimit() {
		return keyLookupLimit;
	}

	public void setKeyLookupLimit(int newKeyLookupLimit) {
		int oldKeyLookupLimit = keyLookupLimit;
		keyLookupLimit = newKeyLookupLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_STRATEGY__KEY_LOOKUP_LIMIT, oldKeyLookupLimit, keyLookupLimit));
	}

	public AlwaysNeverDefaultChoice getCompareRowContents() {
		return compareRowContents;
	}

	public void setCompareRowContents(AlwaysNeverDefaultChoice newCompareRowContents) {
		AlwaysNeverDefaultChoice oldCompareRowContents = compareRowContents;
		compareRowContents = newCompareRowContents == null ? COMPARE_ROW_CONTENTS_EDEFAULT : newCompareRowContents;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_STRATEGY__COMPARE_ROW_CONTENTS, oldCompareRowContents, compareRowContents));
	}

	public YesNoChoice getIncludeLOBsInCompare() {
		return includeLOBsInCompare;
	}

	public void setIncludeLOBsInCompare(YesNoChoice newIncludeLOBsInCompare) {
		YesNoChoice oldIncludeLOBsInCompare = includeLOBsInCompare;
		includeLOBsInCompare = newIncludeLOBsInCompare == null ? INCLUDE_LO_BS_IN_COMPARE_EDEFAULT : newIncludeLOBsInCompare;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_STRATEGY__INCLUDE_LO_BS_IN_COMPARE, oldIncludeLOBsInCompare, includeLOBsInCompare));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.ACCESS_STRATEGY__TABLE_NAME:
				return getTableName();
			case DistributedPackage.ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE:
				return getAccessStrategyType();
			case DistributedPackage.ACCESS_STRATEGY__KEY_LOOKUP_LIMIT:
				return getKeyLookupLimit();
			case DistributedPackage.ACCESS_STRATEGY__COMPARE_ROW_CONTENTS:
				return getCompareRowContents();
			case DistributedPackage.ACCESS_STRATEGY__INCLUDE_LO_BS_IN_COMPARE:
				return getIncludeLOBsInCompare();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.ACCESS_STRATEGY__TABLE_NAME:
				setTableName((String)newValue);
				return;
			case DistributedPackage.ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE:
				setAccessStrategyType((AccessStrategyType)newValue);
				return;
			case DistributedPackage.ACCESS_STRATEGY__KEY_LOOKUP_LIMIT:
				setKeyLookupLimit((Integer)newValue);
				return;
			case DistributedPackage.ACCESS_STRATEGY__COMPARE_ROW_CONTENTS:
				setCompareRowContents((AlwaysNeverDefaultChoice)newValue);
				return;
			case DistributedPackage.ACCESS_STRATEGY__INCLUDE_LO_BS_IN_COMPARE:
				setIncludeLOBsInCompare((YesNoChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.ACCESS_STRATEGY__TABLE_NAME:
				setTableName(TABLE_NAME_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE:
				setAccessStrategyType(ACCESS_STRATEGY_TYPE_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_STRATEGY__KEY_LOOKUP_LIMIT:
				setKeyLookupLimit(KEY_LOOKUP_LIMIT_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_STRATEGY__COMPARE_ROW_CONTENTS:
				setCompareRowContents(COMPARE_ROW_CONTENTS_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_STRATEGY__INCLUDE_LO_BS_IN_COMPARE:
				setIncludeLOBsInCompare(INCLUDE_LO_BS_IN_COMPARE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.ACCESS_STRATEGY__TABLE_NAME:
				return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
			case DistributedPackage.ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE:
				return accessStrategyType != ACCESS_STRATEGY_TYPE_EDEFAULT;
			case DistributedPackage.ACCESS_STRATEGY__KEY_LOOKUP_LIMIT:
				return keyLookupLimit != KEY_LOOKUP_LIMIT_EDEFAULT;
			case DistributedPackage.ACCESS_STRATEGY__COMPARE_ROW_CONTENTS:
				return compareRowContents != COMPARE_ROW_CONTENTS_EDEFAULT;
			case DistributedPackage.ACCESS_STRATEGY__INCLUDE_LO_BS_IN_COMPARE:
				return includeLOBsInCompare != INCLUDE_LO_BS_IN_COMPARE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tableName: ");
		result.append(tableName);
		result.append(", accessStrategyType: ");
		result.append(accessStrategyType);
		result.append(", keyLookupLimit: ");
		result.append(keyLookupLimit);
		result.append(", compareRowContents: ");
		result.append(compareRowContents);
		result.append(", includeLOBsInCompare: ");
		result.append(includeLOBsInCompare);
		result.append(')');
		return result.toString();
	}

} //AccessStrategyImpl
