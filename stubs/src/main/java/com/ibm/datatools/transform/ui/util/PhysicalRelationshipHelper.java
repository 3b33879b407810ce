/*
 * Stand-in for com.ibm.datatools.transform.ui.util.PhysicalRelationshipHelper
 * (the reading of relationship properties from physical foreign keys), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

import com.ibm.db.models.logical.CardinalityType;

public class PhysicalRelationshipHelper {

	private PhysicalRelationshipHelper() {
	}

	/**
	 * Tells whether a parent may be missing: some column of the foreign key allows nulls.
	 */
	public static boolean isOptional(ForeignKey foreignKey) {
		for (Object member : foreignKey.getMembers()) {
			if (((Column) member).isNullable()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tells whether the foreign key identifies the child: all its columns are in the child's
	 * primary key.
	 */
	public static boolean isIdentifying(ForeignKey foreignKey) {
		BaseTable child = foreignKey.getBaseTable();
		if (child == null || child.getPrimaryKey() == null || foreignKey.getMembers().isEmpty()) {
			return false;
		}
		return child.getPrimaryKey().getMembers().containsAll(foreignKey.getMembers());
	}

	/**
	 * Returns how many children a parent has: at most one when the foreign key columns are
	 * unique in the child (its primary key or a unique constraint), else any number.
	 */
	public static CardinalityType getChildCardinality(ForeignKey foreignKey) {
		BaseTable child = foreignKey.getBaseTable();
		Set<Object> members = new HashSet<Object>(foreignKey.getMembers());
		if (child != null && !members.isEmpty()) {
			for (Object constraint : child.getConstraints()) {
				if (constraint instanceof UniqueConstraint) {
					List<?> keyMembers = ((UniqueConstraint) constraint).getMembers();
					if (members.equals(new HashSet<Object>(keyMembers))) {
						return CardinalityType.ZERO_TO_ONE_LITERAL;
					}
				}
			}
		}
		return CardinalityType.ZERO_TO_MANY_LITERAL;
	}
}
