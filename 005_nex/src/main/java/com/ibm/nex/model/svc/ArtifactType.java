/*
 * Converts artifact kinds between enum constants, int codes and strings, as EMF's Enumerator
 * interface requires. Every lookup returns null instead of throwing when nothing matches, so
 * callers must check the result.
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
public enum ArtifactType implements Enumerator {

	JDBC_DRIVER_JAR(0, "JDBC_DRIVER_JAR", "JDBC_DRIVER_JAR"),
	POLICY_JAR(1, "POLICY_JAR", "POLICY_JAR"),
	PLUGIN_JAR(2, "PLUGIN_JAR", "PLUGIN_JAR");

	public static final int JDBC_DRIVER_JAR_VALUE = 0;
	public static final int POLICY_JAR_VALUE = 1;
	public static final int PLUGIN_JAR_VALUE = 2;

	/**
	 * Kept in int-code order, so VALUES_ARRAY[i].getValue() equals i for each constant.
	 */
	private static final ArtifactType[] VALUES_ARRAY =
		new ArtifactType[] {
			JDBC_DRIVER_JAR,
			POLICY_JAR,
			PLUGIN_JAR
		};

	/**
	 * An unmodifiable view over VALUES_ARRAY; add or set calls on it throw
	 * UnsupportedOperationException.
	 */
	public static final List<ArtifactType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString(), which returns the literal, and the match is case-sensitive.
	 * get("POLICY_JAR") gives POLICY_JAR, while get("policy_jar") or get(null) gives null.
	 */
	public static ArtifactType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ArtifactType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the name, not the literal; both are the same string for every constant here, so it
	 * gives the same answer as get(String).
	 */
	public static ArtifactType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ArtifactType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any code other than 0, 1 or 2 falls out of the switch and yields null.
	 */
	public static ArtifactType get(int value) {
		switch (value) {
			case JDBC_DRIVER_JAR_VALUE: return JDBC_DRIVER_JAR;
			case POLICY_JAR_VALUE: return POLICY_JAR;
			case PLUGIN_JAR_VALUE: return PLUGIN_JAR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ArtifactType(int value, String name, String literal) {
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
