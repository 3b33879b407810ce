package com.ibm.nex.model.oim.zos.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface CSVTableValidator {

	/**
	 * Validates that all important requirements are met for the CSV table.
	 */
	boolean validate();

	/**
	 * Validates the destination data set name.
	 */
	boolean validateDestinationDataset(String destinationDataset);

}
