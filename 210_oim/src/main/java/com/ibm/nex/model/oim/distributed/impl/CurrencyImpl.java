/*
 * Holds one currency configuration as a model object with four attributes (two ints and two enum
 * choices) and five lists of references: date ranges and four type tables. The typed setters store
 * the new value and, when anyone is listening, send a SET notification with the old and new
 * values. The reflective methods eGet, eSet, eUnset and eIsSet map the feature IDs from
 * DistributedPackage onto those typed accessors. IDs they do not handle go to OIMObjectImpl. The
 * lists are created only on first access, and eIsSet treats a list that is missing or empty as
 * unset.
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

/**
 * An implementation of the model object '<em><b>Currency</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyImpl#getCenturyPivot
 * <em>Century Pivot</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyImpl#getDecimalPlaces
 * <em>Decimal Places</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyImpl#getAllowEditingCurrencyDescriptions
 * <em>Allow Editing Currency Descriptions</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyImpl#getShowCurrencyType
 * <em>Show Currency Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyImpl#getDateRanges
 * <em>Date Ranges</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyImpl#getTypeTable1
 * <em>Type Table1</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyImpl#getTypeTable2
 * <em>Type Table2</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyImpl#getTypeTable3
 * <em>Type Table3</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyImpl#getTypeTable4
 * <em>Type Table4</em>}</li>
 * </ul>
 * </p>
 */
