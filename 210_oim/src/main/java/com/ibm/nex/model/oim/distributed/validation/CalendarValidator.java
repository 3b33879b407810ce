/*
 * Declares boolean checks for a calendar: the adjustment direction, two weekend days, each given
 * as an exists flag and an int, a char date separator, an int default year, and EMF lists of month
 * names, dates and rules.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.CalendarAdjustmentDirection;
import com.ibm.nex.model.oim.distributed.CalendarDate;
import com.ibm.nex.model.oim.distributed.CalendarMonthNameData;
import com.ibm.nex.model.oim.distributed.CalendarRule;

import org.eclipse.emf.common.util.EList;

public interface CalendarValidator {

	boolean validate();

	boolean validateAdjustmentDirection(
			CalendarAdjustmentDirection adjustmentDirection);

	/**
	 * Each weekend day is a pair of checks: a primitive boolean for whether it exists, then an int
	 * for the day. Linking the flag to its value would need validate, because each method sees
	 * only one value.
	 */
	boolean validateWeekendDay1Exists(boolean weekendDay1Exists);

	boolean validateWeekendDay1(int weekendDay1);

	boolean validateWeekendDay2Exists(boolean weekendDay2Exists);

	boolean validateWeekendDay2(int weekendDay2);

	boolean validateDefaultDateSeparator(char defaultDateSeparator);

	boolean validateDefaultYear(int defaultYear);

	boolean validateMonths(EList<CalendarMonthNameData> months);

	boolean validateDates(EList<CalendarDate> dates);

	boolean validateRules(EList<CalendarRule> rules);

}
