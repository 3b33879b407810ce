package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.DatabaseObjectType;

/**
 * A validator for the model object '<em><b>Database Object</b></em>'.
 *
 */
public interface DatabaseObjectValidator {
	/**
	 * Checks the database object as a whole; the only attribute checked separately is its type.
	 */
	public boolean validate();
	public boolean validateType(DatabaseObjectType type);

}
