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

public final class LanguageType extends AbstractEnumerator {
	public static final int SQL = 0;

	public static final LanguageType SQL_LITERAL = new LanguageType(SQL, "SQL");

	private static final LanguageType[] VALUES_ARRAY = new LanguageType[] {SQL_LITERAL};

	public static final List<LanguageType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LanguageType get(String name) {
		for (LanguageType value : VALUES_ARRAY) {
			if (value.getName().equals(name)) {
				return value;
			}
		}
		return null;
	}

	public static LanguageType get(int value) {
		for (LanguageType literal : VALUES_ARRAY) {
			if (literal.getValue() == value) {
				return literal;
			}
		}
		return null;
	}

	private LanguageType(int value, String name) {
		super(value, name);
	}
}
