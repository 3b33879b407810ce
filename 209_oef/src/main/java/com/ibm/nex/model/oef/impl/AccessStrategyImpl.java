package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AccessStrategy;
import com.ibm.nex.model.oef.AccessStrategyType;
import com.ibm.nex.model.oef.OEFPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Access Strategy</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessStrategyImpl#getTableName <em>Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessStrategyImpl#getAccessStrategyType <em>Access Strategy Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AccessStrategyImpl#getKeyLookupLimit <em>Key Lookup Limit</em>}</li>
 * </ul>
 * </p>
 */
public class AccessStrategyImpl extends EObjectImpl implements AccessStrategy {
	/**
	 * The default value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
	 * @see #getTableName()
	 */
	protected static final String TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
	 * @see #getTableName()
	 */
	protected String tableName = TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccessStrategyType() <em>Access Strategy Type</em>}' attribute.
	 * @see #getAccessStrategyType()
	 */
	protected static final AccessStrategyType ACCESS_STRATEGY_TYPE_EDEFAULT = AccessStrategyType.NULL;

	/**
	 * The cached value of the '{@link #getAccessStrategyType() <em>Access Strategy Type</em>}' attribute.
	 * @see #getAccessStrategyType()
	 */
	protected AccessStrategyType accessStrategyType = ACCESS_STRATEGY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeyLookupLimit() <em>Key Lookup Limit</em>}' attribute.
	 * @see #getKeyLookupLimit()
	 */
	protected static final int KEY_LOOKUP_LIMIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getKeyLookupLimit() <em>Key Lookup Limit</em>}' attribute.
	 * @see #getKeyLookupLimit()
	 */
	protected int keyLookupLimit = KEY_LOOKUP_LIMIT_EDEFAULT;

	/**
	 * Protected so that instances come from the package's factory; the table name starts null, the
	 * type starts NULL and the limit starts 0.
	 */
	protected AccessStrategyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.ACCESS_STRATEGY;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String newTableName) {
		String oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_STRATEGY__TABLE_NAME, oldTableName, tableName));
	}

	public AccessStrategyType getAccessStrategyType() {
		return accessStrategyType;
	}

	public void setAccessStrategyType(AccessStrategyType newAccessStrategyType) {
		AccessStrategyType oldAccessStrategyType = accessStrategyType;
		// A null type maps to AccessStrategyType.NULL, so getAccessStrategyType never returns
		// null.
		accessStrategyType = newAccessStrategyType == null ? ACCESS_STRATEGY_TYPE_EDEFAULT : newAccessStrategyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE, oldAccessStrategyType, accessStrategyType));
	}

	public int getKeyLookupLimit() {
		return keyLookupLimit;
	}

	public void setKeyLookupLimit(int newKeyLookupLimit) {
		int oldKeyLookupLimit = keyLookupLimit;
		keyLookupLimit = newKeyLookupLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ACCESS_STRATEGY__KEY_LOOKUP_LIMIT, oldKeyLookupLimit, keyLookupLimit));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.ACCESS_STRATEGY__TABLE_NAME:
				return getTableName();
			case OEFPackage.ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE:
				return getAccessStrategyType();
			case OEFPackage.ACCESS_STRATEGY__KEY_LOOKUP_LIMIT:
				return new Integer(getKeyLookupLimit());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.ACCESS_STRATEGY__TABLE_NAME:
				setTableName((String)newValue);
				return;
			case OEFPackage.ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE:
				setAccessStrategyType((AccessStrategyType)newValue);
				return;
			case OEFPackage.ACCESS_STRATEGY__KEY_LOOKUP_LIMIT:
				// Unboxing cast: a null value throws a NullPointerException instead of resetting
				// the limit to 0.
				setKeyLookupLimit((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resetting goes through the setters, so listeners get a SET notification with the default as
	 * the new value.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.ACCESS_STRATEGY__TABLE_NAME:
				setTableName(TABLE_NAME_EDEFAULT);
				return;
			case OEFPackage.ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE:
				setAccessStrategyType(ACCESS_STRATEGY_TYPE_EDEFAULT);
				return;
			case OEFPackage.ACCESS_STRATEGY__KEY_LOOKUP_LIMIT:
				setKeyLookupLimit(KEY_LOOKUP_LIMIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Feature IDs 0 to 2 follow the order in the class comment; setting the default value
	 * explicitly still reports as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.ACCESS_STRATEGY__TABLE_NAME:
				return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
			case OEFPackage.ACCESS_STRATEGY__ACCESS_STRATEGY_TYPE:
				return accessStrategyType != ACCESS_STRATEGY_TYPE_EDEFAULT;
			case OEFPackage.ACCESS_STRATEGY__KEY_LOOKUP_LIMIT:
				return keyLookupLimit != KEY_LOOKUP_LIMIT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies skip the attribute dump because their values are not resolved.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tableName: ");
		result.append(tableName);
		result.append(", accessStrategyType: ");
		result.append(accessStrategyType);
		result.append(", keyLookupLimit: ");
		result.append(keyLookupLimit);
		result.append(')');
		return result.toString();
	}

} // AccessStrategyImpl
