/*
 * Stores five options as an EMF model object built directly on EObjectImpl: a default and a global
 * table name, from and to type strings, and a TrueFalseChoice flag called triang. Each setter
 * keeps the old value, stores the new one and, if listeners are attached, sends a SET notification
 * with both values. The reflective methods switch on OEFPackage feature IDs and call the typed
 * accessors, so reflective and typed edits behave the same. Any other ID falls through to
 * EObjectImpl. There are no references or contained objects, so no inverse-remove handling is
 * needed.
 */
package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.CurrencyOptions;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.TrueFalseChoice;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The Java implementation for "Currency Options" object.
 *
 */
public class CurrencyOptionsImpl extends EObjectImpl implements CurrencyOptions {
	
	/**
	 * The default value of the '{@link #getDefaultTableName() <em>Default Table Name</em>}' attribute.
	 * @see #getDefaultTableName()
	 */
	protected static final String DEFAULT_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultTableName() <em>Default Table Name</em>}' attribute.
	 * @see #getDefaultTableName()
	 */
	protected String defaultTableName = DEFAULT_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getGlobalTableName() <em>Global Table Name</em>}' attribute.
	 * @see #getGlobalTableName()
	 */
	protected static final String GLOBAL_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGlobalTableName() <em>Global Table Name</em>}' attribute.
	 * @see #getGlobalTableName()
	 */
	protected String globalTableName = GLOBAL_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getFromType() <em>From Type</em>}' attribute.
	 * @see #getFromType()
	 */
	protected static final String FROM_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFromType() <em>From Type</em>}' attribute.
	 * @see #getFromType()
	 */
	protected String fromType = FROM_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getToType() <em>To Type</em>}' attribute.
	 * @see #getToType()
	 */
	protected static final String TO_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToType() <em>To Type</em>}' attribute.
	 * @see #getToType()
	 */
	protected String toType = TO_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTriang() <em>Triang</em>}' attribute.
	 * @see #getTriang()
	 */
	protected static final TrueFalseChoice TRIANG_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getTriang() <em>Triang</em>}' attribute.
	 * @see #getTriang()
	 */
	protected TrueFalseChoice triang = TRIANG_EDEFAULT;

	/**
	 * Protected, so instances are not built directly from outside the package or subclasses. The
	 * four strings start as null and triang starts as TrueFalseChoice.NULL.
	 */
	protected CurrencyOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to its metaclass, whose feature IDs are the ones the switches below
		// handle.
		return OEFPackage.Literals.CURRENCY_OPTIONS;
	}
	
	public String getDefaultTableName() {
		return defaultTableName;
	}
	
	public void setDefaultTableName(String newDefaultTableName) {
		// The old value is kept so the notification can report the change. If
		// eNotificationRequired is false, nothing is sent and the field is simply overwritten.
		String oldDefaultTableName = defaultTableName;
		defaultTableName = newDefaultTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME, oldDefaultTableName, defaultTableName));
	}
	
	public String getGlobalTableName() {
		return globalTableName;
	}
	
	public void setGlobalTableName(String newGlobalTableName) {
		String oldGlobalTableName = globalTableName;
		globalTableName = newGlobalTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.CURRENCY_OPTIONS__GLOBAL_TABLE_NAME, oldGlobalTableName, globalTableName));
	}
	
	public String getFromType() {
		return fromType;
	}
	
	public void setFromType(String newFromType) {
		String oldFromType = fromType;
		fromType = newFromType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.CURRENCY_OPTIONS__FROM_TYPE, oldFromType, fromType));
	}
	
	public String getToType() {
		return toType;
	}
	
	public void setToType(String newToType) {
		String oldToType = toType;
		toType = newToType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.CURRENCY_OPTIONS__TO_TYPE, oldToType, toType));
	}
	
	public TrueFalseChoice getTriang() {
		return triang;
	}
	
	public void setTriang(TrueFalseChoice newTriang) {
		TrueFalseChoice oldTriang = triang;
		// Null input becomes the NULL literal, so triang is never null. For example,
		// setTriang(null) stores TrueFalseChoice.NULL, notifies with NULL as the new value, and
		// leaves eIsSet false.
		triang = newTriang == null ? TRIANG_EDEFAULT : newTriang;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.CURRENCY_OPTIONS__TRIANG, oldTriang, triang));
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				return getDefaultTableName();
			case OEFPackage.CURRENCY_OPTIONS__GLOBAL_TABLE_NAME:
				return getGlobalTableName();
			case OEFPackage.CURRENCY_OPTIONS__FROM_TYPE:
				return getFromType();
			case OEFPackage.CURRENCY_OPTIONS__TO_TYPE:
				return getToType();
			case OEFPackage.CURRENCY_OPTIONS__TRIANG:
				return getTriang();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				// The casts fail with a ClassCastException before any field changes if newValue
				// has the wrong type. A null value passes the cast and is stored or mapped by the
				// setter.
				setDefaultTableName((String)newValue);
				return;
			case OEFPackage.CURRENCY_OPTIONS__GLOBAL_TABLE_NAME:
				setGlobalTableName((String)newValue);
				return;
			case OEFPackage.CURRENCY_OPTIONS__FROM_TYPE:
				setFromType((String)newValue);
				return;
			case OEFPackage.CURRENCY_OPTIONS__TO_TYPE:
				setToType((String)newValue);
				return;
			case OEFPackage.CURRENCY_OPTIONS__TRIANG:
				setTriang((TrueFalseChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				// Unsetting goes through the setters, so listeners get a SET notification that
				// restores each default.
				setDefaultTableName(DEFAULT_TABLE_NAME_EDEFAULT);
				return;
			case OEFPackage.CURRENCY_OPTIONS__GLOBAL_TABLE_NAME:
				setGlobalTableName(GLOBAL_TABLE_NAME_EDEFAULT);
				return;
			case OEFPackage.CURRENCY_OPTIONS__FROM_TYPE:
				setFromType(FROM_TYPE_EDEFAULT);
				return;
			case OEFPackage.CURRENCY_OPTIONS__TO_TYPE:
				setToType(TO_TYPE_EDEFAULT);
				return;
			case OEFPackage.CURRENCY_OPTIONS__TRIANG:
				setTriang(TRIANG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				// With null defaults each string test reduces to a non-null check. An empty string
				// therefore counts as set, while null counts as unset.
				return DEFAULT_TABLE_NAME_EDEFAULT == null ? defaultTableName != null : !DEFAULT_TABLE_NAME_EDEFAULT.equals(defaultTableName);
			case OEFPackage.CURRENCY_OPTIONS__GLOBAL_TABLE_NAME:
				return GLOBAL_TABLE_NAME_EDEFAULT == null ? globalTableName != null : !GLOBAL_TABLE_NAME_EDEFAULT.equals(globalTableName);
			case OEFPackage.CURRENCY_OPTIONS__FROM_TYPE:
				return FROM_TYPE_EDEFAULT == null ? fromType != null : !FROM_TYPE_EDEFAULT.equals(fromType);
			case OEFPackage.CURRENCY_OPTIONS__TO_TYPE:
				return TO_TYPE_EDEFAULT == null ? toType != null : !TO_TYPE_EDEFAULT.equals(toType);
			case OEFPackage.CURRENCY_OPTIONS__TRIANG:
				// Enum literals are singletons, so reference comparison is enough. Any literal
				// other than NULL counts as set.
				return triang != TRIANG_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
	
	@Override
	public String toString() {
		// A proxy shows only the superclass text, without these attribute values.
		if (eIsProxy()) return super.toString();

		// Gives text such as "<super text> (defaultTableName: null, globalTableName: G, fromType:
		// A, toType: B, triang: X)", with null fields printed as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultTableName: ");
		result.append(defaultTableName);
		result.append(", globalTableName: ");
		result.append(globalTableName);
		result.append(", fromType: ");
		result.append(fromType);
		result.append(", toType: ");
		result.append(toType);
		result.append(", triang: ");
		result.append(triang);
		result.append(')');
		return result.toString();
	}

}
