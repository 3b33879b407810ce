package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.zos.ArchiveActionType;
import com.ibm.nex.model.oim.zos.ShareStatus;

/**
 * This interface provides methods to perform basic validation.
 */
public interface ArchiveActionValidator {

	/**
	 * Validates that all important requirements are met.
	 */
	boolean validate();

	/**
	 * Validates the archive action type.
	 */
	boolean validateAction(ArchiveActionType action);

	/**
	 * Validates the share status.
	 */
	boolean validateShareStatus(ShareStatus shareStatus);

	/**
	 * Validates the WHERE clause of the action.
	 */
	boolean validateWhereClause(String whereClause);

}
