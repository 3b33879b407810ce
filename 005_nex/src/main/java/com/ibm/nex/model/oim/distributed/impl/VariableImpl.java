/*
 * Holds two optional string features, prompt and defaultValue, on top of the base OIM object. They
 * can be reached through typed accessors or through EMF's reflective eGet, eSet, eUnset and
 * eIsSet. The reflective methods map feature ID 9 to the prompt and 10 to the default value, and
 * hand any other ID to OIMObjectImpl. Every write, reflective or direct, goes through a setter, so
 * listeners see each change.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.Variable;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object Variable: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class VariableImpl extends OIMObjectImpl implements Variable {

	/**
	 * Both defaults are null, so a fresh instance has neither value and eIsSet reports both
	 * features as unset.
	 */
	protected static final String PROMPT_EDEFAULT = null;

	protected String prompt = PROMPT_EDEFAULT;

	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	protected VariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.VARIABLE;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String newPrompt) {
		String oldPrompt = prompt;
		prompt = newPrompt;
		// A notification is sent only when adapters are attached. The old prompt is kept before
		// the assignment so the notification can carry both values, and it is sent even when the
		// two are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPrompt, prompt));
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDefaultValue, defaultValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getPrompt();
			case 10:
				return getDefaultValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setPrompt((String)newValue);
				return;
			case 10:
				setDefaultValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setPrompt(PROMPT_EDEFAULT);
				return;
			case 10:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// With a null default this reduces to prompt != null: any non-null string counts
				// as set, and eUnset puts null back.
				return PROMPT_EDEFAULT == null ? prompt != null : !PROMPT_EDEFAULT.equals(prompt);
			case 10:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// A null field prints as null, so an instance with only a prompt of Name ends with
		// (prompt: Name, defaultValue: null).
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (prompt: ");
		result.append(prompt);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(')');
		return result.toString();
	}

}
