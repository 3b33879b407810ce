package com.ibm.nex.model.oim.zos.validation;

import org.eclipse.emf.common.util.EList;

/**
 * This interface provides methods to perform basic validation.
 */
public interface PrimaryKeyValidator {

	/**
	 * Validates that all important requirements are met for the primary key.
	 */
	boolean validate();

	/**
	 * Validates the list of key column names.
	 */
	boolean validateColumnNames(EList<String> columnNames);

}
