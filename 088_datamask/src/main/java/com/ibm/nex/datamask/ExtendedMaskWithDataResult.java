package com.ibm.nex.datamask;

/**
 * <p>
 * The result of masking with data, able to give the replaced data and the
 * replacement value as objects of a requested class.
 * </p>
 */
public interface ExtendedMaskWithDataResult extends MaskWithDataResult {

	/**
	 * The replaced data as an object of the given class.
	 */
	public <T> T getReplacedData(Class<T> clazz) throws UnsupportedClassAssignmentException;

	/**
	 * The replacement value as an object of the given class.
	 */
	public <T> T getReplacementValue(Class<T> clazz) throws UnsupportedClassAssignmentException;

	/**
	 * Sets the format used when a date value is given as a string.
	 */
	public void setDateFormat(String dateFormat);
}
