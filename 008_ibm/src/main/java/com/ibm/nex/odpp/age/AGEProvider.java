package com.ibm.nex.odpp.age;

import com.ibm.nex.odpp.DataType;
import com.ibm.nex.odpp.FieldDescriptor;
import com.ibm.nex.odpp.NativeProvider;
import com.ibm.nex.odpp.ODPPErrorCodeException;
import com.ibm.nex.odpp.annotation.ConfigurationValue;
import com.ibm.nex.odpp.internal.InitializationOperand;

import java.util.Arrays;
import java.util.List;

/**
 * The <code>AGEProvider</code> class is a native provider that shifts dates
 * by a year, month, week or day amount or to a specific year.
 * 
 */
public class AGEProvider extends NativeProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	@ConfigurationValue(name = "YEAR", required = false)
	private String year;

	@ConfigurationValue(name = "DAY", required = false)
	private String day;

	@ConfigurationValue(name = "MONTH", required = false)
	private String month;

	@ConfigurationValue(name = "WEEK", required = false)
	private String week;

	@ConfigurationValue(name = "SRCDF", required = false)
	private String srcdf;

	@ConfigurationValue(name = "DSTDF", required = false)
	private String dstdf;

	@ConfigurationValue(name = "PIVOT", required = false)
	private String pivot;

	@ConfigurationValue(name = "SPECIFIC_YEAR", required = false)
	private String specificYear;

	public AGEProvider() {
		super("AGE");
	}

	/**
	 * @return the year
	 */
	public String getYear() {
		return year;
	}

	/**
	 * Sets the year.
	 * 
	 * @param year
	 *            the year to date shift.
	 */
	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * @return the day
	 */
	public String getDay() {
		return day;
	}

	/**
	 * Sets the day.
	 * 
	 * @param day
	 *            the day to date shift.
	 */
	public void setDay(String day) {
		this.day = day;
	}

	/**
	 * @return the month
	 */
	public String getMonth() {
		return month;
	}

	/**
	 * Sets the month.
	 * 
	 * @param month
	 *            the month to date shift.
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * @return the week
	 */
	public String getWeek() {
		return week;
	}

	/**
	 * Sets the week.
	 * 
	 * @param week
	 *            the week to date shift.
	 */
	public void setWeek(String week) {
		this.week = week;
	}

	/**
	 * @return the srcdf
	 */
	public String getSrcdf() {
		return srcdf;
	}

	/**
	 * Sets the srcdf.
	 * 
	 * @param srcdf
	 *            the SRCDF configuration value.
	 */
	public void setSrcdf(String srcdf) {
		this.srcdf = srcdf;
	}

	/**
	 * @return the dstdf
	 */
	public String getDstdf() {
		return dstdf;
	}

	/**
	 * Sets the dstdf.
	 * 
	 * @param dstdf
	 *            the DSTDF configuration value.
	 */
	public void setDstdf(String dstdf) {
		this.dstdf = dstdf;
	}

	/**
	 * @return the pivot
	 */
	public String getPivot() {
		return pivot;
	}

	/**
	 * Sets the pivot.
	 * 
	 * @param pivot
	 *            the pivot to date shift.
	 */
	public void setPivot(String pivot) {
		this.pivot = pivot;
	}

	public void setSpecificYear(String specificYear) {
		this.specificYear = specificYear;
	}

	/**
	 * @return the specificYear
	 */
	public String getSpecificYear() {
		return specificYear;
	}

	/**
	 * Builds the operand list for the native AGE function. At least one of year, day, week, month
	 * or specific year must be set, and a specific year excludes the other four.
	 */
	@Override
	protected List<InitializationOperand> getInitializationOperands() {

		List<InitializationOperand> initializationOperands = super
				.getInitializationOperands();

		initializationOperands.add(new InitializationOperand(4101,
				"NA"));

		// Only the first field descriptor decides the data type check, so at least one descriptor
		// must exist.
		List<FieldDescriptor> fieldDescriptors = getFieldDescriptors();

		// check the type
		DataType dataType = fieldDescriptors.get(0).getDataType();
		// Character date types need a source date format (SRCDF). Other types may omit it.
		List<DataType> dataTypes = Arrays.asList(DataType.DATETIME_CHAR,
				DataType.DATETIME_SZ, DataType.DATETIME_VARCHAR,
				DataType.DATETIME_WCHAR, DataType.DATETIME_WSZ,
				DataType.DATETIME_WVARCHAR);

		boolean inputParameterSpecified = false;

		// The numeric values are parsed with Integer.parseInt, so a non-numeric or overflowing
		// value throws NumberFormatException rather than an error code.
		if (year != null) {
			initializationOperands.add(new InitializationOperand(6756,
					Integer.parseInt(year)));
			inputParameterSpecified = true;
		}

		if (day != null) {
			initializationOperands.add(new InitializationOperand(6759,
					Integer.parseInt(day)));
			inputParameterSpecified = true;
		}

		if (week != null) {
			initializationOperands.add(new InitializationOperand(6758,
					Integer.parseInt(week)));
			inputParameterSpecified = true;
		}

		if (month != null) {
			initializationOperands.add(new InitializationOperand(6757,
					Integer.parseInt(month)));
			inputParameterSpecified = true;
		}

		/*
		 * A specific year cannot be combined with a year, day, week or month
		 * adjustment; an error is thrown if any of those was specified.
		 */
		if (specificYear != null) {
			// This rejects the combination before the 6760 operand is added.
			if (inputParameterSpecified)
				throw new ODPPErrorCodeException("IOQDP", 3772);

			initializationOperands.add(new InitializationOperand(6760,
					Integer.parseInt(specificYear)));
			inputParameterSpecified = true;
		}

		// throw an error if no input parameter has been specified
		if (inputParameterSpecified == false)
			throw new ODPPErrorCodeException("IOQDP", 3771);

		// This check runs only after the shift parameters pass, so a missing shift amount is
		// reported before a missing SRCDF.
		if (srcdf != null) {
			initializationOperands.add(new InitializationOperand(4119, srcdf));
		} else if (dataTypes.contains(dataType)) {
			throw new ODPPErrorCodeException("IOQDP", 3770);
		}

		if (dstdf != null) {
			initializationOperands.add(new InitializationOperand(4120, dstdf));
		}

		if (pivot != null) {
			initializationOperands.add(new InitializationOperand(6761,
					Integer.parseInt(pivot)));
		}
		
		// Always appended last, whatever parameters were given.
		initializationOperands.add(new InitializationOperand(4109, 1));

		return initializationOperands;
	}

}
