/*
 * Converts execution plan kinds between enum constants, int codes and strings for EMF's Enumerator
 * contract. ExecutionPlan stores its plan type as a String, so get(String) can turn that text into
 * a constant. Every lookup returns null rather than throwing on unknown input.
 */
package com.ibm.nex.model.svc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum ExecutionPlanType implements Enumerator {

	ENTITY_BY_ENTITY(0, "ENTITY_BY_ENTITY", "ENTITY_BY_ENTITY"),
	RDB_SQL_INNER_JOIN(1, "RDB_SQL_INNER_JOIN", "RDB_SQL_INNER_JOIN"),
	RDB_SQL_OUTER_JOIN(2, "RDB_SQL_OUTER_JOIN", "RDB_SQL_OUTER_JOIN");

	public static final int ENTITY_BY_ENTITY_VALUE = 0;
	public static final int RDB_SQL_INNER_JOIN_VALUE = 1;
	public static final int RDB_SQL_OUTER_JOIN_VALUE = 2;

	/**
	 * Kept in int-code order, so index i holds the constant whose value is i.
	 */
	private static final ExecutionPlanType[] VALUES_ARRAY =
		new ExecutionPlanType[] {
			ENTITY_BY_ENTITY,
			RDB_SQL_INNER_JOIN,
			RDB_SQL_OUTER_JOIN
		};

	/**
	 * An unmodifiable view; mutating calls on it throw UnsupportedOperationException.
	 */
	public static final List<ExecutionPlanType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal through toString(). get("RDB_SQL_INNER_JOIN") gives
	 * RDB_SQL_INNER_JOIN, while "rdb_sql_inner_join" or null gives null.
	 */
	public static ExecutionPlanType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExecutionPlanType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares names; each name equals its literal here, so results match get(String).
	 */
	public static ExecutionPlanType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ExecutionPlanType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Codes outside 0 to 2 yield null.
	 */
	public static ExecutionPlanType get(int value) {
		switch (value) {
			case ENTITY_BY_ENTITY_VALUE: return ENTITY_BY_ENTITY;
			case RDB_SQL_INNER_JOIN_VALUE: return RDB_SQL_INNER_JOIN;
			case RDB_SQL_OUTER_JOIN_VALUE: return RDB_SQL_OUTER_JOIN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ExecutionPlanType(int value, String name, String literal) {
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

	public String toString() {
		return literal;
	}
}
