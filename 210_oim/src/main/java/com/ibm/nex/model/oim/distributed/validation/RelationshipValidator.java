/*
 * Declares checks for a relationship: validate for the whole object, checks for the child and
 * parent table names and the base creator ID, and a check for the list of column assignments.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.ColumnAssignment;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Relationship</b></em>'.
 *
 */
public interface RelationshipValidator {
	public boolean validate();
	public boolean validateChildTableName(String childTableName);
	public boolean validateParentTableName(String parentTableName);
	public boolean validateBaseCreatorId(String baseCreatorId);
	public boolean validateColumnAssignments(EList<ColumnAssignment> columnAssignments);

}
