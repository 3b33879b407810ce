package com.ibm.nex.datamask;

/**
 * <p>
 * The result of masking with data: the replaced data and the replacement
 * value.
 * </p>
 * 
 * 
 */
public interface MaskWithDataResult {

	/**
	 * The data that was replaced by masking.
	 */
	public String getReplacedData();

	public String getReplacementValue();
}
