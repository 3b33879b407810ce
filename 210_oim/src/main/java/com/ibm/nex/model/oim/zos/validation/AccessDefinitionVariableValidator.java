package com.ibm.nex.model.oim.zos.validation;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AccessDefinitionVariableValidator {

	/**
	 * Validates that all important requirements are met.
	 */
	boolean validate();

	/**
	 * Validates the prompt text of the variable.
	 */
	boolean validatePrompt(String prompt);

	/**
	 * Validates the default value of the variable.
	 */
	boolean validateDefaultValue(String defaultValue);

}
