/*
 * Declares boolean checks for a z/OS relationship: child and parent table names and the EList of
 * ColumnAssignment entries, plus validate().
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.ColumnAssignment;

import org.eclipse.emf.common.util.EList;

/**
 * This interface provides methods to perform basic validation.
 */
public interface RelationshipValidator {

	boolean validate();

	boolean validateChildTableName(String childTableName);

	boolean validateParentTableName(String parentTableName);

	boolean validateColumnAssignments(EList<ColumnAssignment> columnAssignments);

}
