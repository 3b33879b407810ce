package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.zos.AccessMethodType;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AccessMethodValidator {

	/**
	 * Validates that all important requirements are met.
	 */
	boolean validate();

	/**
	 * Validates the name of the table the access method applies to.
	 */
	boolean validateTableName(String tableName);

	/**
	 * Validates the access method type.
	 */
	boolean validateAccessMethodType(AccessMethodType accessMethodType);

	/**
	 * Validates the key lookup limit, given as an int.
	 */
	boolean validateKeyLookupLimit(int keyLookupLimit);

}
