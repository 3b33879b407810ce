/*
 * Declares a relationship between a child table and a parent table, both named by string, with a
 * base creator id and a ColumnAssignment list that has no setter and is edited in place.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AbstractRelationship;
import com.ibm.nex.model.oim.ColumnAssignment;

import org.eclipse.emf.common.util.EList;

/**
 * The model object Relationship of the distributed model.
 */
public interface Relationship extends AbstractRelationship {

	String getChildTableName();

	void setChildTableName(String value);

	String getParentTableName();

	void setParentTableName(String value);

	String getBaseCreatorId();

	void setBaseCreatorId(String value);

	EList<ColumnAssignment> getColumnAssignments();

}
