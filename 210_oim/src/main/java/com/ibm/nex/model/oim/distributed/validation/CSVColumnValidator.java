/*
 * Declares an argument-free validate and an int position check.
 */
package com.ibm.nex.model.oim.distributed.validation;

public interface CSVColumnValidator {

	boolean validate();

	boolean validatePosition(int position);

}
