package com.ibm.nex.model.oim.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface GroupValidator {

	/**
	 * Validates that all important requirements are met.
	 */
	boolean validate();
	
	/**
	 * Validates the column name of the group; true means it is acceptable.
	 */
	boolean validateColumnName(String columnName);
	
	/**
	 * Validates the value count; the int parameter can carry zero or negative values that an
	 * implementation must decide on.
	 */
	boolean validateValueCount(int valueCount);
	
	/**
	 * Validates the row count; the int parameter can carry zero or negative values that an
	 * implementation must decide on.
	 */
	boolean validateRowCount(int rowCount);

}
