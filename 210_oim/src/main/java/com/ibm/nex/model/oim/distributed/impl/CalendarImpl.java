package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.Calendar;
import com.ibm.nex.model.oim.distributed.CalendarAdjustmentDirection;
import com.ibm.nex.model.oim.distributed.CalendarDate;
import com.ibm.nex.model.oim.distributed.CalendarMonthNameData;
import com.ibm.nex.model.oim.distributed.CalendarRule;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Calendar</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarImpl#getAdjustmentDirection <em>Adjustment Direction</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarImpl#isWeekendDay1Exists <em>Weekend Day1 Exists</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarImpl#getWeekendDay1 <em>Weekend Day1</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarImpl#isWeekendDay2Exists <em>Weekend Day2 Exists</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarImpl#getWeekendDay2 <em>Weekend Day2</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarImpl#getDefaultDateSeparator <em>Default Date Separator</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarImpl#getDefaultYear <em>Default Year</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarImpl#getMonths <em>Months</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarImpl#getDates <em>Dates</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarImpl#getRules <em>Rules</em>}</li>
 * </ul>
 * </p>
 */
public class CalendarImpl extends OIMObjectImpl implements Calendar {
	/**
	 * The default value of the '{@link #getAdjustmentDirection()
	 * <em>Adjustment Direction</em>}' attribute.
	 * 
	 * @see #getAdjustmentDirection()
	 */
	protected static final CalendarAdjustmentDirection ADJUSTMENT_DIRECTION_EDEFAULT = CalendarAdjustmentDirection.NULL;

	/**
	 * The cached value of the '{@link #getAdjustmentDirection()
	 * <em>Adjustment Direction</em>}' attribute.
	 * 
	 * @see #getAdjustmentDirection()
	 */
	protected CalendarAdjustmentDirection adjustmentDirection = ADJUSTMENT_DIRECTION_EDEFAULT;

