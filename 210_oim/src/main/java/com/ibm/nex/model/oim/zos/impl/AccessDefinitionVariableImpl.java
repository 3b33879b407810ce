/*
 * Stores the two text attributes of an access definition variable, a prompt and a default value,
 * as an EMF model object. The typed setters update the fields and notify any attached observers.
 * The reflective eGet, eSet, eUnset and eIsSet methods reach the same fields by ZosPackage feature
 * ID and pass other IDs to OIMObjectImpl. Both attributes default to null, so null means unset.
 */
package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.AccessDefinitionVariable;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Access Definition Variable</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionVariableImpl#getPrompt <em>Prompt</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AccessDefinitionVariableImpl#getDefaultValue <em>Default Value</em>}</li>
 * </ul>
 */
public class AccessDefinitionVariableImpl extends OIMObjectImpl implements AccessDefinitionVariable {
	/**
	 * The default value of the '{@link #getPrompt() <em>Prompt</em>}' attribute.
	 * @see #getPrompt()
	 */
	protected static final String PROMPT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrompt() <em>Prompt</em>}' attribute.
	 * @see #getPrompt()
	 */
	protected String prompt = PROMPT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * @see #getDefaultValue()
	 */
	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * @see #getDefaultValue()
	 */
	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	/**
	 * Protected, so instances come from subclasses or from code in this package. Both fields start
	 * as null.
	 */
	protected AccessDefinitionVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ACCESS_DEFINITION_VARIABLE;
	}

	@Override
	public String getPrompt() {
		return prompt;
	}

	/**
	 * Accepts any string, null included. A notification carrying the old and new prompt is built
	 * only when eNotificationRequired reports that someone is listening.
	 */
	@Override
	public void setPrompt(String newPrompt) {
		String oldPrompt = prompt;
		prompt = newPrompt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_VARIABLE__PROMPT, oldPrompt, prompt));
	}

	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Stores the default value as given. An empty string is kept and counts as set, whereas null
	 * counts as unset.
	 */
	@Override
	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ACCESS_DEFINITION_VARIABLE__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	/**
	 * Returns the field values as stored. The resolve and coreType flags play no part for these
	 * two string features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_VARIABLE__PROMPT:
				return getPrompt();
			case ZosPackage.ACCESS_DEFINITION_VARIABLE__DEFAULT_VALUE:
				return getDefaultValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to String and goes through the typed setters, so reflective writes notify
	 * observers the same way direct calls do. A value of any other type fails with
	 * ClassCastException.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_VARIABLE__PROMPT:
				setPrompt((String)newValue);
				return;
			case ZosPackage.ACCESS_DEFINITION_VARIABLE__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Writes the null default back through the setter, so listeners see a change from the old
	 * value to null.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_VARIABLE__PROMPT:
				setPrompt(PROMPT_EDEFAULT);
				return;
			case ZosPackage.ACCESS_DEFINITION_VARIABLE__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Because both defaults are null, each case reduces to a non-null test on the field.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZosPackage.ACCESS_DEFINITION_VARIABLE__PROMPT:
				return PROMPT_EDEFAULT == null ? prompt != null : !PROMPT_EDEFAULT.equals(prompt);
			case ZosPackage.ACCESS_DEFINITION_VARIABLE__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints both values after the superclass text, for example " (prompt: X, defaultValue:
	 * null)". An unresolved proxy prints only the superclass form.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (prompt: ");
		result.append(prompt);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(')');
		return result.toString();
	}

} //AccessDefinitionVariableImpl
