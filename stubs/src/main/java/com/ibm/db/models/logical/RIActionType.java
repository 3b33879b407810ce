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

public final class RIActionType extends AbstractEnumerator {
	public static final int NONE = 0;
	public static final int RESTRICT = 1;
	public static final int CASCADE = 2;
	public static final int SET_NULL = 3;
	public static final int SET_DEFAULT = 4;

	public static final RIActionType NONE_LITERAL = new RIActionType(NONE, "NONE");
	public static final RIActionType RESTRICT_LITERAL = new RIActionType(RESTRICT, "RESTRICT");
	public static final RIActionType CASCADE_LITERAL = new RIActionType(CASCADE, "CASCADE");
	public static final RIActionType SET_NULL_LITERAL = new RIActionType(SET_NULL, "SET_NULL");
	public static final RIActionType SET_DEFAULT_LITERAL = new RIActionType(SET_DEFAULT, "SET_DEFAULT");

	private static final RIActionType[] VALUES_ARRAY = new RIActionType[] {NONE_LITERAL, RESTRICT_LITERAL, CASCADE_LITERAL, SET_NULL_LITERAL, SET_DEFAULT_LITERAL};

	public static final List<RIActionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static RIActionType get(String name) {
		for (RIActionType value : VALUES_ARRAY) {
			if (value.getName().equals(name)) {
				return value;
			}
		}
		return null;
	}

	public static RIActionType get(int value) {
		for (RIActionType literal : VALUES_ARRAY) {
			if (literal.getValue() == value) {
				return literal;
			}
		}
		return null;
	}

	private RIActionType(int value, String name) {
		super(value, name);
	}
}
