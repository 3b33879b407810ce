/*
 * Describes a z/OS relationship between a parent and a child table, both named by plain strings,
 * with a list of column assignments.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.AbstractRelationship;
import com.ibm.nex.model.oim.ColumnAssignment;

import org.eclipse.emf.common.util.EList;

public interface Relationship extends AbstractRelationship, AbstractZosObject {

	String getChildTableName();

	void setChildTableName(String value);

	String getParentTableName();

	void setParentTableName(String value);

	EList<ColumnAssignment> getColumnAssignments();

}
