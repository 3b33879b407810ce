/*
 * Declares boolean checks for a calendar rule: the avoid dates and search dates as EMF String
 * lists, and the CalendarAdjustmentType.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.CalendarAdjustmentType;

import org.eclipse.emf.common.util.EList;

public interface CalendarRuleValidator {

	boolean validate();

	boolean validateAvoidDates(EList<String> avoidDates);

	boolean validateSearchDates(EList<String> searchDates);

	boolean validateAdjustment(CalendarAdjustmentType adjustment);

}
