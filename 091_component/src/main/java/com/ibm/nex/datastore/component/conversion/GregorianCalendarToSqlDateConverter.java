package com.ibm.nex.datastore.component.conversion;

/**
 * GregorianCalendarToSqlDateConverter defines a conversion between a
 * java.util.GregorianCalendar and a java.sql.Date.
 * 
 * 
 */
public class GregorianCalendarToSqlDateConverter extends
        CalendarToSqlDateConverter {

}
