package com.ibm.nex.model.oim.distributed.convert.validation;

/**
 * The Interface CSVExtendedFileOptionsValidator.
 */
public interface CSVExtendedFileOptionsValidator {
	
	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();

}
