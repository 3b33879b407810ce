package com.ibm.nex.datastore.component.conversion;

/**
 * Converts from a {@link GregorianCalendar} to a {@link Timestamp}
 * 
 * 
 */
public class GregorianCalendarToTimestampConverter extends
        CalendarToTimestampConverter {

}
