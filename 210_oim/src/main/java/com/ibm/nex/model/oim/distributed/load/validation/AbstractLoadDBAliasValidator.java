package com.ibm.nex.model.oim.distributed.load.validation;

/**
 * The Interface AbstractLoadDBAliasValidator.
 */
public interface AbstractLoadDBAliasValidator {

	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();
}
