/*
 * Describes one overridable attribute through eleven features, IDs 16 to 26. There are string
 * texts (extended description, type, path, min and max values, regex pattern), a rendering hint
 * enum, a read-only flag, minimum and maximum lengths, and a list of choice strings. Each setter
 * stores its value as given and fires a SET notification when listeners are attached. The one
 * exception is the rendering hint, where null becomes TEXT_FIELD. The reflective methods dispatch
 * on IDs 16 to 26 and pass other IDs to OverrideDescriptorImpl.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.RenderingHint;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * The implementation of the model object OverrideAttributeDescriptor: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class OverrideAttributeDescriptorImpl extends OverrideDescriptorImpl implements OverrideAttributeDescriptor {

	protected static final String EXTENDED_DESCRIPTION_EDEFAULT = null;

	protected String extendedDescription = EXTENDED_DESCRIPTION_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	/**
	 * The rendering hint starts as TEXT_FIELD and falls back to it whenever null is given.
	 */
	protected static final RenderingHint RENDERING_HINT_EDEFAULT = RenderingHint.TEXT_FIELD;

	protected RenderingHint renderingHint = RENDERING_HINT_EDEFAULT;

	protected static final boolean READ_ONLY_EDEFAULT = false;

	protected boolean readOnly = READ_ONLY_EDEFAULT;

	/**
	 * Both lengths default to 0. eIsSet therefore treats an explicit 0 as not set.
	 */
	protected static final int MIN_LENGTH_EDEFAULT = 0;

	protected int minLength = MIN_LENGTH_EDEFAULT;

	protected static final int MAX_LENGTH_EDEFAULT = 0;

	protected int maxLength = MAX_LENGTH_EDEFAULT;

	/**
	 * The bounds are kept as strings. Nothing here parses them or compares the minimum with the
	 * maximum.
	 */
	protected static final String MIN_VALUE_EDEFAULT = null;

	protected String minValue = MIN_VALUE_EDEFAULT;

	protected static final String MAX_VALUE_EDEFAULT = null;

	protected String maxValue = MAX_VALUE_EDEFAULT;

	/**
	 * Stored as plain text. Nothing here compiles or checks the pattern.
	 */
	protected static final String REGEX_PATTERN_EDEFAULT = null;

	protected String regexPattern = REGEX_PATTERN_EDEFAULT;

	/**
	 * The list of allowed choices is created on first access by getChoices().
	 */
	protected EList<String> choices;

	protected OverrideAttributeDescriptorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.OVERRIDE_ATTRIBUTE_DESCRIPTOR;
	}

	public String getExtendedDescription() {
		return extendedDescription;
	}

	public void setExtendedDescription(String newExtendedDescription) {
		String oldExtendedDescription = extendedDescription;
		extendedDescription = newExtendedDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldExtendedDescription, extendedDescription));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldType, type));
	}

	public String getPath() {
		return path;
	}

	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldPath, path));
	}

	public RenderingHint getRenderingHint() {
		return renderingHint;
	}

	public void setRenderingHint(RenderingHint newRenderingHint) {
		RenderingHint oldRenderingHint = renderingHint;
		// Null is replaced by TEXT_FIELD. For example, setRenderingHint(null) stores TEXT_FIELD
		// and notifies with TEXT_FIELD as the new value.
		renderingHint = newRenderingHint == null ? RENDERING_HINT_EDEFAULT : newRenderingHint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldRenderingHint, renderingHint));
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean newReadOnly) {
		boolean oldReadOnly = readOnly;
		readOnly = newReadOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldReadOnly, readOnly));
	}

	public int getMinLength() {
		return minLength;
	}

	/**
	 * Any int is stored as given, negative included. Nothing compares it with maxLength, so min 10
	 * with max 5 is kept as is.
	 */
	public void setMinLength(int newMinLength) {
		int oldMinLength = minLength;
		minLength = newMinLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldMinLength, minLength));
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int newMaxLength) {
		int oldMaxLength = maxLength;
		maxLength = newMaxLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldMaxLength, maxLength));
	}

	public String getMinValue() {
		return minValue;
	}

	public void setMinValue(String newMinValue) {
		String oldMinValue = minValue;
		minValue = newMinValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldMinValue, minValue));
	}

	public String getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(String newMaxValue) {
		String oldMaxValue = maxValue;
		maxValue = newMaxValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldMaxValue, maxValue));
	}

	public String getRegexPattern() {
		return regexPattern;
	}

	public void setRegexPattern(String newRegexPattern) {
		String oldRegexPattern = regexPattern;
		regexPattern = newRegexPattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldRegexPattern, regexPattern));
	}

	public EList<String> getChoices() {
		if (choices == null) {
			// An EDataTypeEList holds plain String values under feature 26.
			choices = new EDataTypeEList<String>(String.class, this, 26);
		}
		return choices;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 16:
				return getExtendedDescription();
			case 17:
				return getType();
			case 18:
				return getPath();
			case 19:
				return getRenderingHint();
			// The boolean and int getters are autoboxed to Boolean and Integer for the Object
			// return type.
			case 20:
				return isReadOnly();
			case 21:
				return getMinLength();
			case 22:
				return getMaxLength();
			case 23:
				return getMinValue();
			case 24:
				return getMaxValue();
			case 25:
				return getRegexPattern();
			case 26:
				return getChoices();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 16:
				setExtendedDescription((String)newValue);
				return;
			case 17:
				setType((String)newValue);
				return;
			case 18:
				setPath((String)newValue);
				return;
			case 19:
				setRenderingHint((RenderingHint)newValue);
				return;
			case 20:
				// The Boolean and Integer casts unbox the value, so a null newValue throws
				// NullPointerException for features 20, 21 and 22.
				setReadOnly((Boolean)newValue);
				return;
			case 21:
				setMinLength((Integer)newValue);
				return;
			case 22:
				setMaxLength((Integer)newValue);
				return;
			case 23:
				setMinValue((String)newValue);
				return;
			case 24:
				setMaxValue((String)newValue);
				return;
			case 25:
				setRegexPattern((String)newValue);
				return;
			case 26:
				// Replaces all choices: clear, then add everything from the given collection.
				getChoices().clear();
				getChoices().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 16:
				setExtendedDescription(EXTENDED_DESCRIPTION_EDEFAULT);
				return;
			case 17:
				setType(TYPE_EDEFAULT);
				return;
			case 18:
				setPath(PATH_EDEFAULT);
				return;
			case 19:
				// Unsetting restores TEXT_FIELD through the setter, so listeners receive a SET
				// notification.
				setRenderingHint(RENDERING_HINT_EDEFAULT);
				return;
			case 20:
				setReadOnly(READ_ONLY_EDEFAULT);
				return;
			case 21:
				setMinLength(MIN_LENGTH_EDEFAULT);
				return;
			case 22:
				setMaxLength(MAX_LENGTH_EDEFAULT);
				return;
			case 23:
				setMinValue(MIN_VALUE_EDEFAULT);
				return;
			case 24:
				setMaxValue(MAX_VALUE_EDEFAULT);
				return;
			case 25:
				setRegexPattern(REGEX_PATTERN_EDEFAULT);
				return;
			case 26:
				getChoices().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 16:
				return EXTENDED_DESCRIPTION_EDEFAULT == null ? extendedDescription != null : !EXTENDED_DESCRIPTION_EDEFAULT.equals(extendedDescription);
			case 17:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 18:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case 19:
				// Explicitly choosing TEXT_FIELD reads as not set, the same as never setting it.
				return renderingHint != RENDERING_HINT_EDEFAULT;
			case 20:
				return readOnly != READ_ONLY_EDEFAULT;
			case 21:
				// A length of 0, set or not, reports as not set. Any other value, 5 or -1 for
				// example, reports as set.
				return minLength != MIN_LENGTH_EDEFAULT;
			case 22:
				return maxLength != MAX_LENGTH_EDEFAULT;
			case 23:
				return MIN_VALUE_EDEFAULT == null ? minValue != null : !MIN_VALUE_EDEFAULT.equals(minValue);
			case 24:
				return MAX_VALUE_EDEFAULT == null ? maxValue != null : !MAX_VALUE_EDEFAULT.equals(maxValue);
			case 25:
				return REGEX_PATTERN_EDEFAULT == null ? regexPattern != null : !REGEX_PATTERN_EDEFAULT.equals(regexPattern);
			case 26:
				// Checks the field, so querying does not create the list. An empty list counts as
				// not set.
				return choices != null && !choices.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been loaded, so only the superclass text is returned.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (extendedDescription: ");
		result.append(extendedDescription);
		result.append(", type: ");
		result.append(type);
		result.append(", path: ");
		result.append(path);
		result.append(", renderingHint: ");
		result.append(renderingHint);
		result.append(", readOnly: ");
		result.append(readOnly);
		result.append(", minLength: ");
		result.append(minLength);
		result.append(", maxLength: ");
		result.append(maxLength);
		result.append(", minValue: ");
		result.append(minValue);
		result.append(", maxValue: ");
		result.append(maxValue);
		result.append(", regexPattern: ");
		result.append(regexPattern);
		result.append(", choices: ");
		// Prints the list contents, or "null" if getChoices() has never been called.
		result.append(choices);
		result.append(')');
		return result.toString();
	}

}
