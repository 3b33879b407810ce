/*
 * Holds a key, a value and a class type for one convert action model object, raising a SET
 * notification from each setter. EMF's reflective eGet, eSet, eUnset and eIsSet reach the three
 * fields by feature IDs 9, 10 and 11 and pass any other ID to the superclass. The reflective paths
 * call the public setters, so a reflective write or unset notifies exactly as a direct call does.
 */
package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueClassType;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueData;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object ConvertActionKeyValueData: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class ConvertActionKeyValueDataImpl extends OIMObjectImpl implements ConvertActionKeyValueData {

	protected static final String KEY_EDEFAULT = null;

	protected String key = KEY_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	/**
	 * The class type defaults to the NULL enumerator rather than Java null, and setClassType keeps
	 * it that way.
	 */
	protected static final ConvertActionKeyValueClassType CLASS_TYPE_EDEFAULT = ConvertActionKeyValueClassType.NULL;

	protected ConvertActionKeyValueClassType classType = CLASS_TYPE_EDEFAULT;

	protected ConvertActionKeyValueDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConvertPackage.Literals.CONVERT_ACTION_KEY_VALUE_DATA;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String newKey) {
		String oldKey = key;
		key = newKey;
		// The notification object is built only when eNotificationRequired reports listeners. The
		// feature ID 9 passed here must match the case used for key in the reflective methods, or
		// listeners would see the wrong feature change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldKey, key));
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldValue, value));
	}

	public ConvertActionKeyValueClassType getClassType() {
		return classType;
	}

	public void setClassType(ConvertActionKeyValueClassType newClassType) {
		ConvertActionKeyValueClassType oldClassType = classType;
		// A null argument is replaced by the default, so getClassType never returns null and
		// setClassType(null) has the same effect as eUnset.
		classType = newClassType == null ? CLASS_TYPE_EDEFAULT : newClassType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldClassType, classType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getKey();
			case 10:
				return getValue();
			case 11:
				return getClassType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				// The casts expect a String for IDs 9 and 10 and the enum for 11; an object of
				// another type raises ClassCastException.
				setKey((String)newValue);
				return;
			case 10:
				setValue((String)newValue);
				return;
			case 11:
				setClassType((ConvertActionKeyValueClassType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setKey(KEY_EDEFAULT);
				return;
			case 10:
				setValue(VALUE_EDEFAULT);
				return;
			case 11:
				setClassType(CLASS_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// With a null default this reduces to key != null, so any non-null key counts as
				// set.
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case 10:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 11:
				// Identity comparison is enough because enum constants are singletons. An
				// explicitly assigned NULL class type therefore reads as unset.
				return classType != CLASS_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the superclass text. Otherwise the fields are appended, e.g. the
		// superclass text followed by " (key: k, value: v, classType: NULL)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (key: ");
		result.append(key);
		result.append(", value: ");
		result.append(value);
		result.append(", classType: ");
		result.append(classType);
		result.append(')');
		return result.toString();
	}

}
