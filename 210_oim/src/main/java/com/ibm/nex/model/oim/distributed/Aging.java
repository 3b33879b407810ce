/*
 * Holds aging inputs: an AgeType plus counts, a specific year and date, a target date range, rule,
 * calendar and pivot settings, and two yes/no choices for invalid and skipped dates.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import java.util.Date;

public interface Aging extends OIMObject {

	/**
	 * AgeType has seven literals, with NULL (value 0) first; this interface does not tie any later
	 * field to a particular type.
	 */
	AgeType getAgeType();

	void setAgeType(AgeType value);

	int getYears();

	void setYears(int value);

	int getMonths();

	void setMonths(int value);

	int getWeeks();

	void setWeeks(int value);

	int getDays();

	void setDays(int value);

	int getSpecificYear();

	void setSpecificYear(int value);

	Date getSpecificDate();

	void setSpecificDate(Date value);

	Date getTargetStart();

	void setTargetStart(Date value);

	Date getTargetEnd();

	void setTargetEnd(Date value);

	int getMultiple();

	void setMultiple(int value);

	String getRule();

	void setRule(String value);

	String getCalendar();

	void setCalendar(String value);

	int getPivot();

	void setPivot(int value);

	YesNoChoice getInvalidDates();

	void setInvalidDates(YesNoChoice value);

	YesNoChoice getSkippedDates();

	void setSkippedDates(YesNoChoice value);

}
