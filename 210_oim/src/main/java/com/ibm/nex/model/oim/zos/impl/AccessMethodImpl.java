package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.AccessMethod;
import com.ibm.nex.model.oim.zos.AccessMethodType;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Access Method</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessMethodImpl#getTableName <em>Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessMethodImpl#getAccessMethodType <em>Access Method Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessMethodImpl#getKeyLookupLimit <em>Key Lookup Limit</em>}</li>
 * </ul>
 */
public class AccessMethodImpl extends OIMObjectImpl implements AccessMethod {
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
	 * The default value of the '{@link #getAccessMethodType() <em>Access Method Type</em>}' attribute.
	 * @see #getAccessMethodType()
	 */
	protected static final AccessMethodType ACCESS_METHOD_TYPE_EDEFAULT = AccessMethodType.NULL;

	/**
	 * The cached value of the '{@link #getAccessMethodType() <em>Access Method Type</em>}' attribute.
	 * @see #getAccessMethodType()
	 */
	protected AccessMethodType accessMethodType = ACCESS_METHOD_TYPE_EDEFAULT;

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
	 * Created through the package factory, which is why the constructor is protected.
	 */
	protected AccessMethodImpl() {
		super();
	}

	/**
	 * Feature IDs 9 to 11 used throughout this class must match the order of the attributes in the
	 * ACCESS_METHOD metaclass.
	 */
	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ACCESS_METHOD;
	}

	@Override
	public String getTableName() {
		return tableName;
	}

	@Override
	public void setTableName(String newTableName) {
		String oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_METHOD__TABLE_NAME, oldTableName, tableName));
	}

	@Override
	public AccessMethodType getAccessMethodType() {
		return accessMethodType;
	}

	@Override
	public void setAccessMethodType(AccessMethodType newAccessMethodType) {
		AccessMethodType oldAccessMethodType = accessMethodType;
		// A null argument is replaced with AccessMethodType.NULL, so the field is never null and
		// eIsSet can use an identity compare.
		accessMethodType = newAccessMethodType == null ? ACCESS_METHOD_TYPE_EDEFAULT : newAccessMethodType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_METHOD__ACCESS_METHOD_TYPE, oldAccessMethodType, accessMethodType));
	}

	@Override
	public int getKeyLookupLimit() {
		return keyLookupLimit;
	}

	@Override
	public void setKeyLookupLimit(int newKeyLookupLimit) {
		int oldKeyLookupLimit = keyLookupLimit;
		// No range is enforced here. Any int is accepted, and 0 is reported as unset.
		keyLookupLimit = newKeyLookupLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_METHOD__KEY_LOOKUP_LIMIT, oldKeyLookupLimit, keyLookupLimit));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZosPackage.ACCESS_METHOD__TABLE_NAME:
				return getTableName();
			case ZosPackage.ACCESS_METHOD__ACCESS_METHOD_TYPE:
				return getAccessMethodType();
			case ZosPackage.ACCESS_METHOD__KEY_LOOKUP_LIMIT:
				return getKeyLookupLimit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write by feature ID. For ID 11, a null value throws a NullPointerException when
	 * unboxed to int.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZosPackage.ACCESS_METHOD__TABLE_NAME:
				setTableName((String)newValue);
				return;
			case ZosPackage.ACCESS_METHOD__ACCESS_METHOD_TYPE:
				setAccessMethodType((AccessMethodType)newValue);
				return;
			case ZosPackage.ACCESS_METHOD__KEY_LOOKUP_LIMIT:
				setKeyLookupLimit((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZosPackage.ACCESS_METHOD__TABLE_NAME:
				setTableName(TABLE_NAME_EDEFAULT);
				return;
			case ZosPackage.ACCESS_METHOD__ACCESS_METHOD_TYPE:
				setAccessMethodType(ACCESS_METHOD_TYPE_EDEFAULT);
				return;
			case ZosPackage.ACCESS_METHOD__KEY_LOOKUP_LIMIT:
				setKeyLookupLimit(KEY_LOOKUP_LIMIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The result is reported relative to the default: a non-null table name, a type other than
	 * NULL, or a nonzero limit counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZosPackage.ACCESS_METHOD__TABLE_NAME:
				return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
			case ZosPackage.ACCESS_METHOD__ACCESS_METHOD_TYPE:
				return accessMethodType != ACCESS_METHOD_TYPE_EDEFAULT;
			case ZosPackage.ACCESS_METHOD__KEY_LOOKUP_LIMIT:
				return keyLookupLimit != KEY_LOOKUP_LIMIT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy uses only the inherited form. Otherwise the three attribute values are appended in
	 * declaration order.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tableName: ");
		result.append(tableName);
		result.append(", accessMethodType: ");
		result.append(accessMethodType);
		result.append(", keyLookupLimit: ");
		result.append(keyLookupLimit);
		result.append(')');
		return result.toString();
	}

} //AccessMethodImpl
