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

public final class RelationshipType extends AbstractEnumerator {
	public static final int IDENTIFYING = 0;
	public static final int NON_IDENTIFYING = 1;

	public static final RelationshipType IDENTIFYING_LITERAL = new RelationshipType(IDENTIFYING, "IDENTIFYING");
	public static final RelationshipType NON_IDENTIFYING_LITERAL = new RelationshipType(NON_IDENTIFYING, "NON_IDENTIFYING");

	private static final RelationshipType[] VALUES_ARRAY = new RelationshipType[] {IDENTIFYING_LITERAL, NON_IDENTIFYING_LITERAL};

	public static final List<RelationshipType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static RelationshipType get(String name) {
		for (RelationshipType value : VALUES_ARRAY) {
			if (value.getName().equals(name)) {
				return value;
			}
		}
		return null;
	}

	public static RelationshipType get(int value) {
		for (RelationshipType literal : VALUES_ARRAY) {
			if (literal.getValue() == value) {
				return literal;
			}
		}
		return null;
	}

	private RelationshipType(int value, String name) {
		super(value, name);
	}
}
