package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.CurrencyDateRange;
import com.ibm.nex.model.oim.distributed.CurrencyRate;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Currency Date Range</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyDateRangeImpl#getFromDate <em>From
 * Date</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyDateRangeImpl#getToDate <em>To
 * Date</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyDateRangeImpl#getRates <em>Rates</em>}
 * </li>
 * </ul>
 */
public class CurrencyDateRangeImpl extends OIMObjectImpl implements CurrencyDateRange {
	/**
	 * The default value of the '{@link #getFromDate() <em>From Date</em>}' attribute.
	 * @see #getFromDate()
	 */
	protected static final Date FROM_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFromDate() <em>From Date</em>}' attribute.
	 * @see #getFromDate()
	 */
	protected Date fromDate = FROM_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getToDate() <em>To Date</em>}' attribute.
	 * @see #getToDate()
	 */
	protected static final Date TO_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToDate() <em>To Date</em>}' attribute.
	 * @see #getToDate()
	 */
	protected Date toDate = TO_DATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRates() <em>Rates</em>}' reference list.
	 * @see #getRates()
	 */
	protected EList<CurrencyRate> rates;

	/**
	 * Instances are created through the package factory, which is why the constructor is
	 * protected.
	 */
	protected CurrencyDateRangeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getCurrencyDateRange();
	}

	@Override
	public Date getFromDate() {
		return fromDate;
	}

	@Override
	public void setFromDate(Date newFromDate) {
		Date oldFromDate = fromDate;
		// The Date reference is stored as given, so later changes to that Date object by the
		// caller show through here without any notification.
		fromDate = newFromDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9, oldFromDate, fromDate));
	}

	@Override
	public Date getToDate() {
		return toDate;
	}

	@Override
	public void setToDate(Date newToDate) {
		Date oldToDate = toDate;
		toDate = newToDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10, oldToDate, toDate));
	}

	@Override
	public EList<CurrencyRate> getRates() {
		if (rates == null) {
			// This is a non-containment list: rates are only referenced and stay owned by some
			// other container. Proxies are resolved when the list is read. The ID 11 must match
			// the cases below.
			rates = new EObjectResolvingEList<CurrencyRate>(CurrencyRate.class, this,
					11);
		}
		return rates;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 9:
			return getFromDate();
		case 10:
			return getToDate();
		case 11:
			return getRates();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 9:
			setFromDate((Date) newValue);
			return;
		case 10:
			setToDate((Date) newValue);
			return;
		case 11:
			// Setting the list replaces its contents in place; a null value causes addAll to throw
			// after the list has been cleared.
			getRates().clear();
			getRates().addAll((Collection<? extends CurrencyRate>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 9:
			setFromDate(FROM_DATE_EDEFAULT);
			return;
		case 10:
			setToDate(TO_DATE_EDEFAULT);
			return;
		case 11:
			getRates().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 9:
			// The default is null, so any non-null Date counts as set, and equality is not
			// checked.
			return FROM_DATE_EDEFAULT == null ? fromDate != null : !FROM_DATE_EDEFAULT
					.equals(fromDate);
		case 10:
			return TO_DATE_EDEFAULT == null ? toDate != null : !TO_DATE_EDEFAULT.equals(toDate);
		case 11:
			// A list that was never created and an empty list both count as unset.
			return rates != null && !rates.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// The rates are left out of this text, because only attributes are printed.
		result.append(" (fromDate: ");
		result.append(fromDate);
		result.append(", toDate: ");
		result.append(toDate);
		result.append(')');
		return result.toString();
	}

} //CurrencyDateRangeImpl
