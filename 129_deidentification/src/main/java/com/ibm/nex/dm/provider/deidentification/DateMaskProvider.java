package com.ibm.nex.dm.provider.deidentification;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datamask.AbstractExtendedDataMaskProvider;
import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskErrorCodes;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Masks dates by rounding to the first of the month or the first of the year, and generates random
 * dates in a range. The mask type comes from a DateMaskContext, and the context passed in must be
 * that type or the cast fails.
 */
public class DateMaskProvider extends AbstractExtendedDataMaskProvider
        implements DataMaskErrorCodes {
    public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$
    public static final String DATE_PROVIDER = "Date Provider";
    private static final String THE_CONTEXT_IS_NULL = "The context is null"; //$NON-NLS-1$
    private static final String DEFAULT_DATE_FORMAT = "yyyy/MM/dd"; //$NON-NLS-1$
    private static final String JAVA_LANG_STRING = "java.lang.String"; //$NON-NLS-1$
    private static final String JAVA_SQL_TIMESTAMP = "java.sql.Timestamp"; //$NON-NLS-1$
    private static final String JAVA_UTIL_CALENDAR = "java.util.Calendar"; //$NON-NLS-1$
    private static final String JAVA_SQL_DATE = "java.sql.Date"; //$NON-NLS-1$

    public String getName() {
        return DATE_PROVIDER;
    }

    /**
     * Mask the supplied date (in the supplied format) using a supported date
     * mask type. Note that date input is a String and date output is a String.
     * 
     * @param value
     *            the input value the masking logic uses
     * @param context
     *            the context the masking logic uses
     * @return String - the masked value
     * @throws DataMaskException
     */
    public String mask(String value, DataMaskContext context)
            throws DataMaskException {
        if (value == null) {
            return null;
        }

        if (context == null) {
            throw new IllegalArgumentException(THE_CONTEXT_IS_NULL);
        }

        // A context that is not a DateMaskContext throws ClassCastException here. The mask type
        // must be non-null, because compareTo is called on it next.
        DateMaskContext dateMaskContext = (DateMaskContext) context;
        String maskType = dateMaskContext.getMaskType();

        String outputValue = null;
        // Only "roundDateToMonth" and "roundDateToYear" are accepted. Any other mask type throws
        // UnsupportedOperationException.
        if (maskType.compareTo("roundDateToMonth") == 0) {
            outputValue = roundDateToMonth(value,
                    dateMaskContext.getDateFormat());
        } else if (maskType.compareTo("roundDateToYear") == 0) {
            outputValue = roundDateToYear(value, dateMaskContext.getDateFormat());
        } else {
            throw new UnsupportedOperationException(String.format(
                    "DateMaskProvider mask does not support a %s mask type.",
                    maskType));
        }

        return outputValue;
    }

    /**
     * Masks a Calendar, Timestamp, java.util.Date or String and returns it as clazz. A null value
     * returns null before clazz or the context is checked.
     */
    public <A> A mask(Object value, DataMaskContext context, Class<A> clazz)
            throws DataMaskException {
        if (value == null) {
            return null;
        }

        if (clazz == null) {
            throw new IllegalArgumentException(
                    "The parameter 'clazz' is null.");
        }

        DateMaskContext dateMaskContext = (DateMaskContext) context;

        // Set the dateFormat when it not provided. If the dateForm is not set
        // and an incoming date String value does not match the expected
        // dateFormat,
        // the result is unpredictable.
        if (dateMaskContext.getDateFormat().isEmpty()) {
            // This writes to the caller's context, so "yyyy/MM/dd" stays set for every later call
            // that uses the same context.
            dateMaskContext.setDateFormat(DEFAULT_DATE_FORMAT);
        }

        // A Calendar value comes back as the same instance, and the rounding below changes its
        // fields in place. The caller's Calendar is therefore altered.
        Calendar calendar = normalizeValueToCalendar(value, dateMaskContext);
        Calendar maskedTime = mask(calendar, dateMaskContext);
        return convertCalendarToOriginalType(maskedTime, dateMaskContext, clazz);
    }

    /**
     * Mask the date value utilizing a supported mask subtype and update the
     * supplied statement, replacing any occurrences of the unmasked date value
     * with the masked date value
     * 
     * @param value
     * @param data
     * @param context
     * @return
     * @throws DataMaskException
     */
    public ExtendedMaskWithDataResult mask(String value, String data,
            DataMaskContext context) throws DataMaskException {
        // The masked string is computed first. Each literal occurrence of value in data is then
        // replaced with it.
        String replacement = this.mask(value, context);
        String result = data;
        // Replace occurances of value in data with replacement.
        if ((data != null) && (value != null)) {
            // Pattern.quote makes regex characters in the date, such as "." or "/", match
            // literally.
            Pattern pattern = Pattern.compile(Pattern.quote(value));
            try {
                Matcher matcher = pattern.matcher(data);
                // quoteReplacement stops "$" or "\" in the masked value from being read as group
                // references.
                result = matcher.replaceAll(Matcher
                        .quoteReplacement(replacement));
            } catch (Exception e) {
                // Ignore the exception
            }
        }
        // When data or value is null, data is returned unchanged along with the replacement.
        return new DateExtendedMaskWithDataResult(replacement, result);
    }

    @Override
    public DateExtendedMaskWithDataResult mask(Object value, Object data,
            DataMaskContext context)
            throws DataMaskException {
        if (value == null) {
            DateExtendedMaskWithDataResult result = new DateExtendedMaskWithDataResult(
                    (Object) null, (Object) (Calendar) data);

            return result;
        }

        if (context == null) {
            throw new IllegalArgumentException("The parameter 'context' is null.");
        }

        DateMaskContext dateMaskContext = (DateMaskContext) context;

        Class<?> valueClazz = dateMaskContext.getMaskInputJavaType();
        Class<?> dataClazz = dateMaskContext.getDataInputJavaType();

        // When both inputs are Strings, the text-replacement overload is used instead. The value
        // is trimmed first so surrounding spaces do not break parsing or matching.
        if (valueClazz == String.class && dataClazz == String.class) {
            // This is a rare case, but moved the handling of this case to the
            // mask(String, String, DataMaskContext)
            // method because this method can do better handling of a String
            // format.
            return (DateExtendedMaskWithDataResult) this.mask(((String) value).trim(),
                    (String) data,
                    dateMaskContext);
        }

        // The value may be a Calendar, Timestamp, SQL Date, or a String
        Object replacement = this.mask(
                value instanceof Calendar ? ((Calendar) value).clone() : value,
                dateMaskContext, valueClazz);
        // Data should always be a calendar.
        if (data == null) {
            // With no data there is nothing to update, so only the masked value is returned.
            return new DateExtendedMaskWithDataResult(replacement, null);
        }
        Calendar dataCalendar = normalizeValueToCalendar(data, dateMaskContext);
        Calendar replacementCalendar = normalizeValueToCalendar(
                replacement,
                dateMaskContext);
        if (replacement != null) {
            // When value and data have the same type and are equal, data becomes the masked
            // calendar entirely, time of day included.
            if (valueClazz == dataClazz && value.equals(data)) {
                dataCalendar = replacementCalendar;
            } else {
                Calendar valueCalendar = normalizeValueToCalendar(
                        value,
                        dateMaskContext);
                // Otherwise only the calendar date is compared. For example, value 2007/10/07 and
                // data 2007/10/07 14:30 match, so data becomes 2007/10/01 14:30 and keeps its
                // time.
                int valueDate = valueCalendar.get(Calendar.DAY_OF_MONTH);
                int valueMonth = valueCalendar.get(Calendar.MONTH);
                int valueYear = valueCalendar.get(Calendar.YEAR);

                int dataDate = dataCalendar.get(Calendar.DAY_OF_MONTH);
                int dataMonth = dataCalendar.get(Calendar.MONTH);
                int dataYear = dataCalendar.get(Calendar.YEAR);

                if (valueDate == dataDate && valueMonth == dataMonth && valueYear == dataYear) {
                    dataCalendar.set(Calendar.DAY_OF_MONTH,
                            replacementCalendar.get(Calendar.DAY_OF_MONTH));
                    dataCalendar.set(Calendar.MONTH,
                            replacementCalendar.get(Calendar.MONTH));
                    dataCalendar.set(Calendar.YEAR,
                            replacementCalendar.get(Calendar.YEAR));
                }
            }
        }
        // The replacement is always returned as a Calendar, whatever type valueClazz was.
        return new DateExtendedMaskWithDataResult(replacementCalendar,
                dataCalendar);
    }

    /**
     * Randomly generate a date value using a supported random mask subtype and
     * return the randomly generated date value as a String.
     * @param context
     *            The parameter, context (DataMaskContext) is a base class. It is
     *            expected to be cast to its derived class.
     * @return a randomly generated date as a String value
     * @throws DataMaskException
     */
    public String random(DataMaskContext context) throws DataMaskException {
        if (context == null) {
            throw new IllegalArgumentException(THE_CONTEXT_IS_NULL);
        }
        DateMaskContext dateMaskContext = (DateMaskContext) context;

        // Set the dateFormat when it not provided. If the dateForm is not set
        // and an incoming date String value does not match the expected
        // dateFormat,
        // the result is unpredictable.
        if (dateMaskContext.getDateFormat().isEmpty()) {
            dateMaskContext.setDateFormat(DEFAULT_DATE_FORMAT);
        }

        String maskType = dateMaskContext.getMaskType();

        String outputValue = null;
        // "randomDateInRange" is the only random mask type. Its start and end are long values
        // taken from the context.
        if ("randomDateInRange".compareTo(maskType) == 0) {
            long startDate = dateMaskContext.getStartDate();
            long endDate = dateMaskContext.getEndDate();
            outputValue = randomDateInRange(startDate, endDate,
                    dateMaskContext.getDateFormat(),
                    String.class);
            return outputValue;
        } else {
            throw new UnsupportedOperationException(String.format(
                    "DateMaskProvider random does not support a %s mask type",
                    maskType));
        }
    }

    /**
     * Randomly generate a date value using a supported random mask subtype and
     * return the randomly generated date value.
     * 
     * @param context
     *            The parameter, context (DataMaskContext) is a base class. It is
     *            expected to be cast to its derived class.
     * @param outputClassType Class<T>
     *            the output type is being determined at build-time using the
     *            templated type ('T')
     * @return a randomly generated date
     * @throws DataMaskException
     */
    public <T> T random(DataMaskContext context, Class<T> outputClassType)
            throws DataMaskException {
        if (context == null) {
            throw new IllegalArgumentException(THE_CONTEXT_IS_NULL);
        }
        DateMaskContext dateMaskContext = (DateMaskContext) context;

        String maskType = dateMaskContext.getMaskType();

        // The mask type is checked before the default format is applied, so an unsupported type
        // leaves the context unchanged.
        if ("randomDateInRange".compareTo(maskType) == 0) {
            long startDate = dateMaskContext.getStartDate();
            long endDate = dateMaskContext.getEndDate();

            // Set the dateFormat when it not provided. If the dateForm is not set
            // and an incoming date String value does not match the expected
            // dateFormat,
            // the result is unpredictable.
            if (dateMaskContext.getDateFormat().isEmpty()) {
                dateMaskContext.setDateFormat(DEFAULT_DATE_FORMAT);
            }

            return randomDateInRange(startDate, endDate,
                    dateMaskContext.getDateFormat(),
                    outputClassType);
        } else {
            throw new UnsupportedOperationException(String.format(
                    "DateMaskProvider random does not support a %s mask type",
                    maskType));
        }
    }

    // Implementation of ExtendedMaskWithDataProvider interface

    @Override
    public ExtendedMaskWithDataResult mask(Collection<?> values, Object data,
            DataMaskContext context)
            throws DataMaskException {
        throw new UnsupportedOperationException(
                "DateMaskProvider does not support masking of a collection of date values");
    }

    @Override
    public <A> A mask(Collection<?> values, DataMaskContext context,
            Class<A> outputClassType) throws DataMaskException {

        throw new UnsupportedOperationException(
                "DateMaskProvider does not support masking of a collection of date values");
    }

    @Override
    public <A> Collection<A> multiMask(Collection<?> values,
            DataMaskContext context, Class<A> outputClassType)
            throws DataMaskException {
        throw new UnsupportedOperationException(
                "DateMaskProvider does not support multiMask");
    }

    @Override
    public boolean validate(Object value, DataMaskContext context)
            throws DataMaskException {
        return true;
    }
    
    @Override
    public boolean validate(String value, DataMaskContext context)
            throws DataMaskException {
        return true;
    }

    @Override
    protected void doDestroy() {
    }

    @Override
    protected void doInit() {
    }

    /**
     * Mask the date value using the identified mask sub-type. Note that date
     * input and output is a Calendar instance.
     * 
     * @param calendar
     *            the input value the masking logic uses
     * @param dateMaskContext
     *            the context the masking logic uses
     * @return Calendar - the masked value
     * @throws DataMaskException
     */
    private Calendar mask(Calendar calendar, DateMaskContext dateMaskContext)
            throws DataMaskException {
        if (calendar == null) {
            return null;
        }

        if (dateMaskContext == null) {
            throw new IllegalArgumentException(THE_CONTEXT_IS_NULL);
        }

        String maskType = dateMaskContext.getMaskType();

        Calendar maskedCalendar = Calendar.getInstance();
        if (maskType.compareTo("roundDateToMonth") == 0) {
            maskedCalendar = roundDateToMonth(calendar);
        } else if (maskType.compareTo("roundDateToYear") == 0) {
            maskedCalendar = roundDateToYear(calendar);
        } else {
            throw new UnsupportedOperationException(String.format(
                    "DateMaskProvider mask does not support a %s mask type.",
                    maskType));
        }

        return maskedCalendar;
    }

    /**
     * Mask a date to the nearest month. For example, "2007/10/07" becomes
     * "2007/10/01"
     * 
     * @param value
     *            the supplied date value
     * @param dateFormat
     *            the format the supplied date uses
     * @return String - the masked date as a String
     */
    private String roundDateToMonth(String value, String dateFormat) {
        String currentMethod = "roundDateToMonth";
        entering(getClass().getName(), currentMethod, new Object[] { value,
                dateFormat });

        // A null or blank value is returned as it was, without validating dateFormat.
        if (value == null || value.trim().length() == 0) {
            return value;
        }

        // Validate the format of the dateFormat parameter
        SimpleDateFormat simpleDateFormat;
        String message = null;
        try {
            if (dateFormat == null) {
                message = MessageFormat.format(Messages
                        .getString("nullValueParameter"), new Object[] { "dateFormat" }); //$NON-NLS-1$
                error(message);
                throw new IllegalArgumentException(message);
            }
            // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException. The catch
            // below turns that into a localized message.
            simpleDateFormat = new SimpleDateFormat(dateFormat, Locale
                    .getDefault());
        } catch (IllegalArgumentException iae) {
            if (dateFormat != null) {
                message = MessageFormat.format(Messages
                        .getString("invalidDateFormat"), new Object[] { dateFormat }); //$NON-NLS-1$
            }
            error(message);
            throw new IllegalArgumentException(message);
        }

        Calendar calendar = Calendar.getInstance();
        Date originalDate = null;
        try {
            // parse is lenient by default, so out-of-range fields roll over instead of failing.
            // Only text that does not fit the pattern throws ParseException.
            originalDate = simpleDateFormat.parse(value);
            calendar.setTime(originalDate);
        } catch (ParseException pe) {
            message = MessageFormat.format(Messages
                    .getString("dateNotMatchingDateFormat"), new Object[] { //$NON-NLS-1$
                            value, dateFormat });
            error(message);
            throw new IllegalArgumentException(message);
        }
        Calendar roundedCalendar = roundDateToMonth(calendar);
        // The same formatter is used for output, so the result keeps the input's pattern.
        String outputValue = simpleDateFormat.format(roundedCalendar
                .getTime());

        exiting(getClass().getName(), currentMethod, new Object[] { outputValue });
        return outputValue;
    }

    /**
     * Mask a date to the nearest month. For example, "04/12/2007" becomes
     * "04/01/2007"
     * 
     * @param calendar
     *            the supplied date value
     * @return Calendar - - the masked date as a Clandar instance
     */
    private Calendar roundDateToMonth(Calendar calendar) {
        String currentMethod = "roundDateToMonth";
        entering(getClass().getName(), currentMethod, new Object[] { calendar });

        if (calendar == null) {
            return calendar;
        }

        // set hours, min, sec and milliseconds to zero
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // HOUR is the 12-hour field, so AM_PM must also be cleared to reach midnight. For example,
        // 15:30 becomes 00:00, not 12:00 or 03:00.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    /**
     * Mask a date to the nearest year. For example, "2007/10/07" becomes
     * "2007/01/01"
     * 
     * @param value
     *            the supplied date value
     * @param dateFormat
     *            the format the supplied date uses
     * @return String - the masked date as a String
     */
    private String roundDateToYear(String value, String dateFormat) {
        String currentMethod = "roundDateToYear";
        entering(getClass().getName(), currentMethod, new Object[] { value,
                dateFormat });

        if (value == null || value.trim().length() == 0) {
            return value;
        }

        if (dateFormat == null) {
            String message = MessageFormat.format(Messages
                    .getString("nullValueParameter"), new Object[] { "dateFormat" }); //$NON-NLS-1$
            error(message);
            throw new IllegalArgumentException(message);
        }
        SimpleDateFormat dateSdf = null;

        try {
            dateSdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        } catch (IllegalArgumentException iae) {
            String message = MessageFormat.format(Messages
                    .getString("invalidDateFormat"), new Object[] { dateFormat }); //$NON-NLS-1$
            error(message);
            throw new IllegalArgumentException(message);
        }

        Calendar calendar = Calendar.getInstance();
        try {
            Date date = dateSdf.parse(value);
            calendar.setTime(date);
        } catch (ParseException pe) {
            String message = MessageFormat.format(Messages
                    .getString("dateNotMatchingDateFormat"), new Object[] { //$NON-NLS-1$
                            value, dateFormat });
            error(message);
            throw new IllegalArgumentException(message);
        }
        Calendar roundedCalendar = roundDateToYear(calendar);
        String outputValue = dateSdf.format(roundedCalendar.getTime());

        exiting(getClass().getName(), currentMethod, new Object[] { outputValue });
        return outputValue;
    }

    /**
     * Mask a date to the nearest year. For example, "04/12/2007" becomes
     * "01/01/2007"
     * 
     * @param calendar
     *            the supplied datetime value
     * @return Calendar - the masked calendar object
     */
    private Calendar roundDateToYear(Calendar calendar) {
        String currentMethod = "roundDateToYear";
        entering(getClass().getName(), currentMethod, new Object[] { calendar });

        if (calendar == null) {
            return calendar;
        }

        // set hours, min, sec and milliseconds to zero
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // MONTH is zero-based, so 0 means January.
        calendar.set(Calendar.MONTH, 0); // January
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    /**
     * Returns a random date in a given range.
     * 
     * @param startDate
     *            start date (a long value).
     * @param endDate
     *            end date (a long value).
     * @param dateFormat String
     *            format of a date (e.g. yyyy/MM/dd).
     * @param outputObjectClass: allowed values are: String class
     *                          Timestamp clas
     *                       Calendar clas
     *                       Date class 
     * @return <A> A
     * @throws DataMaskException
     */
    private <A> A randomDateInRange(long startDate, long endDate, 
    		String dateFormat, Class<A> outputObjectClass)
            throws DataMaskException {

        String currentMethod = "randomDateInRange";
        entering(getClass().getName(), currentMethod, new Object[] { startDate,
                endDate, dateFormat });

        long randomDate = getRandomDateInRange(startDate, endDate);

        // The output type is matched by canonical name against four types. Any other type falls
        // through to DataMaskException 4592.
        String objectType = outputObjectClass.getCanonicalName();
        if (objectType.compareTo(JAVA_LANG_STRING) == 0) {
            return (A) DateFormatConverter.longToString(randomDate, dateFormat);
        } else if (objectType.compareTo(JAVA_SQL_TIMESTAMP) == 0) {
            return (A) DateFormatConverter.longToTimeStamp(randomDate);
        } else if (objectType.compareTo(JAVA_UTIL_CALENDAR) == 0) {
            return (A) DateFormatConverter.longToCalendar(randomDate, dateFormat);
        } else if (objectType.compareTo(JAVA_SQL_DATE) == 0) {
            return (A) DateFormatConverter.longToSqlDate(randomDate, dateFormat);
        }

        exiting(getClass().getName(), currentMethod, new Object[] { randomDate });
        throw new DataMaskException(
                4592,
                new String[] { objectType },
                "String to {0} data type conversion is not supported."); //$NON-NLS-1$
    }

    /**
     * Helper method that returns random date in a given range. Throws an
     * IllegalArgumentException if endDate is before startDate.
     * 
     * @param startDate
     *            start date (a long value).
     * @param endDate
     *            end date (a long value).
     * @return random date in a given range (a long value).
     */
    private long getRandomDateInRange(long startDate, long endDate) {
        String currentMethod = "randomDateInRange";

        if (startDate > endDate) {
            String message = MessageFormat.format(Messages
                    .getString("invalidParameter"), //$NON-NLS-1$
                    new Object[] { "endDate < startDate" }); //$NON-NLS-1$
            error(message);
            throw new IllegalArgumentException(message);
        }

        // The +1 together with nextDouble in [0,1) includes endDate. For example, start 0 and end
        // 9 give range 10, and the largest result is 9.99…, which truncates to 9.
        long range = endDate - startDate + 1;
        // A new unseeded Random is created on every call, so results cannot be repeated.
        Random rand = new Random();
        long randomDate = (long) (startDate + rand.nextDouble() * range);

        exiting(getClass().getName(), currentMethod,
                new Object[] { randomDate });
        return randomDate;
    }

    private Calendar normalizeValueToCalendar(Object value,
            DateMaskContext dateMaskContext) throws DataMaskException {
        Calendar calendar;
        // Timestamp is tested before java.util.Date because Timestamp is a subclass of Date.
        // java.sql.Date falls into the Date branch.
        if (value instanceof Calendar) {
            calendar = (Calendar) value;
        } else if (value instanceof Timestamp) {
            calendar = DateFormatConverter.timestampToCalendar(
                    (Timestamp) value);
        } else if (value instanceof java.util.Date) {
            calendar = DateFormatConverter.dateToCalendar(
                    (java.util.Date) value);
        } else if (value instanceof String) {
            calendar = DateFormatConverter.stringToCalendar(
                    (String) value,
                    dateMaskContext.getDateFormat());
        } else {
            throw new UnsupportedOperationException(String.format(
                    "DateMaskProvider mask does not support masking %s object types",
                    value.getClass()));
        }
        return calendar;
    }

    @SuppressWarnings("unchecked")
    private <A> A convertCalendarToOriginalType(Calendar maskedTime,
            DateMaskContext dateMaskContext, Class<A> clazz)
            throws DataMaskException {
        String outputClassName = clazz.getName();
        // getName is compared case-insensitively with the four supported class names. Any other
        // class throws UnsupportedOperationException.
        if (outputClassName.compareToIgnoreCase(JAVA_SQL_TIMESTAMP) == 0) {
            return (A) DateFormatConverter.calendarToTimestamp(maskedTime);
        } else if (outputClassName.compareToIgnoreCase(JAVA_UTIL_CALENDAR) == 0) {
            return (A) maskedTime;
        } else if (outputClassName.compareToIgnoreCase(JAVA_SQL_DATE) == 0) {
            return (A) DateFormatConverter.calendarToSqlDate(maskedTime);
        } else if (outputClassName.compareToIgnoreCase(JAVA_LANG_STRING) == 0) {
            return (A) DateFormatConverter.calendarToString(
                    maskedTime,
                    dateMaskContext.getDateFormat());
        }
        throw new UnsupportedOperationException(String.format(
                "DateMaskProvider mask does not support masking %s object types",
                clazz.getCanonicalName()));
    }

}
