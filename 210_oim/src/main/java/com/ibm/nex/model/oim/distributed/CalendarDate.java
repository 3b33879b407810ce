/*
 * Model object for one calendar date rule. It holds a day type with a day of week, a which-type
 * and its value, an offset and a duration, and an absorb flag. It also holds a resolve type and a
 * recurrence given by start month and year, recurrence type and value, and an optional end date.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import java.util.Date;

public interface CalendarDate extends OIMObject {

	CalendarDayType getDayType();

	void setDayType(CalendarDayType dayType);

	int getDayOfWeek();

	void setDayOfWeek(int dayOfWeek);

	CalendarWhichType getWhichType();

	void setWhichType(CalendarWhichType whichType);

	int getWhichValue();

	void setWhichValue(int whichValue);

	int getOffset();

	void setOffset(int offset);

	int getDuration();

	void setDuration(int duration);

	YesNoChoice getAbsorbDate();

	void setAbsorbDate(YesNoChoice absorbDate);

	CalendarAdjustmentType getResolveType();

	void setResolveType(CalendarAdjustmentType resolveType);

	String getReoccurStartMonth();

	void setReoccurStartMonth(String reoccurStartMonth);

	int getReoccurStartYear();

	void setReoccurStartYear(int reoccurStartYear);

	CalendarReoccurType getReoccurType();

	void setReoccurType(CalendarReoccurType reoccurType);

	int getReoccurValue();

	void setReoccurValue(int reoccurValue);

	/**
	 * The end date comes with a separate exists flag, which is set independently of the Date
	 * value.
	 */
	boolean isReoccurEndDateExists();

	void setReoccurEndDateExists(boolean reoccurEndDateExists);

	Date getReoccurEndDate();

	void setReoccurEndDate(Date reoccurEndDate);

}
