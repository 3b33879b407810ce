/*
 * Enumerates the kinds of database object an Entity can be, following EMF's Enumerator pattern.
 * Each constant carries an int value, a name and a literal. Static lookups map from any of the
 * three back to the constant, returning null when nothing matches.
 */
package com.ibm.nex.model.exportimport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EntityType implements Enumerator {

	/**
	 * Name and literal differ for three constants: SYSTEMTABLE has literal SYSTEM_TABLE,
	 * GLOBALTEMPORARY has GLOBAL_TEMPORARY and LOCALTEMPORARY has LOCAL_TEMPORARY.
	 */
	TABLE(0, "TABLE", "TABLE"), VIEW(1, "VIEW", "VIEW"), SYSTEMTABLE(2,
			"SYSTEMTABLE", "SYSTEM_TABLE"), DERIVED(3, "DERIVED", "DERIVED"), ALIAS(
			4, "ALIAS", "ALIAS"), SYNONYM(5, "SYNONYM", "SYNONYM"), TEMPORARY(
			6, "TEMPORARY", "TEMPORARY"), GLOBALTEMPORARY(7,
			"GLOBALTEMPORARY", "GLOBAL_TEMPORARY"), LOCALTEMPORARY(8,
			"LOCALTEMPORARY", "LOCAL_TEMPORARY");

	public static final int TABLE_VALUE = 0;

	public static final int VIEW_VALUE = 1;

	public static final int SYSTEMTABLE_VALUE = 2;

	public static final int DERIVED_VALUE = 3;

	public static final int ALIAS_VALUE = 4;

	public static final int SYNONYM_VALUE = 5;

	public static final int TEMPORARY_VALUE = 6;

	public static final int GLOBALTEMPORARY_VALUE = 7;

	public static final int LOCALTEMPORARY_VALUE = 8;

	/**
	 * Lists the constants in value order, so index i holds the constant whose value is i; both
	 * string lookups scan this array.
	 */
	private static final EntityType[] VALUES_ARRAY = new EntityType[] { TABLE,
			VIEW, SYSTEMTABLE, DERIVED, ALIAS, SYNONYM, TEMPORARY,
			GLOBALTEMPORARY, LOCALTEMPORARY, };

	/**
	 * Read-only view of all constants for callers; any attempt to modify it throws
	 * UnsupportedOperationException.
	 */
	public static final List<EntityType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against toString, which returns the literal. So get("SYSTEM_TABLE") yields
	 * SYSTEMTABLE while get("SYSTEMTABLE") yields null; a null argument also yields null.
	 */
	public static EntityType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EntityType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches against the name instead of the literal, e.g. getByName("SYSTEMTABLE") returns
	 * SYSTEMTABLE.
	 */
	public static EntityType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EntityType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside 0..8, such as 9 or -1, falls through the switch and returns null.
	 */
	public static EntityType get(int value) {
		switch (value) {
		case TABLE_VALUE:
			return TABLE;
		case VIEW_VALUE:
			return VIEW;
		case SYSTEMTABLE_VALUE:
			return SYSTEMTABLE;
		case DERIVED_VALUE:
			return DERIVED;
		case ALIAS_VALUE:
			return ALIAS;
		case SYNONYM_VALUE:
			return SYNONYM;
		case TEMPORARY_VALUE:
			return TEMPORARY;
		case GLOBALTEMPORARY_VALUE:
			return GLOBALTEMPORARY;
		case LOCALTEMPORARY_VALUE:
			return LOCALTEMPORARY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EntityType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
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

	/**
	 * Returns the literal, not the Java constant name, so serialized text uses forms like
	 * GLOBAL_TEMPORARY.
	 */
	@Override
	public String toString() {
		return literal;
	}

}
