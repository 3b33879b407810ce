package com.ibm.nex.model.oim.distributed.validation;

/**
 * A validator for the model object '<em><b>Table Threshold</b></em>'.
 *
 */
public interface TableThresholdValidator {
	/**
	 * Checks a table threshold; the int threshold's range is decided by the implementation.
	 */
	public boolean validate();
	public boolean validateThreshold(int threshold);

}
