/*
 * Wraps one date-mask result: the original value and its replacement, each handed back as whatever
 * Java type the caller asks for. The typed getters return the stored object unchanged when its
 * class matches exactly. Otherwise they treat it as a Calendar and convert it through
 * DateFormatConverter to a Timestamp, a java.sql.Date, or a String built with the pattern from
 * setDateFormat. setDateFormat must be called before any String request, or that request throws.
 * The untyped getters give toString text instead.
 */
package com.ibm.nex.dm.provider.deidentification;

import com.ibm.nex.datamask.DataMaskErrorCodes;
import com.ibm.nex.datamask.ExtendedMaskWithDataResult;
import com.ibm.nex.datamask.UnsupportedClassAssignmentException;

import java.util.Calendar;

/**
 * Implementation class that returns results as a result of a Date Mask
 * 
 * The goal of this class is to make the returned data type from the original 
 * data matches the type of replacement data that is needed
 * 
 */

public class DateExtendedMaskWithDataResult implements ExtendedMaskWithDataResult, DataMaskErrorCodes {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
    private Object replacementValue = null;
    private Object replacedData = null;
    /**
     * Pattern used only for String output; it stays null until setDateFormat is called, and a null
     * or empty value makes String requests throw.
     */
    private String dateFormat = null;

	/**
	 * Constructor
	 * @param replacementValue
	 * @param replacedData
	 */	
	public DateExtendedMaskWithDataResult(Object replacementValue, Object replacedData) {
		this.replacementValue = replacementValue;
		this.replacedData = replacedData;
	}
   
    /**
     * Converts the replacedData into the Class specified
     * @param <T>
     * @param clazz
     */
    public <T> T getReplacedData(Class<T> clazz) throws UnsupportedClassAssignmentException {
        // A null class is rejected before anything else, even when the stored data is null.
        if (clazz == null)
            throw new IllegalArgumentException("The parameter 'clazz' is null");
        // Null data yields null for every requested type.
        if (this.replacedData == null)
        	return null;
        
        /* first, shortcut */
        if (this.replacedData.getClass() == clazz)
        	return (T) this.replacedData;
        
        /* replacedData is instance of Calendar */
    	String outputClassName = clazz.getName();
        // The requested class name is compared, ignoring case, with fully qualified names. Every
        // branch from here on casts the stored value to Calendar.
        if (outputClassName.compareToIgnoreCase("java.sql.Timestamp") == 0) {
            return (T) DateFormatConverter.calendarToTimestamp((Calendar)this.replacedData);
        }	        	
    	// Calendar objects are normally subclasses such as GregorianCalendar, so the exact-class
    	// shortcut above misses them. This branch returns them unchanged.
    	if (outputClassName.compareToIgnoreCase("java.util.Calendar") == 0) {
            return (T) this.replacedData;
    	}

    	if (outputClassName.compareToIgnoreCase("java.sql.Date") == 0)	{
    		return (T) DateFormatConverter.calendarToSqlDate((Calendar)this.replacedData);
    	}
    	
    	if (outputClassName.compareToIgnoreCase("java.lang.String") == 0) {
    		// A stored String requested as String never reaches this point, because the shortcut
    		// returns it unformatted.
    		if (this.dateFormat != null && !this.dateFormat.isEmpty()) {
    			return (T) DateFormatConverter.calendarToString((Calendar)this.replacedData, this.dateFormat);
    		}
    		else {
    			// The requested type is supported, but there is no pattern to format with, so this
    			// is reported as a class-assignment failure.
    			throw new UnsupportedClassAssignmentException(
    					4593,
    					null,
    					"Date format for a character representation of a date is not set"
    			);
    		}
    	}
        // Any other target, for example Long, ends here.
        throw new UnsupportedOperationException(String.format("DateMaskProvider mask does not support masking %s object types", clazz.getCanonicalName()));
    }
    
    /**
     * Converts the replacementValue into the Class specified
     * @param <T>
     * @param clazz
     */
    @SuppressWarnings("unchecked")
	public <T> T getReplacementValue(Class<T> clazz) throws UnsupportedClassAssignmentException {
        // Same conversion rules as getReplacedData, applied to replacementValue.
        if (clazz == null)
            throw new IllegalArgumentException("The parameter 'clazz' is null");
        if (this.replacementValue == null)
        	return null;
	    	/* first, shortcut */
        if (this.replacementValue.getClass() == clazz)
        	return (T) this.replacementValue;
        
        /* replacementValue is instance of Calendar */
    	String outputClassName = clazz.getName();
        if (outputClassName.compareToIgnoreCase("java.sql.Timestamp") == 0) {
            return (T) DateFormatConverter.calendarToTimestamp((Calendar)this.replacementValue);
        }	        	
    	if (outputClassName.compareToIgnoreCase("java.util.Calendar") == 0) {
            return (T) this.replacementValue;
    	}

    	if (outputClassName.compareToIgnoreCase("java.sql.Date") == 0)	{
    		return (T) DateFormatConverter.calendarToSqlDate((Calendar)this.replacementValue);
    	}
    	
    	if (outputClassName.compareToIgnoreCase("java.lang.String") == 0) {
    		if (this.dateFormat != null && !this.dateFormat.isEmpty()) {
    			return (T) DateFormatConverter.calendarToString((Calendar)this.replacementValue, this.dateFormat);
    		}
    		else {
    			throw new UnsupportedClassAssignmentException(
    					4593,
    					null,
    					"Date format for a character representation of a date is not set"
    			);
    		}
    	}
        throw new UnsupportedOperationException(String.format("DateMaskProvider mask does not support masking %s object types", clazz.getCanonicalName()));
    }
    
    /**
     * Returns the replaced data as a string
     * @return the replaced data as a string, or null
     */
    @Override
    public String getReplacedData() {
        String returnValue;

        if (this.replacedData instanceof String) {
            returnValue = (String)this.replacedData;
        } else {
            // Non-String values such as a Calendar give their default toString text; dateFormat is
            // not applied.
            returnValue = this.replacedData != null ? this.replacedData.toString() : null;
        }

        return returnValue;
    }

    @Override
    public String getReplacementValue() {
        String returnValue;

        if (this.replacementValue instanceof String) {
            returnValue = (String)this.replacementValue;
        } else {
            returnValue = this.replacementValue != null ? this.replacementValue.toString() : null;
        }

        return returnValue;
    }

	/**
	 * Affects only later String conversions; the stored values are untouched.
	 */
	@Override
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}    
}
