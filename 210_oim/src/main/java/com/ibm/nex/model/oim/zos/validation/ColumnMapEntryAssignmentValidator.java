package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.zos.SourceExpressionType;

/**
 * This interface provides methods to perform basic validation.
 */
public interface ColumnMapEntryAssignmentValidator {

	/**
	 * Validates that all important requirements are met for the assignment.
	 */
	boolean validate();

	/**
	 * Validates the source expression type.
	 */
	boolean validateSourceExpressionCode(SourceExpressionType sourceExpressionCode);

}