public class CurrencyImpl extends OIMObjectImpl implements Currency {
	/**
	 * The default value of the '{@link #getCenturyPivot() <em>Century Pivot</em>}
	 * ' attribute.
	 * 
	 * @see #getCenturyPivot()
	 */
	protected static final int CENTURY_PIVOT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCenturyPivot() <em>Century Pivot</em>}
	 * ' attribute.
	 * 
	 * @see #getCenturyPivot()
	 */
	protected int centuryPivot = CENTURY_PIVOT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDecimalPlaces()
	 * <em>Decimal Places</em>}' attribute.
	 * 
	 * @see #getDecimalPlaces()
	 */
	protected static final int DECIMAL_PLACES_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDecimalPlaces()
	 * <em>Decimal Places</em>}' attribute.
	 * 
	 * @see #getDecimalPlaces()
	 */
	protected int decimalPlaces = DECIMAL_PLACES_EDEFAULT;

	/**
	 * The default value of the '{@link #getAllowEditingCurrencyDescriptions()
	 * <em>Allow Editing Currency Descriptions</em>}' attribute.
	 * 
	 * @see #getAllowEditingCurrencyDescriptions()
	 */
	protected static final YesNoChoice ALLOW_EDITING_CURRENCY_DESCRIPTIONS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAllowEditingCurrencyDescriptions()
	 * <em>Allow Editing Currency Descriptions</em>}' attribute.
	 * 
	 * @see #getAllowEditingCurrencyDescriptions()
	 */
	protected YesNoChoice allowEditingCurrencyDescriptions = ALLOW_EDITING_CURRENCY_DESCRIPTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getShowCurrencyType()
	 * <em>Show Currency Type</em>}' attribute.
	 * 
	 * @see #getShowCurrencyType()
	 */
	protected static final ShowCurrencyType SHOW_CURRENCY_TYPE_EDEFAULT = ShowCurrencyType.NULL;

	/**
	 * The cached value of the '{@link #getShowCurrencyType()
	 * <em>Show Currency Type</em>}' attribute.
	 * 
	 * @see #getShowCurrencyType()
	 */
	protected ShowCurrencyType showCurrencyType = SHOW_CURRENCY_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDateRanges() <em>Date Ranges</em>}'
	 * reference list.
	 * 
	 * @see #getDateRanges()
	 */
	protected EList<CurrencyDateRange> dateRanges;

	/**
	 * The cached value of the '{@link #getTypeTable1() <em>Type Table1</em>}'
	 * reference list.
	 * 
	 * @see #getTypeTable1()
	 */
	protected EList<CurrencyType> typeTable1;

	/**
	 * The cached value of the '{@link #getTypeTable2() <em>Type Table2</em>}'
	 * reference list.
	 * 
	 * @see #getTypeTable2()
	 */
	protected EList<CurrencyType> typeTable2;

	/**
	 * The cached value of the '{@link #getTypeTable3() <em>Type Table3</em>}'
	 * reference list.
	 * 
	 * @see #getTypeTable3()
	 */
	protected EList<CurrencyType> typeTable3;

	/**
	 * The cached value of the '{@link #getTypeTable4() <em>Type Table4</em>}'
	 * reference list.
	 * 
	 * @see #getTypeTable4()
	 */
	protected EList<CurrencyType> typeTable4;

	/**
	 * The constructor is protected, so only this package and subclasses can create an instance
	 * directly.
	 */
	protected CurrencyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the Currency metaclass from the package singleton; the CURRENCY__ feature IDs
		// used below are the features of that class.
		return DistributedPackage.eINSTANCE.getCurrency();
	}

	@Override
	public int getCenturyPivot() {
		return centuryPivot;
	}

	@Override
	public void setCenturyPivot(int newCenturyPivot) {
		// The old value is read before it is overwritten so the notification can carry both.
		// Nothing compares old and new, so setting the current value again still notifies.
		int oldCenturyPivot = centuryPivot;
		centuryPivot = newCenturyPivot;
		// A notification object is built only when eNotificationRequired reports delivery is on
		// and adapters are attached, so unobserved objects pay no allocation cost.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CURRENCY__CENTURY_PIVOT, oldCenturyPivot,
					centuryPivot));
	}

	@Override
	public int getDecimalPlaces() {
		return decimalPlaces;
	}

	@Override
	public void setDecimalPlaces(int newDecimalPlaces) {
		// Same pattern as setCenturyPivot: any int is accepted unchecked, including negatives.
		int oldDecimalPlaces = decimalPlaces;
		decimalPlaces = newDecimalPlaces;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CURRENCY__DECIMAL_PLACES, oldDecimalPlaces,
					decimalPlaces));
	}

	@Override
	public YesNoChoice getAllowEditingCurrencyDescriptions() {
		return allowEditingCurrencyDescriptions;
	}

	@Override
	public void setAllowEditingCurrencyDescriptions(
			YesNoChoice newAllowEditingCurrencyDescriptions) {
		YesNoChoice oldAllowEditingCurrencyDescriptions = allowEditingCurrencyDescriptions;
		// Null is replaced by the NULL literal, so this field is never null and eIsSet can compare
		// it with the default. For example, a call with null after a real choice stores NULL, and
		// eIsSet then reports false.
		allowEditingCurrencyDescriptions = newAllowEditingCurrencyDescriptions == null ? ALLOW_EDITING_CURRENCY_DESCRIPTIONS_EDEFAULT
				: newAllowEditingCurrencyDescriptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CURRENCY__ALLOW_EDITING_CURRENCY_DESCRIPTIONS,
					oldAllowEditingCurrencyDescriptions,
					allowEditingCurrencyDescriptions));
	}

	@Override
	public ShowCurrencyType getShowCurrencyType() {
		return showCurrencyType;
	}

	@Override
	public void setShowCurrencyType(ShowCurrencyType newShowCurrencyType) {
		ShowCurrencyType oldShowCurrencyType = showCurrencyType;
		// Same null-to-default rule as the choice above: a null argument stores
		// ShowCurrencyType.NULL, so the field is never null.
		showCurrencyType = newShowCurrencyType == null ? SHOW_CURRENCY_TYPE_EDEFAULT
				: newShowCurrencyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CURRENCY__SHOW_CURRENCY_TYPE,
					oldShowCurrencyType, showCurrencyType));
	}

	@Override
	public EList<CurrencyDateRange> getDateRanges() {
		// The list is built lazily and bound to this object and the DATE_RANGES feature ID, so
		// adds and removes on it notify listeners under that feature. Because it is a resolving
		// list, elements that are proxies are resolved when read.
		if (dateRanges == null) {
			dateRanges = new EObjectResolvingEList<CurrencyDateRange>(
					CurrencyDateRange.class, this,
					DistributedPackage.CURRENCY__DATE_RANGES);
		}
		return dateRanges;
	}

	@Override
	public EList<CurrencyType> getTypeTable1() {
		if (typeTable1 == null) {
			// Each type table gets its own list with its own feature ID; all four hold
			// CurrencyType elements, but their changes are reported under different features.
			typeTable1 = new EObjectResolvingEList<CurrencyType>(
					CurrencyType.class, this,
					DistributedPackage.CURRENCY__TYPE_TABLE1);
		}
		return typeTable1;
	}

	@Override
	public EList<CurrencyType> getTypeTable2() {
		if (typeTable2 == null) {
			typeTable2 = new EObjectResolvingEList<CurrencyType>(
					CurrencyType.class, this,
					DistributedPackage.CURRENCY__TYPE_TABLE2);
		}
		return typeTable2;
	}

	@Override
	public EList<CurrencyType> getTypeTable3() {
		if (typeTable3 == null) {
			typeTable3 = new EObjectResolvingEList<CurrencyType>(
					CurrencyType.class, this,
					DistributedPackage.CURRENCY__TYPE_TABLE3);
		}
		return typeTable3;
	}

	@Override
	public EList<CurrencyType> getTypeTable4() {
		if (typeTable4 == null) {
			typeTable4 = new EObjectResolvingEList<CurrencyType>(
					CurrencyType.class, this,
					DistributedPackage.CURRENCY__TYPE_TABLE4);
		}
		return typeTable4;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags are ignored for these features. Asking for a list feature
		// calls its getter, which creates an empty list if none exists yet.
		switch (featureID) {
		case DistributedPackage.CURRENCY__CENTURY_PIVOT:
			return getCenturyPivot();
		case DistributedPackage.CURRENCY__DECIMAL_PLACES:
			return getDecimalPlaces();
		case DistributedPackage.CURRENCY__ALLOW_EDITING_CURRENCY_DESCRIPTIONS:
			return getAllowEditingCurrencyDescriptions();
		case DistributedPackage.CURRENCY__SHOW_CURRENCY_TYPE:
			return getShowCurrencyType();
		case DistributedPackage.CURRENCY__DATE_RANGES:
			return getDateRanges();
		case DistributedPackage.CURRENCY__TYPE_TABLE1:
			return getTypeTable1();
		case DistributedPackage.CURRENCY__TYPE_TABLE2:
			return getTypeTable2();
		case DistributedPackage.CURRENCY__TYPE_TABLE3:
			return getTypeTable3();
		case DistributedPackage.CURRENCY__TYPE_TABLE4:
			return getTypeTable4();
		}
		// IDs not listed here belong to inherited features and are answered by OIMObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DistributedPackage.CURRENCY__CENTURY_PIVOT:
			// newValue must be a non-null Integer: the cast and unboxing throw on null or on any
			// other type.
			setCenturyPivot((Integer) newValue);
			return;
		case DistributedPackage.CURRENCY__DECIMAL_PLACES:
			setDecimalPlaces((Integer) newValue);
			return;
		case DistributedPackage.CURRENCY__ALLOW_EDITING_CURRENCY_DESCRIPTIONS:
			setAllowEditingCurrencyDescriptions((YesNoChoice) newValue);
			return;
		case DistributedPackage.CURRENCY__SHOW_CURRENCY_TYPE:
			setShowCurrencyType((ShowCurrencyType) newValue);
			return;
		case DistributedPackage.CURRENCY__DATE_RANGES:
			// Clearing before addAll makes the list end up in newValue's order. For example, with
			// a list [a, b] and newValue [b, a], adding without clearing would skip both elements
			// as already present and leave [a, b]. Clearing first yields [b, a]. Duplicates inside
			// newValue collapse, so [c, c] gives [c].
			getDateRanges().clear();
			getDateRanges().addAll(
					(Collection<? extends CurrencyDateRange>) newValue);
			return;
		case DistributedPackage.CURRENCY__TYPE_TABLE1:
			getTypeTable1().clear();
			getTypeTable1().addAll(
					(Collection<? extends CurrencyType>) newValue);
			return;
		case DistributedPackage.CURRENCY__TYPE_TABLE2:
			getTypeTable2().clear();
			getTypeTable2().addAll(
					(Collection<? extends CurrencyType>) newValue);
			return;
		case DistributedPackage.CURRENCY__TYPE_TABLE3:
			getTypeTable3().clear();
			getTypeTable3().addAll(
					(Collection<? extends CurrencyType>) newValue);
			return;
		case DistributedPackage.CURRENCY__TYPE_TABLE4:
			getTypeTable4().clear();
			getTypeTable4().addAll(
					(Collection<? extends CurrencyType>) newValue);
			return;
		}
		// Features not matched above are handed to the superclass, which handles the inherited
		// ones.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DistributedPackage.CURRENCY__CENTURY_PIVOT:
			// Unsetting goes through the setters, so listeners receive an ordinary SET
			// notification back to the default value.
			setCenturyPivot(CENTURY_PIVOT_EDEFAULT);
			return;
		case DistributedPackage.CURRENCY__DECIMAL_PLACES:
			setDecimalPlaces(DECIMAL_PLACES_EDEFAULT);
			return;
		case DistributedPackage.CURRENCY__ALLOW_EDITING_CURRENCY_DESCRIPTIONS:
			setAllowEditingCurrencyDescriptions(ALLOW_EDITING_CURRENCY_DESCRIPTIONS_EDEFAULT);
			return;
		case DistributedPackage.CURRENCY__SHOW_CURRENCY_TYPE:
			setShowCurrencyType(SHOW_CURRENCY_TYPE_EDEFAULT);
			return;
		case DistributedPackage.CURRENCY__DATE_RANGES:
			// A list is emptied rather than set to null, so the same list instance stays in use.
			// eIsSet then reports false because the list is empty.
			getDateRanges().clear();
			return;
		case DistributedPackage.CURRENCY__TYPE_TABLE1:
			getTypeTable1().clear();
			return;
		case DistributedPackage.CURRENCY__TYPE_TABLE2:
			getTypeTable2().clear();
			return;
		case DistributedPackage.CURRENCY__TYPE_TABLE3:
			getTypeTable3().clear();
			return;
		case DistributedPackage.CURRENCY__TYPE_TABLE4:
			getTypeTable4().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DistributedPackage.CURRENCY__CENTURY_PIVOT:
			// An attribute counts as set only when it differs from its default. For example,
			// calling setCenturyPivot(0) leaves eIsSet false, exactly as if the value had never
			// been set.
			return centuryPivot != CENTURY_PIVOT_EDEFAULT;
		case DistributedPackage.CURRENCY__DECIMAL_PLACES:
			return decimalPlaces != DECIMAL_PLACES_EDEFAULT;
		case DistributedPackage.CURRENCY__ALLOW_EDITING_CURRENCY_DESCRIPTIONS:
			// The enum fields never hold null, so comparing by reference with the NULL default is
			// enough here.
			return allowEditingCurrencyDescriptions != ALLOW_EDITING_CURRENCY_DESCRIPTIONS_EDEFAULT;
		case DistributedPackage.CURRENCY__SHOW_CURRENCY_TYPE:
			return showCurrencyType != SHOW_CURRENCY_TYPE_EDEFAULT;
		case DistributedPackage.CURRENCY__DATE_RANGES:
			// The field is read directly, not through getDateRanges, so checking a list that was
			// never touched does not create one. A null list or an empty list both count as unset.
			return dateRanges != null && !dateRanges.isEmpty();
		case DistributedPackage.CURRENCY__TYPE_TABLE1:
			return typeTable1 != null && !typeTable1.isEmpty();
		case DistributedPackage.CURRENCY__TYPE_TABLE2:
			return typeTable2 != null && !typeTable2.isEmpty();
		case DistributedPackage.CURRENCY__TYPE_TABLE3:
			return typeTable3 != null && !typeTable3.isEmpty();
		case DistributedPackage.CURRENCY__TYPE_TABLE4:
			return typeTable4 != null && !typeTable4.isEmpty();
		}
		// Inherited features get their set state from OIMObjectImpl.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the base text, without attribute values.
		if (eIsProxy())
			return super.toString();

		// Only the four attribute values are appended; the five lists are left out. For example,
		// with centuryPivot 50 and decimalPlaces 2, the text reads the base text followed by "
		// (centuryPivot: 50, decimalPlaces: 2, allowEditingCurrencyDescriptions: " and so on.
		// StringBuffer is started from the superclass text so that text comes first.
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

} // CurrencyImpl
