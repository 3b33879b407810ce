/*
 * Declares boolean checks for the fields shared by z/OS objects: security type, owner ID, and a
 * modification timestamp split into six int parts, each passed to its own method.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.zos.SecurityType;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AbstractZosObjectValidator {

	boolean validate();

	boolean validateSecurity(SecurityType security);

	boolean validateOwnerID(String ownerID);

	boolean validateModifiedYear(int modifiedYear);

	boolean validateModifiedMonth(int modifiedMonth);

	boolean validateModifiedDay(int modifiedDay);

	boolean validateModifiedHour(int modifiedHour);

	boolean validateModifiedMinute(int modifiedMinute);

	boolean validateModifiedSecond(int modifiedSecond);

}
