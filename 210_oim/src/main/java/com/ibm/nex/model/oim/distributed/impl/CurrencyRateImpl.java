package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.CurrencyRate;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Currency Rate</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyRateImpl#getFromCurrencyCode
 * <em>From Currency Code</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyRateImpl#getFromDescription
 * <em>From Description</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyRateImpl#getToCurrencyCode
 * <em>To Currency Code</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyRateImpl#getToDescription
 * <em>To Description</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CurrencyRateImpl#getRate
 * <em>Rate</em>}</li>
 * </ul>
 * </p>
 */
public class CurrencyRateImpl extends OIMObjectImpl implements CurrencyRate {
	/**
	 * The default value of the '{@link #getFromCurrencyCode()
	 * <em>From Currency Code</em>}' attribute.
	 * 
	 * @see #getFromCurrencyCode()
	 */
	protected static final String FROM_CURRENCY_CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFromCurrencyCode()
	 * <em>From Currency Code</em>}' attribute.
	 * 
	 * @see #getFromCurrencyCode()
	 */
	protected String fromCurrencyCode = FROM_CURRENCY_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFromDescription()
	 * <em>From Description</em>}' attribute.
	 * 
	 * @see #getFromDescription()
	 */
	protected static final String FROM_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFromDescription()
	 * <em>From Description</em>}' attribute.
	 * 
	 * @see #getFromDescription()
	 */
	protected String fromDescription = FROM_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getToCurrencyCode()
	 * <em>To Currency Code</em>}' attribute.
	 * 
	 * @see #getToCurrencyCode()
	 */
	protected static final String TO_CURRENCY_CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToCurrencyCode()
	 * <em>To Currency Code</em>}' attribute.
	 * 
	 * @see #getToCurrencyCode()
	 */
	protected String toCurrencyCode = TO_CURRENCY_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getToDescription() <em>To Description</em>}'
	 * attribute.
	 * 
	 * @see #getToDescription()
	 */
	protected static final String TO_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToDescription()
	 * <em>To Description</em>}' attribute.
	 * 
	 * @see #getToDescription()
	 */
	protected String toDescription = TO_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getRate() <em>Rate</em>}' attribute.
	 * 
	 * @see #getRate()
	 */
	protected static final float RATE_EDEFAULT = 0.0F;

	/**
	 * The cached value of the '{@link #getRate() <em>Rate</em>}' attribute.
	 * 
	 * @see #getRate()
	 */
	protected float rate = RATE_EDEFAULT;

	/**
	 * Instances are created through the package factory, so the constructor stays protected.
	 */
	protected CurrencyRateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getCurrencyRate();
	}

	@Override
	public String getFromCurrencyCode() {
		return fromCurrencyCode;
	}

	/**
	 * The code and description strings are stored without any check. No format or length is
	 * enforced on them, and null is allowed and equals the default.
	 */
	@Override
	public void setFromCurrencyCode(String newFromCurrencyCode) {
		String oldFromCurrencyCode = fromCurrencyCode;
		fromCurrencyCode = newFromCurrencyCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CURRENCY_RATE__FROM_CURRENCY_CODE,
					oldFromCurrencyCode, fromCurrencyCode));
	}

	@Override
	public String getFromDescription() {
		return fromDescription;
	}

	@Override
	public void setFromDescription(String newFromDescription) {
		String oldFromDescription = fromDescription;
		fromDescription = newFromDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CURRENCY_RATE__FROM_DESCRIPTION,
					oldFromDescription, fromDescription));
	}

	@Override
	public String getToCurrencyCode() {
		return toCurrencyCode;
	}

	@Override
	public void setToCurrencyCode(String newToCurrencyCode) {
		String oldToCurrencyCode = toCurrencyCode;
		toCurrencyCode = newToCurrencyCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CURRENCY_RATE__TO_CURRENCY_CODE,
					oldToCurrencyCode, toCurrencyCode));
	}

	@Override
	public String getToDescription() {
		return toDescription;
	}

	@Override
	public void setToDescription(String newToDescription) {
		String oldToDescription = toDescription;
		toDescription = newToDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CURRENCY_RATE__TO_DESCRIPTION,
					oldToDescription, toDescription));
	}

	@Override
	public float getRate() {
		return rate;
	}

	/**
	 * The rate is stored as given; zero, negative and NaN values are all accepted.
	 */
	@Override
	public void setRate(float newRate) {
		float oldRate = rate;
		rate = newRate;
		// The float values are boxed into the notification under feature ID 13. That ID must match
		// the rate case in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CURRENCY_RATE__RATE, oldRate, rate));
	}

	/**
	 * IDs outside 9 to 13 pass to the superclass, which owns the inherited features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_RATE__FROM_CURRENCY_CODE:
				return getFromCurrencyCode();
			case DistributedPackage.CURRENCY_RATE__FROM_DESCRIPTION:
				return getFromDescription();
			case DistributedPackage.CURRENCY_RATE__TO_CURRENCY_CODE:
				return getToCurrencyCode();
			case DistributedPackage.CURRENCY_RATE__TO_DESCRIPTION:
				return getToDescription();
			case DistributedPackage.CURRENCY_RATE__RATE:
				return getRate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_RATE__FROM_CURRENCY_CODE:
				setFromCurrencyCode((String) newValue);
				return;
			case DistributedPackage.CURRENCY_RATE__FROM_DESCRIPTION:
				setFromDescription((String) newValue);
				return;
			case DistributedPackage.CURRENCY_RATE__TO_CURRENCY_CODE:
				setToCurrencyCode((String) newValue);
				return;
			case DistributedPackage.CURRENCY_RATE__TO_DESCRIPTION:
				setToDescription((String) newValue);
				return;
			case DistributedPackage.CURRENCY_RATE__RATE:
				// A null Float throws NullPointerException on unboxing. Use eUnset to bring the
				// rate back to 0.0.
				setRate((Float) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_RATE__FROM_CURRENCY_CODE:
				setFromCurrencyCode(FROM_CURRENCY_CODE_EDEFAULT);
				return;
			case DistributedPackage.CURRENCY_RATE__FROM_DESCRIPTION:
				setFromDescription(FROM_DESCRIPTION_EDEFAULT);
				return;
			case DistributedPackage.CURRENCY_RATE__TO_CURRENCY_CODE:
				setToCurrencyCode(TO_CURRENCY_CODE_EDEFAULT);
				return;
			case DistributedPackage.CURRENCY_RATE__TO_DESCRIPTION:
				setToDescription(TO_DESCRIPTION_EDEFAULT);
				return;
			case DistributedPackage.CURRENCY_RATE__RATE:
				setRate(RATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_RATE__FROM_CURRENCY_CODE:
				// With a null default, the code counts as set whenever it is not null, even when
				// it is an empty string.
				return FROM_CURRENCY_CODE_EDEFAULT == null ? fromCurrencyCode != null : !FROM_CURRENCY_CODE_EDEFAULT.equals(fromCurrencyCode);
			case DistributedPackage.CURRENCY_RATE__FROM_DESCRIPTION:
				return FROM_DESCRIPTION_EDEFAULT == null ? fromDescription != null : !FROM_DESCRIPTION_EDEFAULT.equals(fromDescription);
			case DistributedPackage.CURRENCY_RATE__TO_CURRENCY_CODE:
				return TO_CURRENCY_CODE_EDEFAULT == null ? toCurrencyCode != null : !TO_CURRENCY_CODE_EDEFAULT.equals(toCurrencyCode);
			case DistributedPackage.CURRENCY_RATE__TO_DESCRIPTION:
				return TO_DESCRIPTION_EDEFAULT == null ? toDescription != null : !TO_DESCRIPTION_EDEFAULT.equals(toDescription);
			case DistributedPackage.CURRENCY_RATE__RATE:
				// A rate explicitly set to 0.0 counts as unset. Because the test uses !=, a NaN
				// rate always counts as set, and so does -0.0F, whose != test against 0.0F is
				// false... in fact -0.0F == 0.0F, so -0.0F counts as unset.
				return rate != RATE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Unset strings print as "null", and the rate prints in the usual float form, such as
		// 1.25.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fromCurrencyCode: ");
		result.append(fromCurrencyCode);
		result.append(", fromDescription: ");
		result.append(fromDescription);
		result.append(", toCurrencyCode: ");
		result.append(toCurrencyCode);
		result.append(", toDescription: ");
		result.append(toDescription);
		result.append(", rate: ");
		result.append(rate);
		result.append(')');
		return result.toString();
	}

} // CurrencyRateImpl
