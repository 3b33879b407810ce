package com.ibm.nex.dm.provider.deidentification;

/**
 * Context class that details the information required for mount of the DateMaskProvider.
 *
 * 
 */

public class DateMaskContext extends DeidentificationContext {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.deidentification/src/main/java/com/ibm/nex/datamask/deidentification/DateMaskContext.java,v 1.8 2008/12/11 19:08:52 asmith Exp $";


    /** Mask types defined for the DateMask class */
    public static final String DATE_MASK_TYPE = "dateMaskType";
    /** Date mask types */
    public static final String ROUND_DATE_TO_MONTH = "roundDateToMonth";
    public static final String ROUND_DATE_TO_YEAR = "roundDateToYear";
    public static final String RANDOM_DATE_IN_RANGE = "randomDateInRange";

    public static final String DATE_FORMAT = "dateFormat";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    /**
     * Layout used when range bounds are given as dates instead of strings.
     */
    public static final String RANGE_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Java type of the mask input, set separately from its value; null until set.
     */
    private Class<?> maskInputJavaType = null;

    private Object maskInputValue = null;

    private Class<?> dataInputJavaType = null;
    
    /**
     * The value to be replaced; its setter is setDataValue, not setDataInputValue.
     */
    private Object dataInputValue = null;

    /**
     * Null until set; the static DateMask helpers always set it before calling the provider.
     */
    private String dateFormat = null;
    
    /**
     * Range bounds in epoch milliseconds; both stay 0 until set, so an unset range covers only the
     * epoch instant.
     */
    private long startDate = 0;
    private long endDate = 0;        

    /**
     * Constructor for DateMaskContext
     */
    public DateMaskContext() {
        super();
    }
    
    /**
     * Constructor for DateMaskContext
     * @param regularExpression
     */
    public DateMaskContext(String regularExpression) {
        // Passes the regular expression to DeidentificationContext; date fields still start unset.
        super(regularExpression);
    }
    
    /**
     * Sets the date format for the date.
     * @param dateFormat
     */
    public void setDateFormat(String dateFormat) {
    	this.dateFormat = dateFormat;
    }

    /**
     * Gets the date format for the date.
     * @return dateFormat
     */
    public String getDateFormat() {
    	return this.dateFormat;
    }

    /**
     * Gets the start date for a date range.
     * @return startDate
     */
    public long getStartDate() {
    	return this.startDate;
    }
    
    /**
     * sets the start date for a date range.
     * @param startDate
     */
    public void setStartDate(long startDate) {
    	// Stored as is with no check against endDate; ordering is the caller's job.
    	this.startDate = startDate;
    }

    /**
     * Gets the end date for a date range.
     * @return endDate
     */
    public long getEndDate() {
    	return this.endDate;
    }
    
    /**
     * sets the end date for a date range.
     * @param endDate
     */
    public void setEndDate(long endDate) {
    	this.endDate = endDate;
    }


    	
    /**
     * Sets the data type for the data to be replaced
     * @param javaType
     */
    public void setDataInputJavaType(Class<?> javaType) {
    	this.dataInputJavaType = javaType;
    }

    /**
     * Gets the data type for the data to be replaced
     * @return dataInputJavaType
     */
    public Class<?> getDataInputJavaType() {
    	return this.dataInputJavaType;
    }

    /**
     * Sets the data type for the mask value.
     * @param javaType
     */
    public void setMaskInputJavaType(Class<?> javaType) {
    	this.maskInputJavaType = javaType;
    }

    /**
     * Gets the data type for the mask value.
     * @return maskInputJavaType
     */
    public Class<?> getMaskInputJavaType() {
    	return this.maskInputJavaType;
    }

    /**
     * Sets the mask value to be used.
     * @param inputValue
     */
    public void setMaskInputValue(Object inputValue) {
    	this.maskInputValue = inputValue;
    }
    
    /**
     * Gets the mask value to be used.
     * @return maskInputValue
     */    
    public Object getMaskInputValue() {
    	return this.maskInputValue;
    }
    
    /**
     * Sets the value of the data to be replaced.
     * @param dataInputValue
     */
    public void setDataValue(Object dataInputValue) {
    	this.dataInputValue = dataInputValue;
    }
    
    /**
     * Gets the value of the data to be replaced.
     * @return dataInputValue
     */
    public Object getDataInputValue() {
    	return this.dataInputValue;
    }
   
}
