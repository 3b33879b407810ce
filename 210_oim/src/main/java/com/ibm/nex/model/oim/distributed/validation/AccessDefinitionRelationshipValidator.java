/*
 * Declares boolean checks for an access definition relationship: Status and usage choices, two
 * question flags, a limit and a type, the parent and child sides, the column list, and the
 * AndOrChoice operator for the ignore criteria. Every check takes one value and returns a boolean.
 * None of them has a default body, so every implementer supplies all of them.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationshipColumn;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.Status;

import org.eclipse.emf.common.util.EList;

public interface AccessDefinitionRelationshipValidator {

	boolean validate();

	boolean validateStatus(Status status);

	boolean validateUsage(DormantInitialSelectedChoice usage);

	boolean validateQuestion1(YesNoChoice question1);

	boolean validateQuestion2(YesNoChoice question2);

	boolean validateLimit(int limit);

	boolean validateType(String type);

	/**
	 * The parent side has three checks: the table name as a String, the access as a
	 * DefaultKeyScanChoice, and the key limit as an int. The child side below has the same three.
	 */
	boolean validateParentTableName(String parentTableName);

	boolean validateParentTableAccess(
			DefaultKeyScanChoice parentTableAccess);

	boolean validateParentKeyLimit(int parentKeyLimit);

	boolean validateChildTableName(String childTableName);

	boolean validateChildTableAccess(
			DefaultKeyScanChoice childTableAccess);

	boolean validateChildKeyLimit(int childKeyLimit);

	/**
	 * Receives the whole EList of AccessDefinitionRelationshipColumn, so any per-column checking,
	 * including an empty list, is left to the implementation.
	 */
	boolean validateColumns(
			EList<AccessDefinitionRelationshipColumn> columns);

	boolean validateIgnoreCriteriaOperator(
			AndOrChoice ignoreCriteriaOperator);

}
