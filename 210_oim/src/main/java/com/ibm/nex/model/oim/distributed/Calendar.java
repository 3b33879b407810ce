/*
 * Root model object for a calendar, holding an adjustment direction, up to two weekend days, a
 * default date separator and year, and lists of month names, dates and rules.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMRootObject;

import org.eclipse.emf.common.util.EList;

public interface Calendar extends OIMObject, OIMRootObject {

	CalendarAdjustmentDirection getAdjustmentDirection();

	void setAdjustmentDirection(CalendarAdjustmentDirection adjustmentDirection);

	/**
	 * Each weekend day is an int with a separate exists flag, because an int cannot be null to
	 * mark the day as absent.
	 */
	boolean isWeekendDay1Exists();

	void setWeekendDay1Exists(boolean weekendDay1Exists);

	int getWeekendDay1();

	void setWeekendDay1(int weekendDay1);

	boolean isWeekendDay2Exists();

	void setWeekendDay2Exists(boolean weekendDay2Exists);

	int getWeekendDay2();

	void setWeekendDay2(int weekendDay2);

	char getDefaultDateSeparator();

	void setDefaultDateSeparator(char defaultDateSeparator);

	int getDefaultYear();

	void setDefaultYear(int defaultYear);

	EList<CalendarMonthNameData> getMonths();

	EList<CalendarDate> getDates();

	EList<CalendarRule> getRules();

}
