/*
 * Keeps five per-column settings for an access-definition relationship column: four YesNoChoice
 * flags and one string, numberToIgnore. Each setter stores its value and then, if anything is
 * listening, sends an EMF SET notification carrying the old and new values. The reflective methods
 * eGet, eSet, eUnset and eIsSet map feature IDs from DistributedPackage onto those same accessors
 * and fields. They pass any other ID to OIMObjectImpl, so the inherited features stay reachable
 * through the same calls.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationshipColumn;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class AccessDefinitionRelationshipColumnImpl extends
		OIMObjectImpl implements
		AccessDefinitionRelationshipColumn {
	/**
	 * The default value of the '{@link #getIgnoreNullValue() <em>Ignore Null Value</em>}' attribute.
	 * @see #getIgnoreNullValue()
	 */
	protected static final YesNoChoice IGNORE_NULL_VALUE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIgnoreNullValue() <em>Ignore Null Value</em>}' attribute.
	 * @see #getIgnoreNullValue()
	 */
	protected YesNoChoice ignoreNullValue = IGNORE_NULL_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIgnoreBlankValue() <em>Ignore Blank Value</em>}' attribute.
	 * @see #getIgnoreBlankValue()
	 */
	protected static final YesNoChoice IGNORE_BLANK_VALUE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIgnoreBlankValue() <em>Ignore Blank Value</em>}' attribute.
	 * @see #getIgnoreBlankValue()
	 */
	protected YesNoChoice ignoreBlankValue = IGNORE_BLANK_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIgnoreZeroLengthValue() <em>Ignore Zero Length Value</em>}' attribute.
	 * @see #getIgnoreZeroLengthValue()
	 */
	protected static final YesNoChoice IGNORE_ZERO_LENGTH_VALUE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIgnoreZeroLengthValue() <em>Ignore Zero Length Value</em>}' attribute.
	 * @see #getIgnoreZeroLengthValue()
	 */
	protected YesNoChoice ignoreZeroLengthValue = IGNORE_ZERO_LENGTH_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIgnoreSpecifiedNumber() <em>Ignore Specified Number</em>}' attribute.
	 * @see #getIgnoreSpecifiedNumber()
	 */
	protected static final YesNoChoice IGNORE_SPECIFIED_NUMBER_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIgnoreSpecifiedNumber() <em>Ignore Specified Number</em>}' attribute.
	 * @see #getIgnoreSpecifiedNumber()
	 */
	protected YesNoChoice ignoreSpecifiedNumber = IGNORE_SPECIFIED_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberToIgnore() <em>Number To Ignore</em>}' attribute.
	 * @see #getNumberToIgnore()
	 */
	protected static final String NUMBER_TO_IGNORE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNumberToIgnore() <em>Number To Ignore</em>}' attribute.
	 * @see #getNumberToIgnore()
	 */
	protected String numberToIgnore = NUMBER_TO_IGNORE_EDEFAULT;

	/**
	 * Protected, so code outside this package and its subclasses cannot call new on this class
	 * directly.
	 */
	protected AccessDefinitionRelationshipColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this EClass, fetched from the package singleton, for reflective lookups of this
		// object's metadata.
		return DistributedPackage.eINSTANCE.getAccessDefinitionRelationshipColumn();
	}

	public YesNoChoice getIgnoreNullValue() {
		return ignoreNullValue;
	}

	/**
	 * Null is never stored in this field. A null argument becomes YesNoChoice.NULL, so
	 * setIgnoreNullValue(null) followed by getIgnoreNullValue() returns NULL, not null.
	 */
	public void setIgnoreNullValue(YesNoChoice newIgnoreNullValue) {
		YesNoChoice oldIgnoreNullValue = ignoreNullValue;
		ignoreNullValue = newIgnoreNullValue == null ? IGNORE_NULL_VALUE_EDEFAULT : newIgnoreNullValue;
		// The old value is captured before the assignment so the notification can report both
		// values. The check skips building the event when no adapter is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_NULL_VALUE, oldIgnoreNullValue, ignoreNullValue));
	}

	public YesNoChoice getIgnoreBlankValue() {
		return ignoreBlankValue;
	}

	/**
	 * Same pattern as setIgnoreNullValue: null maps to the NULL literal, and listeners see old and
	 * new values.
	 */
	public void setIgnoreBlankValue(YesNoChoice newIgnoreBlankValue) {
		YesNoChoice oldIgnoreBlankValue = ignoreBlankValue;
		ignoreBlankValue = newIgnoreBlankValue == null ? IGNORE_BLANK_VALUE_EDEFAULT : newIgnoreBlankValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_BLANK_VALUE, oldIgnoreBlankValue, ignoreBlankValue));
	}

	public YesNoChoice getIgnoreZeroLengthValue() {
		return ignoreZeroLengthValue;
	}

	/**
	 * Same null-to-NULL rule and notification as the other flag setters.
	 */
	public void setIgnoreZeroLengthValue(YesNoChoice newIgnoreZeroLengthValue) {
		YesNoChoice oldIgnoreZeroLengthValue = ignoreZeroLengthValue;
		ignoreZeroLengthValue = newIgnoreZeroLengthValue == null ? IGNORE_ZERO_LENGTH_VALUE_EDEFAULT : newIgnoreZeroLengthValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_ZERO_LENGTH_VALUE, oldIgnoreZeroLengthValue, ignoreZeroLengthValue));
	}

	public YesNoChoice getIgnoreSpecifiedNumber() {
		return ignoreSpecifiedNumber;
	}

	/**
	 * Same null-to-NULL rule and notification as the other flag setters.
	 */
	public void setIgnoreSpecifiedNumber(YesNoChoice newIgnoreSpecifiedNumber) {
		YesNoChoice oldIgnoreSpecifiedNumber = ignoreSpecifiedNumber;
		ignoreSpecifiedNumber = newIgnoreSpecifiedNumber == null ? IGNORE_SPECIFIED_NUMBER_EDEFAULT : newIgnoreSpecifiedNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_SPECIFIED_NUMBER, oldIgnoreSpecifiedNumber, ignoreSpecifiedNumber));
	}

	public String getNumberToIgnore() {
		return numberToIgnore;
	}

	/**
	 * Unlike the flag setters, this stores the argument unchanged, so null is kept as null. Any
	 * string, including an empty one, is stored without checks.
	 */
	public void setNumberToIgnore(String newNumberToIgnore) {
		String oldNumberToIgnore = numberToIgnore;
		numberToIgnore = newNumberToIgnore;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__NUMBER_TO_IGNORE, oldNumberToIgnore, numberToIgnore));
	}

	// Feature IDs 9-13 are this class's own attributes; the rest belong to the superclass.
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// For this class's features the resolve and coreType flags are ignored; each case simply
		// returns the getter's result.
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_NULL_VALUE:
				return getIgnoreNullValue();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_BLANK_VALUE:
				return getIgnoreBlankValue();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_ZERO_LENGTH_VALUE:
				return getIgnoreZeroLengthValue();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_SPECIFIED_NUMBER:
				return getIgnoreSpecifiedNumber();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__NUMBER_TO_IGNORE:
				return getNumberToIgnore();
		}
		// IDs not matched above are handled by the superclass. An ID unknown there too is left to
		// its handling.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each cast assumes the caller passes the right type. A wrong type for a flag, for example
		// a String, fails with ClassCastException before any state changes.
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_NULL_VALUE:
				setIgnoreNullValue((YesNoChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_BLANK_VALUE:
				setIgnoreBlankValue((YesNoChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_ZERO_LENGTH_VALUE:
				setIgnoreZeroLengthValue((YesNoChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_SPECIFIED_NUMBER:
				setIgnoreSpecifiedNumber((YesNoChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__NUMBER_TO_IGNORE:
				setNumberToIgnore((String)newValue);
				return;
		}
		// Any other ID goes to the superclass, as in eGet.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the public setters rather than writing the fields, so listeners
		// get a SET notification back to the default.
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_NULL_VALUE:
				setIgnoreNullValue(IGNORE_NULL_VALUE_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_BLANK_VALUE:
				setIgnoreBlankValue(IGNORE_BLANK_VALUE_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_ZERO_LENGTH_VALUE:
				setIgnoreZeroLengthValue(IGNORE_ZERO_LENGTH_VALUE_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_SPECIFIED_NUMBER:
				setIgnoreSpecifiedNumber(IGNORE_SPECIFIED_NUMBER_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__NUMBER_TO_IGNORE:
				setNumberToIgnore(NUMBER_TO_IGNORE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Enum literals are singletons, so reference comparison is enough. A flag counts as set
		// only when it differs from YesNoChoice.NULL, which means explicitly setting NULL reports
		// false.
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_NULL_VALUE:
				return ignoreNullValue != IGNORE_NULL_VALUE_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_BLANK_VALUE:
				return ignoreBlankValue != IGNORE_BLANK_VALUE_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_ZERO_LENGTH_VALUE:
				return ignoreZeroLengthValue != IGNORE_ZERO_LENGTH_VALUE_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__IGNORE_SPECIFIED_NUMBER:
				return ignoreSpecifiedNumber != IGNORE_SPECIFIED_NUMBER_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN__NUMBER_TO_IGNORE:
				// With a null default this reduces to numberToIgnore != null. So "0" or even ""
				// counts as set, and after setNumberToIgnore(null) it reports false.
				return NUMBER_TO_IGNORE_EDEFAULT == null ? numberToIgnore != null : !NUMBER_TO_IGNORE_EDEFAULT.equals(numberToIgnore);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute values.
		if (eIsProxy()) return super.toString();

		// Appends the five attribute values after the superclass text, for example "
		// (ignoreNullValue: NULL, ..., numberToIgnore: null)" on a fresh object.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ignoreNullValue: ");
		result.append(ignoreNullValue);
		result.append(", ignoreBlankValue: ");
		result.append(ignoreBlankValue);
		result.append(", ignoreZeroLengthValue: ");
		result.append(ignoreZeroLengthValue);
		result.append(", ignoreSpecifiedNumber: ");
		result.append(ignoreSpecifiedNumber);
		result.append(", numberToIgnore: ");
		result.append(numberToIgnore);
		// The closing parenthesis matches the one opened with ignoreNullValue.
		result.append(')');
		return result.toString();
	}

} //AccessDefinitionRelationshipColumnImpl