	/**
	 * The default value of the '{@link #isWeekendDay1Exists() <em>Weekend Day1
	 * Exists</em>}' attribute.
	 * 
	 * @see #isWeekendDay1Exists()
	 */
	protected static final boolean WEEKEND_DAY1_EXISTS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isWeekendDay1Exists() <em>Weekend Day1
	 * Exists</em>}' attribute.
	 * 
	 * @see #isWeekendDay1Exists()
	 */
	protected boolean weekendDay1Exists = WEEKEND_DAY1_EXISTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getWeekendDay1() <em>Weekend Day1</em>}'
	 * attribute.
	 * 
	 * @see #getWeekendDay1()
	 */
	protected static final int WEEKEND_DAY1_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getWeekendDay1() <em>Weekend Day1</em>}'
	 * attribute.
	 * 
	 * @see #getWeekendDay1()
	 */
	protected int weekendDay1 = WEEKEND_DAY1_EDEFAULT;

	/**
	 * The default value of the '{@link #isWeekendDay2Exists() <em>Weekend Day2
	 * Exists</em>}' attribute.
	 * 
	 * @see #isWeekendDay2Exists()
	 */
	protected static final boolean WEEKEND_DAY2_EXISTS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isWeekendDay2Exists() <em>Weekend Day2
	 * Exists</em>}' attribute.
	 * 
	 * @see #isWeekendDay2Exists()
	 */
	protected boolean weekendDay2Exists = WEEKEND_DAY2_EXISTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getWeekendDay2() <em>Weekend Day2</em>}'
	 * attribute.
	 * 
	 * @see #getWeekendDay2()
	 */
	protected static final int WEEKEND_DAY2_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getWeekendDay2() <em>Weekend Day2</em>}'
	 * attribute.
	 * 
	 * @see #getWeekendDay2()
	 */
	protected int weekendDay2 = WEEKEND_DAY2_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultDateSeparator() <em>Default
	 * Date Separator</em>}' attribute.
	 * 
	 * @see #getDefaultDateSeparator()
	 */
	protected static final char DEFAULT_DATE_SEPARATOR_EDEFAULT = '\u0000';

	/**
	 * The cached value of the '{@link #getDefaultDateSeparator() <em>Default
	 * Date Separator</em>}' attribute.
	 * 
	 * @see #getDefaultDateSeparator()
	 */
	protected char defaultDateSeparator = DEFAULT_DATE_SEPARATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultYear() <em>Default Year</em>}'
	 * attribute.
	 * 
	 * @see #getDefaultYear()
	 */
	protected static final int DEFAULT_YEAR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDefaultYear() <em>Default Year</em>}'
	 * attribute.
	 * 
	 * @see #getDefaultYear()
	 */
	protected int defaultYear = DEFAULT_YEAR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMonths() <em>Months</em>}' reference
	 * list.
	 * 
	 * @see #getMonths()
	 */
	protected EList<CalendarMonthNameData> months;

	/**
	 * The cached value of the '{@link #getDates() <em>Dates</em>}' reference
	 * list.
	 * 
	 * @see #getDates()
	 */
	protected EList<CalendarDate> dates;

	/**
	 * The cached value of the '{@link #getRules() <em>Rules</em>}' reference
	 * list.
	 * 
	 * @see #getRules()
	 */
	protected EList<CalendarRule> rules;

	protected CalendarImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getCalendar();
	}

	@Override
	public CalendarAdjustmentDirection getAdjustmentDirection() {
		return adjustmentDirection;
	}

	@Override
	public void setAdjustmentDirection(
			CalendarAdjustmentDirection newAdjustmentDirection) {
		CalendarAdjustmentDirection oldAdjustmentDirection = adjustmentDirection;
		adjustmentDirection = newAdjustmentDirection == null ? ADJUSTMENT_DIRECTION_EDEFAULT
				: newAdjustmentDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CALENDAR__ADJUSTMENT_DIRECTION,
					oldAdjustmentDirection, adjustmentDirection));
	}

	@Override
	public boolean isWeekendDay1Exists() {
		return weekendDay1Exists;
	}

	@Override
	public void setWeekendDay1Exists(boolean newWeekendDay1Exists) {
		boolean oldWeekendDay1Exists = weekendDay1Exists;
		weekendDay1Exists = newWeekendDay1Exists;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CALENDAR__WEEKEND_DAY1_EXISTS,
					oldWeekendDay1Exists, weekendDay1Exists));
	}

	@Override
	public int getWeekendDay1() {
		return weekendDay1;
	}

	@Override
	public void setWeekendDay1(int newWeekendDay1) {
		int oldWeekendDay1 = weekendDay1;
		weekendDay1 = newWeekendDay1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CALENDAR__WEEKEND_DAY1, oldWeekendDay1,
					weekendDay1));
	}

	@Override
	public boolean isWeekendDay2Exists() {
		return weekendDay2Exists;
	}

	@Override
	public void setWeekendDay2Exists(boolean newWeekendDay2Exists) {
		boolean oldWeekendDay2Exists = weekendDay2Exists;
		weekendDay2Exists = newWeekendDay2Exists;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CALENDAR__WEEKEND_DAY2_EXISTS,
					oldWeekendDay2Exists, weekendDay2Exists));
	}

	@Override
	public int getWeekendDay2() {
		return weekendDay2;
	}

	@Override
	public void setWeekendDay2(int newWeekendDay2) {
		int oldWeekendDay2 = weekendDay2;
		weekendDay2 = newWeekendDay2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CALENDAR__WEEKEND_DAY2, oldWeekendDay2,
					weekendDay2));
	}

	@Override
	public char getDefaultDateSeparator() {
		return defaultDateSeparator;
	}

	@Override
	public void setDefaultDateSeparator(char newDefaultDateSeparator) {
		char oldDefaultDateSeparator = defaultDateSeparator;
		defaultDateSeparator = newDefaultDateSeparator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CALENDAR__DEFAULT_DATE_SEPARATOR,
					oldDefaultDateSeparator, defaultDateSeparator));
	}

	@Override
	public int getDefaultYear() {
		return defaultYear;
	}

	@Override
	public void setDefaultYear(int newDefaultYear) {
		int oldDefaultYear = defaultYear;
		defaultYear = newDefaultYear;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CALENDAR__DEFAULT_YEAR, oldDefaultYear,
					defaultYear));
	}

	@Override
	public EList<CalendarMonthNameData> getMonths() {
		if (months == null) {
			months = new EObjectResolvingEList<CalendarMonthNameData>(
					CalendarMonthNameData.class, this,
					DistributedPackage.CALENDAR__MONTHS);
		}
		return months;
	}

	@Override
	public EList<CalendarDate> getDates() {
		if (dates == null) {
			dates = new EObjectResolvingEList<CalendarDate>(CalendarDate.class,
					this, DistributedPackage.CALENDAR__DATES);
		}
		return dates;
	}

	@Override
	public EList<CalendarRule> getRules() {
		if (rules == null) {
			rules = new EObjectResolvingEList<CalendarRule>(CalendarRule.class,
					this, DistributedPackage.CALENDAR__RULES);
		}
		return rules;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DistributedPackage.CALENDAR__ADJUSTMENT_DIRECTION:
			return getAdjustmentDirection();
		case DistributedPackage.CALENDAR__WEEKEND_DAY1_EXISTS:
			return isWeekendDay1Exists();
		case DistributedPackage.CALENDAR__WEEKEND_DAY1:
			return getWeekendDay1();
		case DistributedPackage.CALENDAR__WEEKEND_DAY2_EXISTS:
			return isWeekendDay2Exists();
		case DistributedPackage.CALENDAR__WEEKEND_DAY2:
			return getWeekendDay2();
		case DistributedPackage.CALENDAR__DEFAULT_DATE_SEPARATOR:
			return getDefaultDateSeparator();
		case DistributedPackage.CALENDAR__DEFAULT_YEAR:
			return getDefaultYear();
		case DistributedPackage.CALENDAR__MONTHS:
			return getMonths();
		case DistributedPackage.CALENDAR__DATES:
			return getDates();
		case DistributedPackage.CALENDAR__RULES:
			return getRules();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DistributedPackage.CALENDAR__ADJUSTMENT_DIRECTION:
			setAdjustmentDirection((CalendarAdjustmentDirection) newValue);
			return;
		case DistributedPackage.CALENDAR__WEEKEND_DAY1_EXISTS:
			setWeekendDay1Exists((Boolean) newValue);
			return;
		case DistributedPackage.CALENDAR__WEEKEND_DAY1:
			setWeekendDay1((Integer) newValue);
			return;
		case DistributedPackage.CALENDAR__WEEKEND_DAY2_EXISTS:
			setWeekendDay2Exists((Boolean) newValue);
			return;
		case DistributedPackage.CALENDAR__WEEKEND_DAY2:
			setWeekendDay2((Integer) newValue);
			return;
		case DistributedPackage.CALENDAR__DEFAULT_DATE_SEPARATOR:
			setDefaultDateSeparator((Character) newValue);
			return;
		case DistributedPackage.CALENDAR__DEFAULT_YEAR:
			setDefaultYear((Integer) newValue);
			return;
		case DistributedPackage.CALENDAR__MONTHS:
			getMonths().clear();
			getMonths().addAll(
					(Collection<? extends CalendarMonthNameData>) newValue);
			return;
		case DistributedPackage.CALENDAR__DATES:
			getDates().clear();
			getDates().addAll((Collection<? extends CalendarDate>) newValue);
			return;
		case DistributedPackage.CALENDAR__RULES:
			getRules().clear();
			getRules().addAll((Collection<? extends CalendarRule>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DistributedPackage.CALENDAR__ADJUSTMENT_DIRECTION:
			setAdjustmentDirection(ADJUSTMENT_DIRECTION_EDEFAULT);
			return;
		case DistributedPackage.CALENDAR__WEEKEND_DAY1_EXISTS:
			setWeekendDay1Exists(WEEKEND_DAY1_EXISTS_EDEFAULT);
			return;
		case DistributedPackage.CALENDAR__WEEKEND_DAY1:
			setWeekendDay1(WEEKEND_DAY1_EDEFAULT);
			return;
		case DistributedPackage.CALENDAR__WEEKEND_DAY2_EXISTS:
			setWeekendDay2Exists(WEEKEND_DAY2_EXISTS_EDEFAULT);
			return;
		case DistributedPackage.CALENDAR__WEEKEND_DAY2:
			setWeekendDay2(WEEKEND_DAY2_EDEFAULT);
			return;
		case DistributedPackage.CALENDAR__DEFAULT_DATE_SEPARATOR:
			setDefaultDateSeparator(DEFAULT_DATE_SEPARATOR_EDEFAULT);
			return;
		case DistributedPackage.CALENDAR__DEFAULT_YEAR:
			setDefaultYear(DEFAULT_YEAR_EDEFAULT);
			return;
		case DistributedPackage.CALENDAR__MONTHS:
			getMonths().clear();
			return;
		case DistributedPackage.CALENDAR__DATES:
			getDates().clear();
			return;
		case DistributedPackage.CALENDAR__RULES:
			getRules().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DistributedPackage.CALENDAR__ADJUSTMENT_DIRECTION:
			return adjustmentDirection != ADJUSTMENT_DIRECTION_EDEFAULT;
		case DistributedPackage.CALENDAR__WEEKEND_DAY1_EXISTS:
			return weekendDay1Exists != WEEKEND_DAY1_EXISTS_EDEFAULT;
		case DistributedPackage.CALENDAR__WEEKEND_DAY1:
			return weekendDay1 != WEEKEND_DAY1_EDEFAULT;
		case DistributedPackage.CALENDAR__WEEKEND_DAY2_EXISTS:
			return weekendDay2Exists != WEEKEND_DAY2_EXISTS_EDEFAULT;
		case DistributedPackage.CALENDAR__WEEKEND_DAY2:
			return weekendDay2 != WEEKEND_DAY2_EDEFAULT;
		case DistributedPackage.CALENDAR__DEFAULT_DATE_SEPARATOR:
			return defaultDateSeparator != DEFAULT_DATE_SEPARATOR_EDEFAULT;
		case DistributedPackage.CALENDAR__DEFAULT_YEAR:
			return defaultYear != DEFAULT_YEAR_EDEFAULT;
		case DistributedPackage.CALENDAR__MONTHS:
			return months != null && !months.isEmpty();
		case DistributedPackage.CALENDAR__DATES:
			return dates != null && !dates.isEmpty();
		case DistributedPackage.CALENDAR__RULES:
			return rules != null && !rules.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (adjustmentDirection: ");
		result.append(adjustmentDirection);
		result.append(", weekendDay1Exists: ");
		result.append(weekendDay1Exists);
		result.append(", weekendDay1: ");
		result.append(weekendDay1);
		result.append(", weekendDay2Exists: ");
		result.append(weekendDay2Exists);
		result.append(", weekendDay2: ");
		result.append(weekendDay2);
		result.append(", defaultDateSeparator: ");
		result.append(defaultDateSeparator);
		result.append(", defaultYear: ");
		result.append(defaultYear);
		result.append(')');
		return result.toString();
	}

} // CalendarImpl
