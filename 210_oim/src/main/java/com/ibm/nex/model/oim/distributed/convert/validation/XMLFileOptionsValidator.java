package com.ibm.nex.model.oim.distributed.convert.validation;

/**
 * The Interface XMLFileOptionsValidator.
 */
public interface XMLFileOptionsValidator {
	
	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();

}
