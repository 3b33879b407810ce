/*
 * Declares boolean checks for a column map: a MoveCompareChoice validation rule, the server, a
 * TrueFalseChoice for destinations that do not exist, source and destination extract file and
 * table names, and the EList of ColumnMapEntryAssignment.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;

import org.eclipse.emf.common.util.EList;

public interface ColumnMapValidator {

	boolean validate();

	boolean validateValidationRule(MoveCompareChoice validationRule);

	boolean validateServer(String server);

	/**
	 * This flag uses TrueFalseChoice, while the validation rule above uses MoveCompareChoice;
	 * neither is a YesNoChoice.
	 */
	boolean validateNonExistantDestinationUsesSource(
			TrueFalseChoice nonExistantDestinationUsesSource);

	boolean validateSourceExtractFileName(String sourceExtractFileName);

	boolean validateDestinationExtractFileName(
			String destinationExtractFileName);

	boolean validateSourceTableName(String sourceTableName);

	boolean validateDestinationTableName(String destinationTableName);

	/**
	 * The assignments arrive as one EList, so the implementation decides how each entry and an
	 * empty list are checked.
	 */
	boolean validateColumnAssignments(
			EList<ColumnMapEntryAssignment> columnAssignments);

}
