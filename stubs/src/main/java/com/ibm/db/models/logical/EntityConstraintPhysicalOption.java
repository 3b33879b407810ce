/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class EntityConstraintPhysicalOption extends AbstractEnumerator {
	public static final int CHECK_CONSTRAINT = 0;
	public static final int TRIGGER = 1;

	public static final EntityConstraintPhysicalOption CHECK_CONSTRAINT_LITERAL = new EntityConstraintPhysicalOption(CHECK_CONSTRAINT, "CHECK_CONSTRAINT");
	public static final EntityConstraintPhysicalOption TRIGGER_LITERAL = new EntityConstraintPhysicalOption(TRIGGER, "TRIGGER");

	private static final EntityConstraintPhysicalOption[] VALUES_ARRAY = new EntityConstraintPhysicalOption[] {CHECK_CONSTRAINT_LITERAL, TRIGGER_LITERAL};

	public static final List<EntityConstraintPhysicalOption> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static EntityConstraintPhysicalOption get(String name) {
		for (EntityConstraintPhysicalOption value : VALUES_ARRAY) {
			if (value.getName().equals(name)) {
				return value;
			}
		}
		return null;
	}

	public static EntityConstraintPhysicalOption get(int value) {
		for (EntityConstraintPhysicalOption literal : VALUES_ARRAY) {
			if (literal.getValue() == value) {
				return literal;
			}
		}
		return null;
	}

	private EntityConstraintPhysicalOption(int value, String name) {
		super(value, name);
	}
}
