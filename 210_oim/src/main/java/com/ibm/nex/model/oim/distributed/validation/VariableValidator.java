package com.ibm.nex.model.oim.distributed.validation;

/**
 * A validator for the model object '<em><b>Variable</b></em>'.
 *
 */
public interface VariableValidator {
	/**
	 * Checks a variable, made up of its prompt and its default value.
	 */
	public boolean validate();
	public boolean validatePrompt(String prompt);
	public boolean validateDefaultValue(String defaultValue);

}
