/*
 * Checks that a random masking bound can be parsed as a number, returning OK for values such as
 * "12", "-3" or "1.5" and an ERROR status with the invalid-range message otherwise.
 */
package com.ibm.nex.datatools.policy.ui.distributed.utils;

import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PropertyValidator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * 
 * 
 *         Property Validator for the lower and upper boundaries of random
 *         masking assertion that they are numbers
 */
public class RandomSequentialPropertyValidator implements PropertyValidator {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public RandomSequentialPropertyValidator() {
	}

	public IStatus validatePropertyValue(
			PolicyPropertyDescriptor propertyDescriptor, String propertyValue) {
		IStatus status = Status.OK_STATUS;
		String message = null;
		try {
			// Double parsing also accepts forms such as "1e3" or surrounding spaces, so those
			// values pass as well.
			Double.parseDouble(propertyValue);
		} catch (NumberFormatException e) {
			try{
			Integer.parseInt(propertyValue);
			}
			catch (NumberFormatException ee) {
			message = Messages.RandomSequential_invalidRange;
			status = new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.policy.ui.distributed",
					message);
			}
		}
		return status;
	}

}
