/*
 * Enumerates three load-utility choices as constants carrying an int code, a name and a literal,
 * with static lookups from a literal, a name or an int code back to the constant. Each lookup
 * scans or switches over a fixed set and returns null when no constant matches, including for a
 * null argument to the string lookups. get(String) compares against toString(), which returns the
 * literal, so a change to toString would change what that lookup finds.
 */
package com.ibm.nex.model.oim.zos.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum LoadUtilityType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	IBM_DB2_LOAD(1, "IBM_DB2_LOAD", "IBM_DB2_LOAD"),
	BMC_LOADPLUS(2, "BMC_LOADPLUS", "BMC_LOADPLUS");

	public static final int NULL_VALUE = 0;
	public static final int IBM_DB2_LOAD_VALUE = 1;
	public static final int BMC_LOADPLUS_VALUE = 2;

	private static final LoadUtilityType[] VALUES_ARRAY =
		new LoadUtilityType[] {
			NULL,
			IBM_DB2_LOAD,
			BMC_LOADPLUS
		};

	/**
	 * Wraps VALUES_ARRAY in a read-only view, so callers see the declaration order NULL,
	 * IBM_DB2_LOAD, BMC_LOADPLUS and cannot add or remove entries.
	 */
	public static final List<LoadUtilityType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LoadUtilityType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoadUtilityType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LoadUtilityType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoadUtilityType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LoadUtilityType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case IBM_DB2_LOAD_VALUE: return IBM_DB2_LOAD;
			case BMC_LOADPLUS_VALUE: return BMC_LOADPLUS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LoadUtilityType(int value, String name, String literal) {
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
