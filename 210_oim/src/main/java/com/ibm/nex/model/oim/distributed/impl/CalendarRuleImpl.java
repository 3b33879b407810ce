/*
 * Holds a rule made of two String lists, the dates to avoid and the dates to search, plus one
 * adjustment setting taken from CalendarAdjustmentType. Both lists stay null until their getter
 * first runs and builds them, so a rule that never touches a list carries no list object. The
 * reflective eGet, eSet, eUnset and eIsSet methods route each feature ID to those getters and to
 * the adjustment setter. Any other ID falls through to OIMObjectImpl. For the lists, "set" means
 * non-null and non-empty.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.CalendarAdjustmentType;
import com.ibm.nex.model.oim.distributed.CalendarRule;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Calendar Rule</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarRuleImpl#getAvoidDates <em>Avoid Dates</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarRuleImpl#getSearchDates <em>Search Dates</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarRuleImpl#getAdjustment <em>Adjustment</em>}</li>
 * </ul>
 * </p>
 */
public class CalendarRuleImpl extends OIMObjectImpl implements CalendarRule {
	/**
	 * The cached value of the '{@link #getAvoidDates() <em>Avoid Dates</em>}'
	 * attribute list.
	 * 
	 * @see #getAvoidDates()
	 */
	protected EList<String> avoidDates;

	/**
	 * The cached value of the '{@link #getSearchDates() <em>Search Dates</em>}'
	 * attribute list.
	 * 
	 * @see #getSearchDates()
	 */
	protected EList<String> searchDates;

	/**
	 * The default value of the '{@link #getAdjustment() <em>Adjustment</em>}'
	 * attribute.
	 * 
	 * @see #getAdjustment()
	 */
	protected static final CalendarAdjustmentType ADJUSTMENT_EDEFAULT = CalendarAdjustmentType.NULL;

	/**
	 * The cached value of the '{@link #getAdjustment() <em>Adjustment</em>}'
	 * attribute.
	 * 
	 * @see #getAdjustment()
	 */
	protected CalendarAdjustmentType adjustment = ADJUSTMENT_EDEFAULT;

	/**
	 * Protected, so instances come from the package factory rather than direct construction.
	 */
	protected CalendarRuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getCalendarRule();
	}

	@Override
	public EList<String> getAvoidDates() {
		// The list is built lazily on first access and bound to this owner and feature ID, so its
		// changes raise notifications for that feature. Being a unique list, it keeps each equal
		// String only once.
		if (avoidDates == null) {
			avoidDates = new EDataTypeUniqueEList<String>(String.class, this,
					DistributedPackage.CALENDAR_RULE__AVOID_DATES);
		}
		return avoidDates;
	}

	@Override
	public EList<String> getSearchDates() {
		if (searchDates == null) {
			searchDates = new EDataTypeUniqueEList<String>(String.class, this,
					DistributedPackage.CALENDAR_RULE__SEARCH_DATES);
		}
		return searchDates;
	}

	@Override
	public CalendarAdjustmentType getAdjustment() {
		return adjustment;
	}

	@Override
	public void setAdjustment(CalendarAdjustmentType newAdjustment) {
		CalendarAdjustmentType oldAdjustment = adjustment;
		// A null argument is replaced by the NULL constant, so the field never holds null, and the
		// identity check in eIsSet stays valid.
		adjustment = newAdjustment == null ? ADJUSTMENT_EDEFAULT
				: newAdjustment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CALENDAR_RULE__ADJUSTMENT, oldAdjustment,
					adjustment));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The list cases return the live list, creating it if needed, so callers that edit it
		// change this rule directly.
		switch (featureID) {
		case DistributedPackage.CALENDAR_RULE__AVOID_DATES:
			return getAvoidDates();
		case DistributedPackage.CALENDAR_RULE__SEARCH_DATES:
			return getSearchDates();
		case DistributedPackage.CALENDAR_RULE__ADJUSTMENT:
			return getAdjustment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DistributedPackage.CALENDAR_RULE__AVOID_DATES:
			// Setting replaces the whole contents, clearing first and then adding the new
			// collection. Because the list is unique, an input such as ["a", "a", "b"] ends up as
			// ["a", "b"].
			getAvoidDates().clear();
			getAvoidDates().addAll((Collection<? extends String>) newValue);
			return;
		case DistributedPackage.CALENDAR_RULE__SEARCH_DATES:
			getSearchDates().clear();
			getSearchDates().addAll((Collection<? extends String>) newValue);
			return;
		case DistributedPackage.CALENDAR_RULE__ADJUSTMENT:
			setAdjustment((CalendarAdjustmentType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DistributedPackage.CALENDAR_RULE__AVOID_DATES:
			// Unsetting empties the list but keeps the list object, which is enough for eIsSet to
			// report false again.
			getAvoidDates().clear();
			return;
		case DistributedPackage.CALENDAR_RULE__SEARCH_DATES:
			getSearchDates().clear();
			return;
		case DistributedPackage.CALENDAR_RULE__ADJUSTMENT:
			setAdjustment(ADJUSTMENT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DistributedPackage.CALENDAR_RULE__AVOID_DATES:
			// A list that was never created and a list that is empty are both reported as unset,
			// so merely calling the getter does not mark the feature as set.
			return avoidDates != null && !avoidDates.isEmpty();
		case DistributedPackage.CALENDAR_RULE__SEARCH_DATES:
			return searchDates != null && !searchDates.isEmpty();
		case DistributedPackage.CALENDAR_RULE__ADJUSTMENT:
			// The default is an enum constant, so the identity comparison is reliable.
			return adjustment != ADJUSTMENT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Lists that were never accessed print as "null" here, not as an empty list.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (avoidDates: ");
		result.append(avoidDates);
		result.append(", searchDates: ");
		result.append(searchDates);
		result.append(", adjustment: ");
		result.append(adjustment);
		result.append(')');
		return result.toString();
	}

} // CalendarRuleImpl
