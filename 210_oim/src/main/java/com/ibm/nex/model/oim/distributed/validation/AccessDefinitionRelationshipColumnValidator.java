/*
 * Declares boolean checks for a relationship column's ignore options: four YesNoChoice flags, the
 * number to ignore, and an argument-free validate.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;

public interface AccessDefinitionRelationshipColumnValidator {

	boolean validate();

	boolean validateIgnoreNullValue(YesNoChoice ignoreNullValue);

	boolean validateIgnoreBlankValue(YesNoChoice ignoreBlankValue);

	boolean validateIgnoreZeroLengthValue(YesNoChoice ignoreZeroLengthValue);

	boolean validateIgnoreSpecifiedNumber(YesNoChoice ignoreSpecifiedNumber);

	/**
	 * The number to ignore arrives as a String, not a numeric type, so the implementation does any
	 * parsing.
	 */
	boolean validateNumberToIgnore(String numberToIgnore);

}
