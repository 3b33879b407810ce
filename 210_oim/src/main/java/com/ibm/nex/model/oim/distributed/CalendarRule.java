package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.emf.common.util.EList;

/**
 * Calendar rule holding lists of avoid dates and search dates as strings, plus the adjustment type
 * to apply.
 */
public interface CalendarRule extends OIMObject {

	EList<String> getAvoidDates();

	EList<String> getSearchDates();

	CalendarAdjustmentType getAdjustment();

	void setAdjustment(CalendarAdjustmentType adjustment);

}
