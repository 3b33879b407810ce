package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AgeType;
import com.ibm.nex.model.oef.Aging;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.YesNoChoice;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Aging</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getAgeType <em>Age Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getYears <em>Years</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getMonths <em>Months</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getWeeks <em>Weeks</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getDays <em>Days</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getSpecificYear <em>Specific Year</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getSpecificDate <em>Specific Date</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getTargetStart <em>Target Start</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getTargetEnd <em>Target End</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getMultiple <em>Multiple</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getRule <em>Rule</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getCalendar <em>Calendar</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getPivot <em>Pivot</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getInvalidDates <em>Invalid Dates</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AgingImpl#getSkippedDates <em>Skipped Dates</em>}</li>
 * </ul>
 * </p>
 */
@SuppressWarnings("restriction")
public class AgingImpl extends EObjectImpl implements Aging {
	/**
	 * The default value of the '{@link #getAgeType() <em>Age Type</em>}' attribute.
	 * @see #getAgeType()
	 */
	protected static final AgeType AGE_TYPE_EDEFAULT = AgeType.NULL;

	/**
	 * The cached value of the '{@link #getAgeType() <em>Age Type</em>}' attribute.
	 * @see #getAgeType()
	 */
	protected AgeType ageType = AGE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getYears() <em>Years</em>}' attribute.
	 * @see #getYears()
	 */
	protected static final int YEARS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getYears() <em>Years</em>}' attribute.
	 * @see #getYears()
	 */
	protected int years = YEARS_EDEFAULT;

	/**
	 * The default value of the '{@link #getMonths() <em>Months</em>}' attribute.
	 * @see #getMonths()
	 */
	protected static final int MONTHS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMonths() <em>Months</em>}' attribute.
	 * @see #getMonths()
	 */
	protected int months = MONTHS_EDEFAULT;

	/**
	 * The default value of the '{@link #getWeeks() <em>Weeks</em>}' attribute.
	 * @see #getWeeks()
	 */
	protected static final int WEEKS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getWeeks() <em>Weeks</em>}' attribute.
	 * @see #getWeeks()
	 */
	protected int weeks = WEEKS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDays() <em>Days</em>}' attribute.
	 * @see #getDays()
	 */
	protected static final int DAYS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDays() <em>Days</em>}' attribute.
	 * @see #getDays()
	 */
	protected int days = DAYS_EDEFAULT;

	/**
	 * The default value of the '{@link #getSpecificYear() <em>Specific Year</em>}' attribute.
	 * @see #getSpecificYear()
	 */
	protected static final int SPECIFIC_YEAR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSpecificYear() <em>Specific Year</em>}' attribute.
	 * @see #getSpecificYear()
	 */
	protected int specificYear = SPECIFIC_YEAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getSpecificDate() <em>Specific Date</em>}' attribute.
	 * @see #getSpecificDate()
	 */
	protected static final Date SPECIFIC_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSpecificDate() <em>Specific Date</em>}' attribute.
	 * @see #getSpecificDate()
	 */
	protected Date specificDate = SPECIFIC_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetStart() <em>Target Start</em>}' attribute.
	 * @see #getTargetStart()
	 */
	protected static final Date TARGET_START_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetStart() <em>Target Start</em>}' attribute.
	 * @see #getTargetStart()
	 */
	protected Date targetStart = TARGET_START_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetEnd() <em>Target End</em>}' attribute.
	 * @see #getTargetEnd()
	 */
	protected static final Date TARGET_END_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetEnd() <em>Target End</em>}' attribute.
	 * @see #getTargetEnd()
	 */
	protected Date targetEnd = TARGET_END_EDEFAULT;

	/**
	 * The default value of the '{@link #getMultiple() <em>Multiple</em>}' attribute.
	 * @see #getMultiple()
	 */
	protected static final int MULTIPLE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMultiple() <em>Multiple</em>}' attribute.
	 * @see #getMultiple()
	 */
	protected int multiple = MULTIPLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRule() <em>Rule</em>}' attribute.
	 * @see #getRule()
	 */
	protected static final String RULE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRule() <em>Rule</em>}' attribute.
	 * @see #getRule()
	 */
	protected String rule = RULE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCalendar() <em>Calendar</em>}' attribute.
	 * @see #getCalendar()
	 */
	protected static final String CALENDAR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCalendar() <em>Calendar</em>}' attribute.
	 * @see #getCalendar()
	 */
	protected String calendar = CALENDAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getPivot() <em>Pivot</em>}' attribute.
	 * @see #getPivot()
	 */
	protected static final int PIVOT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPivot() <em>Pivot</em>}' attribute.
	 * @see #getPivot()
	 */
	protected int pivot = PIVOT_EDEFAULT;

	/**
	 * The default value of the '{@link #getInvalidDates() <em>Invalid Dates</em>}' attribute.
	 * @see #getInvalidDates()
	 */
	protected static final YesNoChoice INVALID_DATES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getInvalidDates() <em>Invalid Dates</em>}' attribute.
	 * @see #getInvalidDates()
	 */
	protected YesNoChoice invalidDates = INVALID_DATES_EDEFAULT;

	/**
	 * The default value of the '{@link #getSkippedDates() <em>Skipped Dates</em>}' attribute.
	 * @see #getSkippedDates()
	 */
	protected static final YesNoChoice SKIPPED_DATES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getSkippedDates() <em>Skipped Dates</em>}' attribute.
	 * @see #getSkippedDates()
	 */
	protected YesNoChoice skippedDates = SKIPPED_DATES_EDEFAULT;

	/**
	 * The constructor is protected, so only this package or subclasses can create instances. Every
	 * field starts at its default, so a new object reports all fifteen features as unset.
	 */
	protected AgingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The reflective methods below read their feature ids against this metaclass.
		return OEFPackage.Literals.AGING;
	}

	public AgeType getAgeType() {
		return ageType;
	}

	public void setAgeType(AgeType newAgeType) {
		AgeType oldAgeType = ageType;
		// A null argument is stored as the NULL literal, so ageType is never null after a set.
		// eIsSet compares by identity with that literal, so an explicit setAgeType(AgeType.NULL)
		// afterwards reads as unset.
		ageType = newAgeType == null ? AGE_TYPE_EDEFAULT : newAgeType;
		// A SET notification goes out whenever a listener is attached, even when the new value
		// equals the old one. The id 0 must stay equal to case 0 in eGet, eSet, eUnset and eIsSet,
		// or listeners and reflective callers would name different features.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__AGE_TYPE, oldAgeType, ageType));
	}

	public int getYears() {
		return years;
	}

	public void setYears(int newYears) {
		int oldYears = years;
		// There is no range check, so negative values are stored as given. Zero is also the
		// default, so setYears(0) leaves eIsSet(1) false.
		years = newYears;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__YEARS, oldYears, years));
	}

	public int getMonths() {
		return months;
	}

	public void setMonths(int newMonths) {
		int oldMonths = months;
		months = newMonths;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__MONTHS, oldMonths, months));
	}

	public int getWeeks() {
		return weeks;
	}

	public void setWeeks(int newWeeks) {
		int oldWeeks = weeks;
		weeks = newWeeks;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__WEEKS, oldWeeks, weeks));
	}

	public int getDays() {
		return days;
	}

	public void setDays(int newDays) {
		int oldDays = days;
		days = newDays;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__DAYS, oldDays, days));
	}

	public int getSpecificYear() {
		return specificYear;
	}

	public void setSpecificYear(int newSpecificYear) {
		int oldSpecificYear = specificYear;
		specificYear = newSpecificYear;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__SPECIFIC_YEAR, oldSpecificYear, specificYear));
	}

	public Date getSpecificDate() {
		return specificDate;
	}

	public void setSpecificDate(Date newSpecificDate) {
		Date oldSpecificDate = specificDate;
		// This keeps the caller's Date instance itself. Changing that Date later alters this
		// object without any notification.
		specificDate = newSpecificDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__SPECIFIC_DATE, oldSpecificDate, specificDate));
	}

	public Date getTargetStart() {
		return targetStart;
	}

	public void setTargetStart(Date newTargetStart) {
		Date oldTargetStart = targetStart;
		targetStart = newTargetStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__TARGET_START, oldTargetStart, targetStart));
	}

	public Date getTargetEnd() {
		return targetEnd;
	}

	public void setTargetEnd(Date newTargetEnd) {
		Date oldTargetEnd = targetEnd;
		targetEnd = newTargetEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__TARGET_END, oldTargetEnd, targetEnd));
	}

	public int getMultiple() {
		return multiple;
	}

	public void setMultiple(int newMultiple) {
		int oldMultiple = multiple;
		multiple = newMultiple;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__MULTIPLE, oldMultiple, multiple));
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String newRule) {
		String oldRule = rule;
		rule = newRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__RULE, oldRule, rule));
	}

	public String getCalendar() {
		return calendar;
	}

	public void setCalendar(String newCalendar) {
		String oldCalendar = calendar;
		calendar = newCalendar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__CALENDAR, oldCalendar, calendar));
	}

	public int getPivot() {
		return pivot;
	}

	public void setPivot(int newPivot) {
		int oldPivot = pivot;
		pivot = newPivot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__PIVOT, oldPivot, pivot));
	}

	public YesNoChoice getInvalidDates() {
		return invalidDates;
	}

	public void setInvalidDates(YesNoChoice newInvalidDates) {
		YesNoChoice oldInvalidDates = invalidDates;
		// As with ageType, null becomes the NULL literal, which eIsSet then treats as unset.
		invalidDates = newInvalidDates == null ? INVALID_DATES_EDEFAULT : newInvalidDates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__INVALID_DATES, oldInvalidDates, invalidDates));
	}

	public YesNoChoice getSkippedDates() {
		return skippedDates;
	}

	public void setSkippedDates(YesNoChoice newSkippedDates) {
		YesNoChoice oldSkippedDates = skippedDates;
		// Null becomes the NULL literal here too, so skippedDates never holds null.
		skippedDates = newSkippedDates == null ? SKIPPED_DATES_EDEFAULT : newSkippedDates;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.AGING__SKIPPED_DATES, oldSkippedDates, skippedDates));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Ids 0 to 14 follow the order of the attributes declared above. Any other id is handed to
		// the superclass, which deals with ids it does not know.
		switch (featureID) {
			case OEFPackage.AGING__AGE_TYPE:
				return getAgeType();
			case OEFPackage.AGING__YEARS:
				// The int is boxed into a new Integer on every call. Callers must compare results
				// with equals, not ==.
				return new Integer(getYears());
			case OEFPackage.AGING__MONTHS:
				return new Integer(getMonths());
			case OEFPackage.AGING__WEEKS:
				return new Integer(getWeeks());
			case OEFPackage.AGING__DAYS:
				return new Integer(getDays());
			case OEFPackage.AGING__SPECIFIC_YEAR:
				return new Integer(getSpecificYear());
			case OEFPackage.AGING__SPECIFIC_DATE:
				return getSpecificDate();
			case OEFPackage.AGING__TARGET_START:
				return getTargetStart();
			case OEFPackage.AGING__TARGET_END:
				return getTargetEnd();
			case OEFPackage.AGING__MULTIPLE:
				return new Integer(getMultiple());
			case OEFPackage.AGING__RULE:
				return getRule();
			case OEFPackage.AGING__CALENDAR:
				return getCalendar();
			case OEFPackage.AGING__PIVOT:
				return new Integer(getPivot());
			case OEFPackage.AGING__INVALID_DATES:
				return getInvalidDates();
			case OEFPackage.AGING__SKIPPED_DATES:
				return getSkippedDates();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.AGING__AGE_TYPE:
				setAgeType((AgeType)newValue);
				return;
			case OEFPackage.AGING__YEARS:
				// The cast unboxes into int. A null newValue throws NullPointerException and a
				// non-Integer throws ClassCastException, both before the setter runs and before
				// any notification.
				setYears((Integer)newValue);
				return;
			case OEFPackage.AGING__MONTHS:
				setMonths((Integer)newValue);
				return;
			case OEFPackage.AGING__WEEKS:
				setWeeks((Integer)newValue);
				return;
			case OEFPackage.AGING__DAYS:
				setDays((Integer)newValue);
				return;
			case OEFPackage.AGING__SPECIFIC_YEAR:
				setSpecificYear((Integer)newValue);
				return;
			case OEFPackage.AGING__SPECIFIC_DATE:
				// Null is accepted for dates and strings and restores the unset state.
				setSpecificDate((Date)newValue);
				return;
			case OEFPackage.AGING__TARGET_START:
				setTargetStart((Date)newValue);
				return;
			case OEFPackage.AGING__TARGET_END:
				setTargetEnd((Date)newValue);
				return;
			case OEFPackage.AGING__MULTIPLE:
				setMultiple((Integer)newValue);
				return;
			case OEFPackage.AGING__RULE:
				setRule((String)newValue);
				return;
			case OEFPackage.AGING__CALENDAR:
				setCalendar((String)newValue);
				return;
			case OEFPackage.AGING__PIVOT:
				setPivot((Integer)newValue);
				return;
			case OEFPackage.AGING__INVALID_DATES:
				setInvalidDates((YesNoChoice)newValue);
				return;
			case OEFPackage.AGING__SKIPPED_DATES:
				setSkippedDates((YesNoChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unset goes through the setters, so it fires the same SET notification as an ordinary
		// assignment. Afterwards eIsSet returns false for that id.
		switch (featureID) {
			case OEFPackage.AGING__AGE_TYPE:
				setAgeType(AGE_TYPE_EDEFAULT);
				return;
			case OEFPackage.AGING__YEARS:
				setYears(YEARS_EDEFAULT);
				return;
			case OEFPackage.AGING__MONTHS:
				setMonths(MONTHS_EDEFAULT);
				return;
			case OEFPackage.AGING__WEEKS:
				setWeeks(WEEKS_EDEFAULT);
				return;
			case OEFPackage.AGING__DAYS:
				setDays(DAYS_EDEFAULT);
				return;
			case OEFPackage.AGING__SPECIFIC_YEAR:
				setSpecificYear(SPECIFIC_YEAR_EDEFAULT);
				return;
			case OEFPackage.AGING__SPECIFIC_DATE:
				setSpecificDate(SPECIFIC_DATE_EDEFAULT);
				return;
			case OEFPackage.AGING__TARGET_START:
				setTargetStart(TARGET_START_EDEFAULT);
				return;
			case OEFPackage.AGING__TARGET_END:
				setTargetEnd(TARGET_END_EDEFAULT);
				return;
			case OEFPackage.AGING__MULTIPLE:
				setMultiple(MULTIPLE_EDEFAULT);
				return;
			case OEFPackage.AGING__RULE:
				setRule(RULE_EDEFAULT);
				return;
			case OEFPackage.AGING__CALENDAR:
				setCalendar(CALENDAR_EDEFAULT);
				return;
			case OEFPackage.AGING__PIVOT:
				setPivot(PIVOT_EDEFAULT);
				return;
			case OEFPackage.AGING__INVALID_DATES:
				setInvalidDates(INVALID_DATES_EDEFAULT);
				return;
			case OEFPackage.AGING__SKIPPED_DATES:
				setSkippedDates(SKIPPED_DATES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Here "set" means "differs from the default": 0 for ints, null for dates and strings, and
		// the NULL literal for enums. A feature explicitly assigned its default value therefore
		// counts as unset.
		switch (featureID) {
			case OEFPackage.AGING__AGE_TYPE:
				return ageType != AGE_TYPE_EDEFAULT;
			case OEFPackage.AGING__YEARS:
				return years != YEARS_EDEFAULT;
			case OEFPackage.AGING__MONTHS:
				return months != MONTHS_EDEFAULT;
			case OEFPackage.AGING__WEEKS:
				return weeks != WEEKS_EDEFAULT;
			case OEFPackage.AGING__DAYS:
				return days != DAYS_EDEFAULT;
			case OEFPackage.AGING__SPECIFIC_YEAR:
				return specificYear != SPECIFIC_YEAR_EDEFAULT;
			case OEFPackage.AGING__SPECIFIC_DATE:
				// With a null default this reduces to a null check. The equals branch would matter
				// only if the default became a non-null Date.
				return SPECIFIC_DATE_EDEFAULT == null ? specificDate != null : !SPECIFIC_DATE_EDEFAULT.equals(specificDate);
			case OEFPackage.AGING__TARGET_START:
				return TARGET_START_EDEFAULT == null ? targetStart != null : !TARGET_START_EDEFAULT.equals(targetStart);
			case OEFPackage.AGING__TARGET_END:
				return TARGET_END_EDEFAULT == null ? targetEnd != null : !TARGET_END_EDEFAULT.equals(targetEnd);
			case OEFPackage.AGING__MULTIPLE:
				return multiple != MULTIPLE_EDEFAULT;
			case OEFPackage.AGING__RULE:
				return RULE_EDEFAULT == null ? rule != null : !RULE_EDEFAULT.equals(rule);
			case OEFPackage.AGING__CALENDAR:
				return CALENDAR_EDEFAULT == null ? calendar != null : !CALENDAR_EDEFAULT.equals(calendar);
			case OEFPackage.AGING__PIVOT:
				return pivot != PIVOT_EDEFAULT;
			case OEFPackage.AGING__INVALID_DATES:
				return invalidDates != INVALID_DATES_EDEFAULT;
			case OEFPackage.AGING__SKIPPED_DATES:
				return skippedDates != SKIPPED_DATES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy's fields hold defaults rather than the target's data, so only the
		// base text is returned.
		if (eIsProxy()) return super.toString();

		// The result has the form base text, then " (ageType: NULL-literal, years: 0, ... ,
		// skippedDates: ...)". Null dates and strings print as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ageType: ");
		result.append(ageType);
		result.append(", years: ");
		result.append(years);
		result.append(", months: ");
		result.append(months);
		result.append(", weeks: ");
		result.append(weeks);
		result.append(", days: ");
		result.append(days);
		result.append(", specificYear: ");
		result.append(specificYear);
		result.append(", specificDate: ");
		result.append(specificDate);
		result.append(", targetStart: ");
		result.append(targetStart);
		result.append(", targetEnd: ");
		result.append(targetEnd);
		result.append(", multiple: ");
		result.append(multiple);
		result.append(", rule: ");
		result.append(rule);
		result.append(", calendar: ");
		result.append(calendar);
		result.append(", pivot: ");
		result.append(pivot);
		result.append(", invalidDates: ");
		result.append(invalidDates);
		result.append(", skippedDates: ");
		result.append(skippedDates);
		result.append(')');
		return result.toString();
	}

} //AgingImpl
