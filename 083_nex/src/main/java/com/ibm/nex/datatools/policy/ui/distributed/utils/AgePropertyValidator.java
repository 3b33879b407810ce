/*
 * Checks the century pivot entered for aging, and returns an ERROR status carrying the localized
 * pivot message when it is not a two-digit number from 00 to 99; any other property id returns OK
 * without its value being read.
 */
package com.ibm.nex.datatools.policy.ui.distributed.utils;

import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PropertyValidator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 *         Property Validator for Aging parameters
 * 
 */
public class AgePropertyValidator implements PropertyValidator {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public AgePropertyValidator() {
	}

	public IStatus validatePropertyValue(
			PolicyPropertyDescriptor propertyDescriptor, String propertyValue) {
		IStatus status = Status.OK_STATUS;
		String message = null;
		if (propertyDescriptor.getId().equals(
				"com.ibm.nex.datatools.policy.ui.distributed.ageCenturyPivot")) {
			// Exactly two characters are required, so "7" fails while "07" passes; a non-digit
			// pair such as "ab" also returns an error status.
			if (propertyValue.length() != 2) {
				message = Messages.centuryPivotError;
			}
			else{
				try {
					// Parsing a two-character value still accepts a sign, so "-1" is read as -1
					// and fails the lower bound, while "+5" parses to 5 and passes.
					if ((Integer.parseInt(propertyValue) < 0) || (Integer.parseInt(propertyValue) > 99)){
						message = Messages.centuryPivotError;
					}
				} catch (NumberFormatException e) {
					message = Messages.centuryPivotError;
				}
			}
			if (message!=null){
				status = new Status(Status.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", message);
				
			}
		}
		
		return status;
	}

}
