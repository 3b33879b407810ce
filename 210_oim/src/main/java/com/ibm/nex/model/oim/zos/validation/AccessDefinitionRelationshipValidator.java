/*
 * Declares boolean checks for one relationship inside a z/OS access definition: its status, type
 * and duplicate flag, two yes-or-no questions, the access setting and limits on the parent and
 * child sides, and the names of both tables.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.KeyScanChoice;
import com.ibm.nex.model.oim.zos.RelationshipStatus;
import com.ibm.nex.model.oim.zos.RelationshipType;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AccessDefinitionRelationshipValidator {

	boolean validate();

	boolean validateStatus(RelationshipStatus status);

	boolean validateQuestion1(YesNoChoice question1);

	boolean validateQuestion2(YesNoChoice question2);

	boolean validateType(RelationshipType type);

	boolean validateHasDuplicateRelationships(YesNoChoice hasDuplicateRelationships);

	boolean validateChildLimit(int childLimit);

	/**
	 * The parent and child sides each pair a KeyScanChoice access setting with an int key limit,
	 * and each of these has its own method.
	 */
	boolean validateParentTableAccess(KeyScanChoice parentTableAccess);

	boolean validateParentKeyLimit(int parentKeyLimit);

	boolean validateChildTableAccess(KeyScanChoice childTableAccess);

	boolean validateChildKeyLimit(int childKeyLimit);

	boolean validateParentTableName(String parentTableName);

	boolean validateChildTableName(String childTableName);

}
