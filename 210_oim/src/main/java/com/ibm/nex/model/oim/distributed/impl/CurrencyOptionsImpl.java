package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Currency Options</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyOptionsImpl#getDefaultTableName
 * <em>Default Table Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyOptionsImpl#getGlobalTableName
 * <em>Global Table Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyOptionsImpl#getFromType
 * <em>From Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyOptionsImpl#getToType
 * <em>To Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyOptionsImpl#getTriang
 * <em>Triang</em>}</li>
 * </ul>
 * </p>
 */
public class CurrencyOptionsImpl extends OIMObjectImpl implements
		CurrencyOptions {
	/**
	 * The default value of the '{@link #getDefaultTableName() <em>Default Table Name</em>}
	 * ' attribute.
	 * 
	 * @see #getDefaultTableName()
	 */
	protected static final String DEFAULT_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultTableName()
	 * <em>Default Table Name</em>}' attribute.
	 * 
	 * @see #getDefaultTableName()
	 */
	protected String defaultTableName = DEFAULT_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getGlobalTableName()
	 * <em>Global Table Name</em>}' attribute.
	 * 
	 * @see #getGlobalTableName()
	 */
	protected static final String GLOBAL_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGlobalTableName()
	 * <em>Global Table Name</em>}' attribute.
	 * 
	 * @see #getGlobalTableName()
	 */
	protected String globalTableName = GLOBAL_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getFromType() <em>From Type</em>}' attribute.
	 * 
	 * @see #getFromType()
	 */
	protected static final String FROM_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFromType() <em>From Type</em>}' attribute.
	 * 
	 * @see #getFromType()
	 */
	protected String fromType = FROM_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getToType() <em>To Type</em>}' attribute.
	 * 
	 * @see #getToType()
	 */
	protected static final String TO_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToType() <em>To Type</em>}' attribute.
	 * 
	 * @see #getToType()
	 */
	protected String toType = TO_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTriang() <em>Triang</em>}' attribute.
	 * 
	 * @see #getTriang()
	 */
	protected static final TrueFalseChoice TRIANG_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getTriang() <em>Triang</em>}' attribute.
	 * 
	 * @see #getTriang()
	 */
	protected TrueFalseChoice triang = TRIANG_EDEFAULT;

	/**
	 * Instances are created through the package factory, so the constructor stays protected.
	 */
	protected CurrencyOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getCurrencyOptions();
	}

	@Override
	public String getDefaultTableName() {
		return defaultTableName;
	}

	/**
	 * The string setters store null as given, and null is also the default. So setting null and
	 * calling eUnset leave the same state.
	 */
	@Override
	public void setDefaultTableName(String newDefaultTableName) {
		String oldDefaultTableName = defaultTableName;
		defaultTableName = newDefaultTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME, oldDefaultTableName, defaultTableName));
	}

	@Override
	public String getGlobalTableName() {
		return globalTableName;
	}

	@Override
	public void setGlobalTableName(String newGlobalTableName) {
		String oldGlobalTableName = globalTableName;
		globalTableName = newGlobalTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CURRENCY_OPTIONS__GLOBAL_TABLE_NAME, oldGlobalTableName, globalTableName));
	}

	@Override
	public String getFromType() {
		return fromType;
	}

	@Override
	public void setFromType(String newFromType) {
		String oldFromType = fromType;
		fromType = newFromType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CURRENCY_OPTIONS__FROM_TYPE, oldFromType, fromType));
	}

	@Override
	public String getToType() {
		return toType;
	}

	@Override
	public void setToType(String newToType) {
		String oldToType = toType;
		toType = newToType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CURRENCY_OPTIONS__TO_TYPE, oldToType, toType));
	}

	@Override
	public TrueFalseChoice getTriang() {
		return triang;
	}

	@Override
	public void setTriang(TrueFalseChoice newTriang) {
		TrueFalseChoice oldTriang = triang;
		// A null argument becomes TrueFalseChoice.NULL, so triang is never null and eIsSet can use
		// identity comparison.
		triang = newTriang == null ? TRIANG_EDEFAULT : newTriang;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CURRENCY_OPTIONS__TRIANG, oldTriang, triang));
	}

	/**
	 * Feature IDs 9 to 13 are local to this class and must stay in step with the notifications in
	 * the setters and with the other three switch methods.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				return getDefaultTableName();
			case DistributedPackage.CURRENCY_OPTIONS__GLOBAL_TABLE_NAME:
				return getGlobalTableName();
			case DistributedPackage.CURRENCY_OPTIONS__FROM_TYPE:
				return getFromType();
			case DistributedPackage.CURRENCY_OPTIONS__TO_TYPE:
				return getToType();
			case DistributedPackage.CURRENCY_OPTIONS__TRIANG:
				return getTriang();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				// A cast of null to String succeeds, so a generic set of null simply clears the
				// name.
				setDefaultTableName((String)newValue);
				return;
			case DistributedPackage.CURRENCY_OPTIONS__GLOBAL_TABLE_NAME:
				setGlobalTableName((String)newValue);
				return;
			case DistributedPackage.CURRENCY_OPTIONS__FROM_TYPE:
				setFromType((String)newValue);
				return;
			case DistributedPackage.CURRENCY_OPTIONS__TO_TYPE:
				setToType((String)newValue);
				return;
			case DistributedPackage.CURRENCY_OPTIONS__TRIANG:
				setTriang((TrueFalseChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				setDefaultTableName(DEFAULT_TABLE_NAME_EDEFAULT);
				return;
			case DistributedPackage.CURRENCY_OPTIONS__GLOBAL_TABLE_NAME:
				setGlobalTableName(GLOBAL_TABLE_NAME_EDEFAULT);
				return;
			case DistributedPackage.CURRENCY_OPTIONS__FROM_TYPE:
				setFromType(FROM_TYPE_EDEFAULT);
				return;
			case DistributedPackage.CURRENCY_OPTIONS__TO_TYPE:
				setToType(TO_TYPE_EDEFAULT);
				return;
			case DistributedPackage.CURRENCY_OPTIONS__TRIANG:
				setTriang(TRIANG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				// The default is null, so the attribute counts as set exactly when the name is not
				// null. An empty string still counts as set.
				return DEFAULT_TABLE_NAME_EDEFAULT == null ? defaultTableName != null : !DEFAULT_TABLE_NAME_EDEFAULT.equals(defaultTableName);
			case DistributedPackage.CURRENCY_OPTIONS__GLOBAL_TABLE_NAME:
				return GLOBAL_TABLE_NAME_EDEFAULT == null ? globalTableName != null : !GLOBAL_TABLE_NAME_EDEFAULT.equals(globalTableName);
			case DistributedPackage.CURRENCY_OPTIONS__FROM_TYPE:
				return FROM_TYPE_EDEFAULT == null ? fromType != null : !FROM_TYPE_EDEFAULT.equals(fromType);
			case DistributedPackage.CURRENCY_OPTIONS__TO_TYPE:
				return TO_TYPE_EDEFAULT == null ? toType != null : !TO_TYPE_EDEFAULT.equals(toType);
			case DistributedPackage.CURRENCY_OPTIONS__TRIANG:
				// Only a non-null choice other than TrueFalseChoice.NULL counts as set.
				return triang != TRIANG_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The string attributes print as "null" when unset, because StringBuffer.append writes
		// null that way.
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

} // CurrencyOptionsImpl
