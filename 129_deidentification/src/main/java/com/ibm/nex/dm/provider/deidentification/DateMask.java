package com.ibm.nex.dm.provider.deidentification;

import com.ibm.nex.datamask.DataMaskException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class is used as a wrapper for the arguments that are needed to
 * perform the Date mask method.
 *
 */

public class DateMask {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.deidentification/src/main/java/com/ibm/nex/datamask/deidentification/DateMask.java,v 1.8 2008-09-25 11:19:30 jdoe Exp $";

    /**
     * One shared provider serves every static call, so DateMaskProvider.mask and random must
     * tolerate concurrent use.
     */
    private static final DateMaskProvider dateMaskProvider = new DateMaskProvider();

    public static final String MASK_PROVIDER_CLASS = "com.ibm.nex.dm.provider.deidentification.DateMaskProvider";

    /**
     * Method to mask date value to the month
     * 
     * @param  value  User specified date to be masked 
     * @param dateFormat The format in which the date is expected to be  
     *                   provided by the user
     * 
     * @return String  String representation of the masked date
     */
    public static String roundDateToMonth(String value, String dateFormat)
            throws DataMaskException {
        DateMaskContext dateMaskContext = new DateMaskContext();
        // Each call builds a fresh context, so nothing carries over between calls.
        dateMaskContext
                .setMaskType(DateMaskContext.ROUND_DATE_TO_MONTH);
        dateMaskContext.setDateFormat(dateFormat);
        return dateMaskProvider.mask(value, dateMaskContext);
    }

    /**
     * Method to mask date value to the year
     * 
     * @param  value  User specified date to be masked 
     * @param dateFormat The format in which the date is expected to be  
     *                   provided by the user
     * 
     * @return String  String representation of the masked date
     */
    public static String roundDateToYear(String value, String dateFormat)
            throws DataMaskException {
        DateMaskContext dateMaskContext = new DateMaskContext();
        dateMaskContext
                .setMaskType(DateMaskContext.ROUND_DATE_TO_YEAR);
        dateMaskContext.setDateFormat(dateFormat);
        return dateMaskProvider.mask(value, dateMaskContext);
    }

    /**
     * Method to mask date value to be a valid randomly generated date start
     * within the given range
     * 
     * @param startDate Start of the range
     * @param endDate End of the range
     * @param  dateFormat The format in which the date is expected to be  
     *                   provided by the user
     * 
     * @return String  String representation of the masked date
     */
    public static String randomDateInRange(Date startDate, Date endDate, 
    		String dateFormat)
            throws DataMaskException {
		// Date bounds are written with dateFormat, then parsed again with that same dateFormat.
		SimpleDateFormat rangeDateSdf = new SimpleDateFormat(dateFormat);
		// convert range date to string
		String startingDate = new String(rangeDateSdf.format(startDate));
		String endingDate = new String(rangeDateSdf.format(endDate));
		return randomDateInRange( startingDate, endingDate, dateFormat);
    }
    /**
     * Method to mask date value to be a valid randomly generated date start
     * within the given range
     * 
     * @param startDate Start of the range
     * @param endDate End of the range
     * @param  dateFormat The format in which the date is expected to be  
     *                   provided by the user
     * 
     * @return String  String representation of the masked date
     */
    public static String randomDateInRange(String startDate, String endDate, 
    		String dateFormat)
            throws DataMaskException {
        DateMaskContext dateMaskContext = new DateMaskContext();
        dateMaskContext.setMaskType(DateMaskContext.RANDOM_DATE_IN_RANGE);
        // Both bounds are parsed with the caller's format; an unparseable bound throws
        // DataMaskException 4559 before the provider runs. No check here that start precedes end.
        long startTime = DateFormatConverter.stringToLong(
        		startDate, dateFormat);
        long endTime = DateFormatConverter.stringToLong(
        		endDate, dateFormat);
        dateMaskContext.setStartDate(startTime);
        dateMaskContext.setEndDate(endTime);
        dateMaskContext.setDateFormat(dateFormat);
        // random draws from the stored range; the value being masked plays no part.
        return dateMaskProvider.random(dateMaskContext);
    }

}
