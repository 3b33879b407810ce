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

public final class CardinalityType extends AbstractEnumerator {
	public static final int ZERO_TO_ONE = 0;
	public static final int ONE = 1;
	public static final int ZERO_TO_MANY = 2;
	public static final int ONE_TO_MANY = 3;

	public static final CardinalityType ZERO_TO_ONE_LITERAL = new CardinalityType(ZERO_TO_ONE, "ZERO_TO_ONE");
	public static final CardinalityType ONE_LITERAL = new CardinalityType(ONE, "ONE");
	public static final CardinalityType ZERO_TO_MANY_LITERAL = new CardinalityType(ZERO_TO_MANY, "ZERO_TO_MANY");
	public static final CardinalityType ONE_TO_MANY_LITERAL = new CardinalityType(ONE_TO_MANY, "ONE_TO_MANY");

	private static final CardinalityType[] VALUES_ARRAY = new CardinalityType[] {ZERO_TO_ONE_LITERAL, ONE_LITERAL, ZERO_TO_MANY_LITERAL, ONE_TO_MANY_LITERAL};

	public static final List<CardinalityType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CardinalityType get(String name) {
		for (CardinalityType value : VALUES_ARRAY) {
			if (value.getName().equals(name)) {
				return value;
			}
		}
		return null;
	}

	public static CardinalityType get(int value) {
		for (CardinalityType literal : VALUES_ARRAY) {
			if (literal.getValue() == value) {
				return literal;
			}
		}
		return null;
	}

	private CardinalityType(int value, String name) {
		super(value, name);
	}
}
