/*
 * An EMF Enumerator in which each constant's name and literal are the same string and its int
 * value equals its ordinal. The three static lookups scan values() and return null when nothing
 * matches rather than throwing.
 */
package com.ibm.nex.core.models.logical;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The kinds of relationship of the directory: physical (in the database), logical (in the directory
 * only) and generic.
 */
public enum OptimRelationshipType implements Enumerator {

	PHYSICAL(0, "PHYSICAL", "PHYSICAL"),

	LOGICAL(1, "LOGICAL", "LOGICAL"),

	GENERIC(2, "GENERIC", "GENERIC");

	private final int value;

	private final String name;

	private final String literal;

	OptimRelationshipType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * For example, get(1) returns LOGICAL and get(3) returns null.
	 */
	public static OptimRelationshipType get(int value) {
		for (OptimRelationshipType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Matching is case-sensitive, so "physical" returns null, and a null argument also returns
	 * null.
	 */
	public static OptimRelationshipType get(String literal) {
		for (OptimRelationshipType type : values()) {
			if (type.literal.equals(literal)) {
				return type;
			}
		}
		return null;
	}

	public static OptimRelationshipType getByName(String name) {
		for (OptimRelationshipType type : values()) {
			if (type.name.equals(name)) {
				return type;
			}
		}
		return null;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

}
