/*
 * Stores a currency's settings as an EMF model element: two int attributes, two enum attributes,
 * one list of CurrencyDateRange references and four lists of CurrencyType references, none of
 * which this object owns. Typed getters and setters hold the values. The reflective eGet, eSet,
 * eUnset and eIsSet methods route feature IDs 9 to 17 to those same accessors and hand any other
 * ID to OIMObjectImpl. Each setter sends a SET notification when EMF reports listeners, and each
 * list is built on first access, so state checks read the fields directly.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Currency;
import com.ibm.nex.model.oim.distributed.CurrencyDateRange;
import com.ibm.nex.model.oim.distributed.CurrencyType;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.ShowCurrencyType;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class CurrencyImpl extends OIMObjectImpl implements Currency {

	/**
	 * The default value of the '{@link #getCenturyPivot() <em>Century Pivot</em>}' attribute.
	 * @see #getCenturyPivot()
	 */
	protected static final int CENTURY_PIVOT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCenturyPivot() <em>Century Pivot</em>}' attribute.
	 * @see #getCenturyPivot()
	 */
	protected int centuryPivot = CENTURY_PIVOT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDecimalPlaces() <em>Decimal Places</em>}' attribute.
	 * @see #getDecimalPlaces()
	 */
	protected static final int DECIMAL_PLACES_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDecimalPlaces() <em>Decimal Places</em>}' attribute.
	 * @see #getDecimalPlaces()
	 */
	protected int decimalPlaces = DECIMAL_PLACES_EDEFAULT;

	/**
	 * The default value of the '{@link #getAllowEditingCurrencyDescriptions() <em>Allow Editing Currency Descriptions</em>}' attribute.
	 * @see #getAllowEditingCurrencyDescriptions()
	 */
	protected static final YesNoChoice ALLOW_EDITING_CURRENCY_DESCRIPTIONS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAllowEditingCurrencyDescriptions() <em>Allow Editing Currency Descriptions</em>}' attribute.
	 * @see #getAllowEditingCurrencyDescriptions()
	 */
	protected YesNoChoice allowEditingCurrencyDescriptions = ALLOW_EDITING_CURRENCY_DESCRIPTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getShowCurrencyType() <em>Show Currency Type</em>}' attribute.
	 * @see #getShowCurrencyType()
	 */
	protected static final ShowCurrencyType SHOW_CURRENCY_TYPE_EDEFAULT = ShowCurrencyType.NULL;

	/**
	 * The cached value of the '{@link #getShowCurrencyType() <em>Show Currency Type</em>}' attribute.
	 * @see #getShowCurrencyType()
	 */
	protected ShowCurrencyType showCurrencyType = SHOW_CURRENCY_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDateRanges() <em>Date Ranges</em>}' reference list.
	 * @see #getDateRanges()
	 */
	protected EList<CurrencyDateRange> dateRanges;

	/**
	 * The cached value of the '{@link #getTypeTable1() <em>Type Table1</em>}' reference list.
	 * @see #getTypeTable1()
	 */
	protected EList<CurrencyType> typeTable1;

	/**
	 * The cached value of the '{@link #getTypeTable2() <em>Type Table2</em>}' reference list.
	 * @see #getTypeTable2()
	 */
	protected EList<CurrencyType> typeTable2;

	/**
	 * The cached value of the '{@link #getTypeTable3() <em>Type Table3</em>}' reference list.
	 * @see #getTypeTable3()
	 */
	protected EList<CurrencyType> typeTable3;

	/**
	 * The cached value of the '{@link #getTypeTable4() <em>Type Table4</em>}' reference list.
	 * @see #getTypeTable4()
	 */
	protected EList<CurrencyType> typeTable4;

	/**
	 * Protected, so instances come from this package or from subclasses; every field starts at its
	 * default and lists start as null.
	 */
	protected CurrencyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this metaclass to map feature IDs to features, so the literal IDs 9 to 17 below
		// must match the Currency features in DistributedPackage.
		return DistributedPackage.eINSTANCE.getCurrency();
	}

	@Override
	public int getCenturyPivot() {
		return centuryPivot;
	}

	@Override
	public void setCenturyPivot(int newCenturyPivot) {
		// The old value is kept before the assignment so the notification can carry both; changing
		// 0 to 50 sends SET for feature 9 with old 0 and new 50.
		int oldCenturyPivot = centuryPivot;
		centuryPivot = newCenturyPivot;
		// eNotificationRequired is false when nothing listens, which skips building the
		// notification; when it is true the notification goes out even if the value did not
		// change.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCenturyPivot, centuryPivot));
		}
	}

	@Override
	public int getDecimalPlaces() {
		return decimalPlaces;
	}

	@Override
	public void setDecimalPlaces(int newDecimalPlaces) {
		int oldDecimalPlaces = decimalPlaces;
		decimalPlaces = newDecimalPlaces;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDecimalPlaces, decimalPlaces));
		}
	}

	@Override
	public YesNoChoice getAllowEditingCurrencyDescriptions() {
		return allowEditingCurrencyDescriptions;
	}

	@Override
	public void setAllowEditingCurrencyDescriptions(YesNoChoice newAllowEditingCurrencyDescriptions) {
		YesNoChoice oldAllowEditingCurrencyDescriptions = allowEditingCurrencyDescriptions;
		// A null argument becomes the NULL literal, which is also the default, so this setter
		// never stores null and eIsSet(11) then reports false.
		allowEditingCurrencyDescriptions = newAllowEditingCurrencyDescriptions == null ? ALLOW_EDITING_CURRENCY_DESCRIPTIONS_EDEFAULT : newAllowEditingCurrencyDescriptions;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldAllowEditingCurrencyDescriptions, allowEditingCurrencyDescriptions));
		}
	}

	@Override
	public ShowCurrencyType getShowCurrencyType() {
		return showCurrencyType;
	}

	@Override
	public void setShowCurrencyType(ShowCurrencyType newShowCurrencyType) {
		ShowCurrencyType oldShowCurrencyType = showCurrencyType;
		// Same null-to-default mapping as above, so passing null has the same effect as
		// eUnset(12).
		showCurrencyType = newShowCurrencyType == null ? SHOW_CURRENCY_TYPE_EDEFAULT : newShowCurrencyType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldShowCurrencyType, showCurrencyType));
		}
	}

	@Override
	public EList<CurrencyDateRange> getDateRanges() {
		// Built lazily so an object whose date ranges are never touched holds no list; eIsSet
		// tests the field for null so that checking never builds it.
		if (dateRanges == null) {
			// The resolving list holds references it does not own, resolves proxies as elements
			// are read, and tags its notifications with feature 13.
			dateRanges = new EObjectResolvingEList<CurrencyDateRange>(CurrencyDateRange.class, this, 13);
		}
		return dateRanges;
	}

	@Override
	public EList<CurrencyType> getTypeTable1() {
		// The four type tables repeat this lazy pattern with IDs 14 to 17; each has its own field
		// and list, so editing one never changes another.
		if (typeTable1 == null) {
			typeTable1 = new EObjectResolvingEList<CurrencyType>(CurrencyType.class, this, 14);
		}
		return typeTable1;
	}

	@Override
	public EList<CurrencyType> getTypeTable2() {
		if (typeTable2 == null) {
			typeTable2 = new EObjectResolvingEList<CurrencyType>(CurrencyType.class, this, 15);
		}
		return typeTable2;
	}

	@Override
	public EList<CurrencyType> getTypeTable3() {
		if (typeTable3 == null) {
			typeTable3 = new EObjectResolvingEList<CurrencyType>(CurrencyType.class, this, 16);
		}
		return typeTable3;
	}

	@Override
	public EList<CurrencyType> getTypeTable4() {
		if (typeTable4 == null) {
			typeTable4 = new EObjectResolvingEList<CurrencyType>(CurrencyType.class, this, 17);
		}
		return typeTable4;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags are not consulted for these IDs; ints come back boxed as
		// Integer, and list features return the live list, so edits through it change this object.
		switch (featureID) {
			case 9:
				return getCenturyPivot();
			case 10:
				return getDecimalPlaces();
			case 11:
				return getAllowEditingCurrencyDescriptions();
			case 12:
				return getShowCurrencyType();
			case 13:
				return getDateRanges();
			case 14:
				return getTypeTable1();
			case 15:
				return getTypeTable2();
			case 16:
				return getTypeTable3();
			case 17:
				return getTypeTable4();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				// newValue must be a non-null Integer: null throws NullPointerException when
				// unboxed, and any other type throws ClassCastException.
				setCenturyPivot((Integer)newValue);
				return;
			case 10:
				setDecimalPlaces((Integer)newValue);
				return;
			case 11:
				setAllowEditingCurrencyDescriptions((YesNoChoice)newValue);
				return;
			case 12:
				setShowCurrencyType((ShowCurrencyType)newValue);
				return;
			case 13:
				// A list feature is replaced whole: clearing first and then adding the given
				// collection means listeners see removal notifications followed by additions, not
				// a single SET.
				getDateRanges().clear();
				getDateRanges().addAll((Collection<? extends CurrencyDateRange>)newValue);
				return;
			case 14:
				getTypeTable1().clear();
				getTypeTable1().addAll((Collection<? extends CurrencyType>)newValue);
				return;
			case 15:
				getTypeTable2().clear();
				getTypeTable2().addAll((Collection<? extends CurrencyType>)newValue);
				return;
			case 16:
				getTypeTable3().clear();
				getTypeTable3().addAll((Collection<? extends CurrencyType>)newValue);
				return;
			case 17:
				getTypeTable4().clear();
				getTypeTable4().addAll((Collection<? extends CurrencyType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				// Unsetting goes back through the setters, so listeners are told, and the defaults
				// written here are the ones eIsSet compares against.
				setCenturyPivot(CENTURY_PIVOT_EDEFAULT);
				return;
			case 10:
				setDecimalPlaces(DECIMAL_PLACES_EDEFAULT);
				return;
			case 11:
				setAllowEditingCurrencyDescriptions(ALLOW_EDITING_CURRENCY_DESCRIPTIONS_EDEFAULT);
				return;
			case 12:
				setShowCurrencyType(SHOW_CURRENCY_TYPE_EDEFAULT);
				return;
			case 13:
				// Unsetting a list only empties it; the list object stays and eIsSet reports false
				// because it holds no elements.
				getDateRanges().clear();
				return;
			case 14:
				getTypeTable1().clear();
				return;
			case 15:
				getTypeTable2().clear();
				return;
			case 16:
				getTypeTable3().clear();
				return;
			case 17:
				getTypeTable4().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// An attribute counts as set only when it differs from its default, so
				// setCenturyPivot(0) leaves eIsSet(9) false even after an explicit call.
				return centuryPivot != CENTURY_PIVOT_EDEFAULT;
			case 10:
				return decimalPlaces != DECIMAL_PLACES_EDEFAULT;
			case 11:
				return allowEditingCurrencyDescriptions != ALLOW_EDITING_CURRENCY_DESCRIPTIONS_EDEFAULT;
			case 12:
				return showCurrencyType != SHOW_CURRENCY_TYPE_EDEFAULT;
			case 13:
				// A list counts as set only when it exists and holds at least one element.
				return dateRanges != null && !dateRanges.isEmpty();
			case 14:
				return typeTable1 != null && !typeTable1.isEmpty();
			case 15:
				return typeTable2 != null && !typeTable2.isEmpty();
			case 16:
				return typeTable3 != null && !typeTable3.isEmpty();
			case 17:
				return typeTable4 != null && !typeTable4.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy only the superclass text is returned, without the attribute values.
		if (eIsProxy()) return super.toString();

		// The four attribute values follow the superclass text in parentheses, as in "
		// (centuryPivot: 50, decimalPlaces: 2, ...)"; the five lists are not printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (centuryPivot: ");
		result.append(centuryPivot);
		result.append(", decimalPlaces: ");
		result.append(decimalPlaces);
		result.append(", allowEditingCurrencyDescriptions: ");
		result.append(allowEditingCurrencyDescriptions);
		result.append(", showCurrencyType: ");
		result.append(showCurrencyType);
		result.append(')');
		return result.toString();
	}

} //CurrencyImpl
