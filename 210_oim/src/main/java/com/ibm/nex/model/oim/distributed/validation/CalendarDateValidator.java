/*
 * Declares boolean checks for a calendar date entry: the day, which and reoccur types as their own
 * model types, int values for the day of week, which value, offset, duration, start year and
 * reoccur value, a String start month, an absorb-date flag, and an optional end date. Every value
 * is checked on its own in a single call.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.CalendarAdjustmentType;
import com.ibm.nex.model.oim.distributed.CalendarDayType;
import com.ibm.nex.model.oim.distributed.CalendarReoccurType;
import com.ibm.nex.model.oim.distributed.CalendarWhichType;

import java.util.Date;

public interface CalendarDateValidator {

	boolean validate();

	boolean validateDayType(CalendarDayType dayType);

	boolean validateDayOfWeek(int dayOfWeek);

	boolean validateWhichType(CalendarWhichType whichType);

	boolean validateWhichValue(int whichValue);

	boolean validateOffset(int offset);

	boolean validateDuration(int duration);

	boolean validateAbsorbDate(YesNoChoice absorbDate);

	boolean validateResolveType(CalendarAdjustmentType resolveType);

	/**
	 * The start month is a String, while the start year in the next method is an int.
	 */
	boolean validateReoccurStartMonth(String reoccurStartMonth);

	boolean validateReoccurStartYear(int reoccurStartYear);

	boolean validateReoccurType(CalendarReoccurType reoccurType);

	boolean validateReoccurValue(int reoccurValue);

	/**
	 * The end date has two checks: a primitive boolean saying whether it exists, and the Date
	 * itself in the next method. Since each is checked alone, anything that relates the two would
	 * have to live in validate.
	 */
	boolean validateReoccurEndDateExists(
			boolean reoccurEndDateExists);

	boolean validateReoccurEndDate(Date reoccurEndDate);

}
