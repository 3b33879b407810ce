/*
 * Declares boolean checks for aging settings: an AgeType, relative amounts as separate int years,
 * months, weeks and days, a specific year and java.util.Date values, multiple and pivot ints, rule
 * and calendar names as String, and two YesNoChoice flags for invalid and skipped dates.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AgeType;

import java.util.Date;

public interface AgingValidator {

	boolean validate();

	boolean validateAgeType(AgeType ageType);

	boolean validateYears(int ageYear);

	boolean validateMonths(int months);

	boolean validateWeeks(int weeks);

	boolean validateDays(int days);

	boolean validateSpecificYear(int specificYear);

	boolean validateSpecificDate(Date specificDate);

	/**
	 * The target start and end dates are checked one at a time, so any check that compares the two
	 * would have to live in validate.
	 */
	boolean validateTargetStart(Date targetStart);

	boolean validateTargetEnd(Date targetEnd);

	boolean validateMultiple(int multiple);

	boolean validateRule(String rule);

	boolean validateCalendar(String calendar);

	boolean validatePivot(int pivot);

	boolean validateInvalidDates(YesNoChoice invalidDates);

	boolean validateSkippedDates(YesNoChoice skippedDates);

}
