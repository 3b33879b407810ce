package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.zos.AbstractZosObject;
import com.ibm.nex.model.oim.zos.SecurityType;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Abstract Zos Object</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractZosObjectImpl#getSecurity <em>Security</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractZosObjectImpl#getOwnerID <em>Owner ID</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractZosObjectImpl#getModifiedYear <em>Modified Year</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractZosObjectImpl#getModifiedMonth <em>Modified Month</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractZosObjectImpl#getModifiedDay <em>Modified Day</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractZosObjectImpl#getModifiedHour <em>Modified Hour</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractZosObjectImpl#getModifiedMinute <em>Modified Minute</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.AbstractZosObjectImpl#getModifiedSecond <em>Modified Second</em>}</li>
 * </ul>
 */
public abstract class AbstractZosObjectImpl extends EObjectImpl implements AbstractZosObject {
	/**
	 * The default value of the '{@link #getSecurity() <em>Security</em>}' attribute.
	 * @see #getSecurity()
	 */
	protected static final SecurityType SECURITY_EDEFAULT = SecurityType.NULL;

	/**
	 * The cached value of the '{@link #getSecurity() <em>Security</em>}' attribute.
	 * @see #getSecurity()
	 */
	protected SecurityType security = SECURITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getOwnerID() <em>Owner ID</em>}' attribute.
	 * @see #getOwnerID()
	 */
	protected static final String OWNER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOwnerID() <em>Owner ID</em>}' attribute.
	 * @see #getOwnerID()
	 */
	protected String ownerID = OWNER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedYear() <em>Modified Year</em>}' attribute.
	 * @see #getModifiedYear()
	 */
	protected static final int MODIFIED_YEAR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedYear() <em>Modified Year</em>}' attribute.
	 * @see #getModifiedYear()
	 */
	protected int modifiedYear = MODIFIED_YEAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedMonth() <em>Modified Month</em>}' attribute.
	 * @see #getModifiedMonth()
	 */
	protected static final int MODIFIED_MONTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedMonth() <em>Modified Month</em>}' attribute.
	 * @see #getModifiedMonth()
	 */
	protected int modifiedMonth = MODIFIED_MONTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedDay() <em>Modified Day</em>}' attribute.
	 * @see #getModifiedDay()
	 */
	protected static final int MODIFIED_DAY_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedDay() <em>Modified Day</em>}' attribute.
	 * @see #getModifiedDay()
	 */
	protected int modifiedDay = MODIFIED_DAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedHour() <em>Modified Hour</em>}' attribute.
	 * @see #getModifiedHour()
	 */
	protected static final int MODIFIED_HOUR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedHour() <em>Modified Hour</em>}' attribute.
	 * @see #getModifiedHour()
	 */
	protected int modifiedHour = MODIFIED_HOUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedMinute() <em>Modified Minute</em>}' attribute.
	 * @see #getModifiedMinute()
	 */
	protected static final int MODIFIED_MINUTE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedMinute() <em>Modified Minute</em>}' attribute.
	 * @see #getModifiedMinute()
	 */
	protected int modifiedMinute = MODIFIED_MINUTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedSecond() <em>Modified Second</em>}' attribute.
	 * @see #getModifiedSecond()
	 */
	protected static final int MODIFIED_SECOND_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModifiedSecond() <em>Modified Second</em>}' attribute.
	 * @see #getModifiedSecond()
	 */
	protected int modifiedSecond = MODIFIED_SECOND_EDEFAULT;

	protected AbstractZosObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.ABSTRACT_ZOS_OBJECT;
	}

	public SecurityType getSecurity() {
		return security;
	}

	public void setSecurity(SecurityType newSecurity) {
		SecurityType oldSecurity = security;
		// A null argument is stored as SECURITY_EDEFAULT, so security is never null and eIsSet can
		// compare against the default by identity; the notification reports the stored value, not
		// the null that was passed.
		security = newSecurity == null ? SECURITY_EDEFAULT : newSecurity;
		// Listeners are notified only when some are attached, and a SET notification is sent even
		// when the new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ABSTRACT_ZOS_OBJECT__SECURITY, oldSecurity, security));
	}

	public String getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(String newOwnerID) {
		String oldOwnerID = ownerID;
		ownerID = newOwnerID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ABSTRACT_ZOS_OBJECT__OWNER_ID, oldOwnerID, ownerID));
	}

	public int getModifiedYear() {
		return modifiedYear;
	}

	public void setModifiedYear(int newModifiedYear) {
		int oldModifiedYear = modifiedYear;
		// No range is checked on any date or time part; any int, including negatives or a month of
		// 13, is stored and notified as given.
		modifiedYear = newModifiedYear;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_YEAR, oldModifiedYear, modifiedYear));
	}

	public int getModifiedMonth() {
		return modifiedMonth;
	}

	public void setModifiedMonth(int newModifiedMonth) {
		int oldModifiedMonth = modifiedMonth;
		modifiedMonth = newModifiedMonth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MONTH, oldModifiedMonth, modifiedMonth));
	}

	public int getModifiedDay() {
		return modifiedDay;
	}

	public void setModifiedDay(int newModifiedDay) {
		int oldModifiedDay = modifiedDay;
		modifiedDay = newModifiedDay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_DAY, oldModifiedDay, modifiedDay));
	}

	public int getModifiedHour() {
		return modifiedHour;
	}

	public void setModifiedHour(int newModifiedHour) {
		int oldModifiedHour = modifiedHour;
		modifiedHour = newModifiedHour;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_HOUR, oldModifiedHour, modifiedHour));
	}

	public int getModifiedMinute() {
		return modifiedMinute;
	}

	public void setModifiedMinute(int newModifiedMinute) {
		int oldModifiedMinute = modifiedMinute;
		modifiedMinute = newModifiedMinute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MINUTE, oldModifiedMinute, modifiedMinute));
	}

	public int getModifiedSecond() {
		return modifiedSecond;
	}

	public void setModifiedSecond(int newModifiedSecond) {
		int oldModifiedSecond = modifiedSecond;
		modifiedSecond = newModifiedSecond;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_SECOND, oldModifiedSecond, modifiedSecond));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs not handled here fall through to the superclass, so subclasses must dispatch
		// their own IDs before delegating here.
		switch (featureID) {
			case ZosPackage.ABSTRACT_ZOS_OBJECT__SECURITY:
				return getSecurity();
			case ZosPackage.ABSTRACT_ZOS_OBJECT__OWNER_ID:
				return getOwnerID();
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_YEAR:
				return getModifiedYear();
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MONTH:
				return getModifiedMonth();
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_DAY:
				return getModifiedDay();
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_HOUR:
				return getModifiedHour();
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MINUTE:
				return getModifiedMinute();
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_SECOND:
				return getModifiedSecond();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZosPackage.ABSTRACT_ZOS_OBJECT__SECURITY:
				setSecurity((SecurityType)newValue);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__OWNER_ID:
				setOwnerID((String)newValue);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_YEAR:
				// The Integer cast unboxes, so a null value here throws NullPointerException
				// instead of resetting the field; use eUnset to return to the default.
				setModifiedYear((Integer)newValue);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MONTH:
				setModifiedMonth((Integer)newValue);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_DAY:
				setModifiedDay((Integer)newValue);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_HOUR:
				setModifiedHour((Integer)newValue);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MINUTE:
				setModifiedMinute((Integer)newValue);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_SECOND:
				setModifiedSecond((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the public setters, so listeners receive an ordinary SET
		// notification carrying the default as the new value.
		switch (featureID) {
			case ZosPackage.ABSTRACT_ZOS_OBJECT__SECURITY:
				setSecurity(SECURITY_EDEFAULT);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__OWNER_ID:
				setOwnerID(OWNER_ID_EDEFAULT);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_YEAR:
				setModifiedYear(MODIFIED_YEAR_EDEFAULT);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MONTH:
				setModifiedMonth(MODIFIED_MONTH_EDEFAULT);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_DAY:
				setModifiedDay(MODIFIED_DAY_EDEFAULT);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_HOUR:
				setModifiedHour(MODIFIED_HOUR_EDEFAULT);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MINUTE:
				setModifiedMinute(MODIFIED_MINUTE_EDEFAULT);
				return;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_SECOND:
				setModifiedSecond(MODIFIED_SECOND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZosPackage.ABSTRACT_ZOS_OBJECT__SECURITY:
				// Setting security explicitly to SecurityType.NULL counts as unset, because only
				// the value is compared; no separate "set" flag is kept for any feature here.
				return security != SECURITY_EDEFAULT;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__OWNER_ID:
				// With a null default this reduces to ownerID != null, so an empty string counts
				// as set while null does not.
				return OWNER_ID_EDEFAULT == null ? ownerID != null : !OWNER_ID_EDEFAULT.equals(ownerID);
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_YEAR:
				// The date and time parts default to 0 and are reported unset while they hold 0,
				// so a real zero such as hour 0 or minute 0 is indistinguishable from never having
				// been set and is treated as a default by anything that checks eIsSet.
				return modifiedYear != MODIFIED_YEAR_EDEFAULT;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MONTH:
				return modifiedMonth != MODIFIED_MONTH_EDEFAULT;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_DAY:
				return modifiedDay != MODIFIED_DAY_EDEFAULT;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_HOUR:
				return modifiedHour != MODIFIED_HOUR_EDEFAULT;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_MINUTE:
				return modifiedMinute != MODIFIED_MINUTE_EDEFAULT;
			case ZosPackage.ABSTRACT_ZOS_OBJECT__MODIFIED_SECOND:
				return modifiedSecond != MODIFIED_SECOND_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only its identity from the superclass, since its attribute fields have
		// not been loaded and would show defaults.
		if (eIsProxy()) return super.toString();

		// The output is the superclass text followed by every attribute in declaration order, for
		// example " (security: ..., ownerID: null, modifiedYear: 0, ...)" on a fresh object.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (security: ");
		result.append(security);
		result.append(", ownerID: ");
		result.append(ownerID);
		result.append(", modifiedYear: ");
		result.append(modifiedYear);
		result.append(", modifiedMonth: ");
		result.append(modifiedMonth);
		result.append(", modifiedDay: ");
		result.append(modifiedDay);
		result.append(", modifiedHour: ");
		result.append(modifiedHour);
		result.append(", modifiedMinute: ");
		result.append(modifiedMinute);
		result.append(", modifiedSecond: ");
		result.append(modifiedSecond);
		result.append(')');
		return result.toString();
	}

} //AbstractZosObjectImpl
