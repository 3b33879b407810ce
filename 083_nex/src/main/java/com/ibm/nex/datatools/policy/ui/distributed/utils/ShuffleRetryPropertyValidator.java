/*
 * Checks the shuffle retry count: the value must parse as an int and must not exceed 1000,
 * otherwise an ERROR status with the retry message is returned.
 */
package com.ibm.nex.datatools.policy.ui.distributed.utils;

import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PropertyValidator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 *          Property Validator to make sure that the retries integer is of
 *          proper range
 */
public class ShuffleRetryPropertyValidator implements PropertyValidator {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public ShuffleRetryPropertyValidator() {
	}

	public IStatus validatePropertyValue(
			PolicyPropertyDescriptor propertyDescriptor, String propertyValue) {
		IStatus status = Status.OK_STATUS;
		String message = null;
		int retry;
		try {
			// A non-integer such as "ten", an empty string or "2.5" lands in the catch, and the
			// status keeps the parse exception as its cause.
			retry = Integer.parseInt(propertyValue);
		} catch (NumberFormatException e) {
			message = Messages.retryError;
			status = new Status(IStatus.ERROR,"com.ibm.nex.datatools.policy.ui.distributed",
					message, e);
			return status;
		}
		

		// Only the upper limit is tested here: 1000 passes, 1001 fails, and 0 or negative counts
		// return OK.
		if (retry > 1000) {
			message = Messages.retryError;
			status = new Status(IStatus.ERROR,"com.ibm.nex.datatools.policy.ui.distributed",
					message);
			return status;
		}
		return status;
	}

}
