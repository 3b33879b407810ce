package com.ibm.nex.dm.provider.deidentification;

import com.ibm.nex.datamask.DataMaskException;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Helper class for converting between different date formats.
 *
 */
public class DateFormatConverter {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    protected static final String JAVA_SQL_TIMESTAMP = "java.sql.Timestamp";

    protected static final String JAVA_UTIL_CALENDAR = "java.util.Calendar";

    protected static final String JAVA_SQL_DATE = "java.sql.Date";

    protected static final String JAVA_LANG_STRING = "java.lang.String";

    /**
     * Creates a SQL Date from long integers milliseconds.
     * 
     * @param milliseconds
     * @param dateFormat
     * @return Date
     */
    public static Date longToSqlDate(long milliseconds, String dateFormat) {
        // The formatter and the calendar set on it are discarded; the result depends only on
        // milliseconds, so dateFormat must still be a valid pattern but does not shape the date.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        formatter.setCalendar(longToCalendar(milliseconds, dateFormat));
        return new Date(milliseconds);
    }

    /**
     * Creates a SQL Date from a Calendar instance.
     * 
     * @param calendar
     * @return Date
     */
    public static Date calendarToSqlDate(Calendar calendar) {
        // The full instant is kept, time of day included; no truncation to midnight happens here.
        return new Date(calendar.getTimeInMillis());
    }

    /**
     * Returns a Calendar instance from long milliseconds.
     * 
     * @param milliseconds
     * @param dateFormat
     * @return Calendar
     */
    public static Calendar longToCalendar(long milliseconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        java.util.Date date = new java.util.Date(milliseconds);
        // The calendar comes from the formatter, so it takes the default time zone and locale that
        // SimpleDateFormat was built with.
        Calendar calendar = formatter.getCalendar();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Returns a Timestamp from long milliseconds.
     * 
     * @param milliseconds
     * @return Timestamp
     */
    public static Timestamp longToTimeStamp(long milliseconds) {
        java.util.Date date = new java.util.Date(milliseconds);
        return new Timestamp(date.getTime());
    }

    /**
     * Returns a Timestamp from Calendar instance.
     * 
     * @param calendar
     * @return Timestamp
     */
    public static Timestamp calendarToTimestamp(Calendar calendar) {
        // Goes through java.sql.Date, but the millisecond value is carried over unchanged, so the
        // Timestamp keeps the calendar's exact time.
        Date date = calendarToSqlDate(calendar);
        return new Timestamp(date.getTime());
    }

    /**
     * Returns a String from long milliseconds and the given date format.
     * 
     * @param milliseconds
     * @param dateFormat
     * @return String
     */
    public static String longToString(long milliseconds, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        java.util.Date date = new java.util.Date(milliseconds);
        return format.format(date);
    }

    /**
     * Returns a String from a calendar and date format.
     * 
     * @param calendar
     * @param dateFormat
     * @return String
     */
    public static String calendarToString(Calendar calendar, String dateFormat) {
        // A new formatter per call; SimpleDateFormat is not thread safe, so it must not become a
        // shared static without synchronisation.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        return formatter.format(calendar.getTime());
    }

    /**
     * Parses a string into a Calendar instance.
     * 
     * @param value
     * @param dateFormat
     * @return calendar 
     * @throws DataMaskException
     */
    public static Calendar stringToCalendar(String value, String dateFormat) throws DataMaskException {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        try {
            // SimpleDateFormat is lenient by default, so out of range fields such as month 13 roll
            // over instead of failing; only unparseable text reaches the 4558 error.
            java.util.Date date = formatter.parse(value);
            return dateToCalendar(date);
        } catch (ParseException e) {
            throw new DataMaskException(
                    4558,
                    new String[] { value, dateFormat },
                    String.format("Failed to parse %s using %s date format", 
                            value, dateFormat));
        }
    }

    /**
     * Returns a long from a String and the given date format.
     * 
     * @param dateString
     * @param format
     * @return long - in milliseconds
     * @throws DataMaskException
     */
    public static long stringToLong(String dateString, String format) throws DataMaskException {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        java.util.Date date;
        try {
            // Parse failure is reported as 4559 with the input and pattern as arguments.
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            throw new DataMaskException(
                    4559, 
                    new String[] { dateString, format },
                    String.format("Could not convert %s using format %s", dateString, format));
        }

        // Milliseconds since the epoch, read in the default time zone; for example "1970-01-02"
        // with yyyy-MM-dd gives 86400000 only when that zone is UTC.
        return date.getTime();
    }

    /**
     * Converts a date to a calendar by simply calling setTime on the 
     * new calendar instance.
     * 
     * @param date
     * @return Calendar
     */
    public static Calendar dateToCalendar(java.util.Date date) {
        // Uses the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Converts a timestamp to a calendar by simply calling setTimeInMillis.
     * 
     * @param value
     * @return Calendar
     */
    public static Calendar timestampToCalendar(Timestamp value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(value.getTime());
        return calendar;
    }
}
