package com.ibm.nex.model.oim.distributed.validation;

/**
 * A validator for the model object '<em><b>Object Assignment</b></em>'.
 *
 */
public interface ObjectAssignmentValidator {
	/**
	 * The only check offered for an object assignment is the whole-object one.
	 */
	public boolean validate();

}
