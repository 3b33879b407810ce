/*
 * Declares an argument-free validate and a check on a month's long name.
 */
package com.ibm.nex.model.oim.distributed.validation;

public interface CalendarMonthNameDataValidator {

	boolean validate();

	boolean validateLongName(String longName);

}
