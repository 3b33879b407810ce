package com.ibm.nex.model.oim.distributed.validation;

/**
 * A validator for the model object '<em><b>Directory Map Assignment</b></em>'.
 *
 */
public interface DirectoryMapAssignmentValidator {
	/**
	 * The only check offered for a directory map assignment is the whole-object one.
	 */
	public boolean validate();

}
