package com.ibm.nex.model.oim.validation;

import com.ibm.nex.model.oim.Group;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AbstractAccessDefinitionValidator {

	/**
	 * Validates that all important requirements are met.
	 */
	boolean validate();

	/**
	 * Validates the group taken from the access definition; true means the group is acceptable.
	 */
	boolean validateGroup(Group abstractAccessDefinitionCast);

}
