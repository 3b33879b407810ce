package com.ibm.nex.datastore.component.conversion;

/**
 * Converts from a {@link GregorianCalendar} to a {@link Time}
 * 
 * 
 */
public class GregorianCalendarToTimeConverter extends CalendarToTimeConverter {

}
