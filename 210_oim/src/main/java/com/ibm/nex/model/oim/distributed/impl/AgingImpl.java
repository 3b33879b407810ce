package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AgeType;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class AgingImpl extends OIMObjectImpl implements Aging {

	protected static final AgeType AGE_TYPE_EDEFAULT = AgeType.NULL;

	protected AgeType ageType = AGE_TYPE_EDEFAULT;

	protected static final int YEARS_EDEFAULT = 0;

	protected int years = YEARS_EDEFAULT;

	protected static final int MONTHS_EDEFAULT = 0;

	protected int months = MONTHS_EDEFAULT;

	protected static final int WEEKS_EDEFAULT = 0;

	protected int weeks = WEEKS_EDEFAULT;

	protected static final int DAYS_EDEFAULT = 0;

	protected int days = DAYS_EDEFAULT;

	protected static final int SPECIFIC_YEAR_EDEFAULT = 0;

	protected int specificYear = SPECIFIC_YEAR_EDEFAULT;

	protected static final java.util.Date SPECIFIC_DATE_EDEFAULT = null;

	protected java.util.Date specificDate = SPECIFIC_DATE_EDEFAULT;

	protected static final java.util.Date TARGET_START_EDEFAULT = null;

	protected java.util.Date targetStart = TARGET_START_EDEFAULT;

	protected static final java.util.Date TARGET_END_EDEFAULT = null;

	protected java.util.Date targetEnd = TARGET_END_EDEFAULT;

	protected static final int MULTIPLE_EDEFAULT = 0;

	protected int multiple = MULTIPLE_EDEFAULT;

	protected static final String RULE_EDEFAULT = null;

	protected String rule = RULE_EDEFAULT;

	protected static final String CALENDAR_EDEFAULT = null;

	protected String calendar = CALENDAR_EDEFAULT;

	protected static final int PIVOT_EDEFAULT = 0;

	protected int pivot = PIVOT_EDEFAULT;

	protected static final YesNoChoice INVALID_DATES_EDEFAULT = YesNoChoice.NULL;

	protected YesNoChoice invalidDates = INVALID_DATES_EDEFAULT;

	protected static final YesNoChoice SKIPPED_DATES_EDEFAULT = YesNoChoice.NULL;

	protected YesNoChoice skippedDates = SKIPPED_DATES_EDEFAULT;

	/**
	 * @generated
	 */
	protected AgingImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getAging();
	}

	/**
	 * @generated
	 */
	@Override
	public AgeType getAgeType() {
		return this.ageType;
	}

	/**
	 * @generated
	 */
	@Override
	public void setAgeType(AgeType newAgeType) {
		AgeType oldAgeType = this.ageType;
		this.ageType = newAgeType == null ? AGE_TYPE_EDEFAULT : newAgeType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__AGE_TYPE, oldAgeType,
					this.ageType));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public int getYears() {
		return this.years;
	}

	/**
	 * @generated
	 */
	@Override
	public void setYears(int newX) {
		int oldYears = this.years;
		this.years = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__YEARS, oldYears, this.years));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public int getMonths() {
		return this.months;
	}

	/**
	 * @generated
	 */
	@Override
	public void setMonths(int newX) {
		int oldMonths = this.months;
		this.months = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__MONTHS, oldMonths, this.months));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public int getWeeks() {
		return this.weeks;
	}

	/**
	 * @generated
	 */
	@Override
	public void setWeeks(int newX) {
		int oldWeeks = this.weeks;
		this.weeks = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__WEEKS, oldWeeks, this.weeks));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public int getDays() {
		return this.days;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDays(int newX) {
		int oldDays = this.days;
		this.days = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__DAYS, oldDays, this.days));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public int getSpecificYear() {
		return this.specificYear;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSpecificYear(int newX) {
		int oldSpecificYear = this.specificYear;
		this.specificYear = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__SPECIFIC_YEAR, oldSpecificYear, this.specificYear));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public java.util.Date getSpecificDate() {
		return this.specificDate;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSpecificDate(java.util.Date newX) {
		java.util.Date oldSpecificDate = this.specificDate;
		this.specificDate = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__SPECIFIC_DATE, oldSpecificDate, this.specificDate));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public java.util.Date getTargetStart() {
		return this.targetStart;
	}

	/**
	 * @generated
	 */
	@Override
	public void setTargetStart(java.util.Date newX) {
		java.util.Date oldTargetStart = this.targetStart;
		this.targetStart = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__TARGET_START, oldTargetStart, this.targetStart));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public java.util.Date getTargetEnd() {
		return this.targetEnd;
	}

	/**
	 * @generated
	 */
	@Override
	public void setTargetEnd(java.util.Date newX) {
		java.util.Date oldTargetEnd = this.targetEnd;
		this.targetEnd = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__TARGET_END, oldTargetEnd, this.targetEnd));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public int getMultiple() {
		return this.multiple;
	}

	/**
	 * @generated
	 */
	@Override
	public void setMultiple(int newX) {
		int oldMultiple = this.multiple;
		this.multiple = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__MULTIPLE, oldMultiple, this.multiple));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String getRule() {
		return this.rule;
	}

	/**
	 * @generated
	 */
	@Override
	public void setRule(String newX) {
		String oldRule = this.rule;
		this.rule = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__RULE, oldRule, this.rule));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String getCalendar() {
		return this.calendar;
	}

	/**
	 * @generated
	 */
	@Override
	public void setCalendar(String newX) {
		String oldCalendar = this.calendar;
		this.calendar = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__CALENDAR, oldCalendar, this.calendar));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public int getPivot() {
		return this.pivot;
	}

	/**
	 * @generated
	 */
	@Override
	public void setPivot(int newX) {
		int oldPivot = this.pivot;
		this.pivot = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__PIVOT, oldPivot, this.pivot));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public YesNoChoice getInvalidDates() {
		return this.invalidDates;
	}

	/**
	 * @generated
	 */
	@Override
	public void setInvalidDates(YesNoChoice newX) {
		YesNoChoice oldInvalidDates = this.invalidDates;
		this.invalidDates = newX == null ? INVALID_DATES_EDEFAULT : newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__INVALID_DATES, oldInvalidDates, this.invalidDates));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public YesNoChoice getSkippedDates() {
		return this.skippedDates;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSkippedDates(YesNoChoice newX) {
		YesNoChoice oldSkippedDates = this.skippedDates;
		this.skippedDates = newX == null ? SKIPPED_DATES_EDEFAULT : newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.AGING__SKIPPED_DATES, oldSkippedDates, this.skippedDates));
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DistributedPackage.AGING__AGE_TYPE:
			return getAgeType();
		case DistributedPackage.AGING__YEARS:
			return getYears();
		case DistributedPackage.AGING__MONTHS:
			return getMonths();
		case DistributedPackage.AGING__WEEKS:
			return getWeeks();
		case DistributedPackage.AGING__DAYS:
			return getDays();
		case DistributedPackage.AGING__SPECIFIC_YEAR:
			return getSpecificYear();
		case DistributedPackage.AGING__SPECIFIC_DATE:
			return getSpecificDate();
		case DistributedPackage.AGING__TARGET_START:
			return getTargetStart();
		case DistributedPackage.AGING__TARGET_END:
			return getTargetEnd();
		case DistributedPackage.AGING__MULTIPLE:
			return getMultiple();
		case DistributedPackage.AGING__RULE:
			return getRule();
		case DistributedPackage.AGING__CALENDAR:
			return getCalendar();
		case DistributedPackage.AGING__PIVOT:
			return getPivot();
		case DistributedPackage.AGING__INVALID_DATES:
			return getInvalidDates();
		case DistributedPackage.AGING__SKIPPED_DATES:
			return getSkippedDates();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DistributedPackage.AGING__AGE_TYPE:
			setAgeType((AgeType) newValue);
			return;
		case DistributedPackage.AGING__YEARS:
			setYears((Integer) newValue);
			return;
		case DistributedPackage.AGING__MONTHS:
			setMonths((Integer) newValue);
			return;
		case DistributedPackage.AGING__WEEKS:
			setWeeks((Integer) newValue);
			return;
		case DistributedPackage.AGING__DAYS:
			setDays((Integer) newValue);
			return;
		case DistributedPackage.AGING__SPECIFIC_YEAR:
			setSpecificYear((Integer) newValue);
			return;
		case DistributedPackage.AGING__SPECIFIC_DATE:
			setSpecificDate((java.util.Date) newValue);
			return;
		case DistributedPackage.AGING__TARGET_START:
			setTargetStart((java.util.Date) newValue);
			return;
		case DistributedPackage.AGING__TARGET_END:
			setTargetEnd((java.util.Date) newValue);
			return;
		case DistributedPackage.AGING__MULTIPLE:
			setMultiple((Integer) newValue);
			return;
		case DistributedPackage.AGING__RULE:
			setRule((String) newValue);
			return;
		case DistributedPackage.AGING__CALENDAR:
			setCalendar((String) newValue);
			return;
		case DistributedPackage.AGING__PIVOT:
			setPivot((Integer) newValue);
			return;
		case DistributedPackage.AGING__INVALID_DATES:
			setInvalidDates((YesNoChoice) newValue);
			return;
		case DistributedPackage.AGING__SKIPPED_DATES:
			setSkippedDates((YesNoChoice) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DistributedPackage.AGING__AGE_TYPE:
			setAgeType(AGE_TYPE_EDEFAULT);
			return;
		case DistributedPackage.AGING__YEARS:
			setYears(YEARS_EDEFAULT);
			return;
		case DistributedPackage.AGING__MONTHS:
			setMonths(MONTHS_EDEFAULT);
			return;
		case DistributedPackage.AGING__WEEKS:
			setWeeks(WEEKS_EDEFAULT);
			return;
		case DistributedPackage.AGING__DAYS:
			setDays(DAYS_EDEFAULT);
			return;
		case DistributedPackage.AGING__SPECIFIC_YEAR:
			setSpecificYear(SPECIFIC_YEAR_EDEFAULT);
			return;
		case DistributedPackage.AGING__SPECIFIC_DATE:
			setSpecificDate(SPECIFIC_DATE_EDEFAULT);
			return;
		case DistributedPackage.AGING__TARGET_START:
			setTargetStart(TARGET_START_EDEFAULT);
			return;
		case DistributedPackage.AGING__TARGET_END:
			setTargetEnd(TARGET_END_EDEFAULT);
			return;
		case DistributedPackage.AGING__MULTIPLE:
			setMultiple(MULTIPLE_EDEFAULT);
			return;
		case DistributedPackage.AGING__RULE:
			setRule(RULE_EDEFAULT);
			return;
		case DistributedPackage.AGING__CALENDAR:
			setCalendar(CALENDAR_EDEFAULT);
			return;
		case DistributedPackage.AGING__PIVOT:
			setPivot(PIVOT_EDEFAULT);
			return;
		case DistributedPackage.AGING__INVALID_DATES:
			setInvalidDates(INVALID_DATES_EDEFAULT);
			return;
		case DistributedPackage.AGING__SKIPPED_DATES:
			setSkippedDates(SKIPPED_DATES_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DistributedPackage.AGING__AGE_TYPE:
			return ageType != AGE_TYPE_EDEFAULT;
		case DistributedPackage.AGING__YEARS:
			return years != YEARS_EDEFAULT;
		case DistributedPackage.AGING__MONTHS:
			return months != MONTHS_EDEFAULT;
		case DistributedPackage.AGING__WEEKS:
			return weeks != WEEKS_EDEFAULT;
		case DistributedPackage.AGING__DAYS:
			return days != DAYS_EDEFAULT;
		case DistributedPackage.AGING__SPECIFIC_YEAR:
			return specificYear != SPECIFIC_YEAR_EDEFAULT;
		case DistributedPackage.AGING__SPECIFIC_DATE:
			return SPECIFIC_DATE_EDEFAULT == null ? specificDate != null
					: !SPECIFIC_DATE_EDEFAULT.equals(specificDate);
		case DistributedPackage.AGING__TARGET_START:
			return TARGET_START_EDEFAULT == null ? targetStart != null
					: !TARGET_START_EDEFAULT.equals(targetStart);
		case DistributedPackage.AGING__TARGET_END:
			return TARGET_END_EDEFAULT == null ? targetEnd != null
					: !TARGET_END_EDEFAULT.equals(targetEnd);
		case DistributedPackage.AGING__MULTIPLE:
			return multiple != MULTIPLE_EDEFAULT;
		case DistributedPackage.AGING__RULE:
			return RULE_EDEFAULT == null ? rule != null : !RULE_EDEFAULT
					.equals(rule);
		case DistributedPackage.AGING__CALENDAR:
			return CALENDAR_EDEFAULT == null ? calendar != null
					: !CALENDAR_EDEFAULT.equals(calendar);
		case DistributedPackage.AGING__PIVOT:
			return pivot != PIVOT_EDEFAULT;
		case DistributedPackage.AGING__INVALID_DATES:
			return invalidDates != INVALID_DATES_EDEFAULT;
		case DistributedPackage.AGING__SKIPPED_DATES:
			return skippedDates != SKIPPED_DATES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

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

}
