/*
 * Model object holding one month's long name.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

public interface CalendarMonthNameData extends OIMObject {

	String getLongName();

	void setLongName(String longName);

}
