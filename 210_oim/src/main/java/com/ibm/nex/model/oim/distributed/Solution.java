/*
 * Defines four solution choices as an EMF Enumerator whose literals are digit strings offset by
 * one from the int values. Static lookups map a literal, name or int back to a constant, and each
 * returns null when nothing matches.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum Solution implements Enumerator {
	NULL(0, "NULL", "NULL"),
	/**
	 * Here the literal and value lookups disagree: DG has literal "0" but value 1, so get("1")
	 * returns TDM while get(1) returns DG.
	 */
	DG(1, "DG", "0"),
	TDM(2, "TDM", "1"),
	ALL(3, "ALL", "2");
	
	public static final int NULL_VALUE = 0;
	public static final int DG_VALUE = 1;
	public static final int TDM_VALUE = 2;
	public static final int ALL_VALUE = 3;

	private static final Solution[] VALUES_ARRAY = new Solution[] {
			NULL,
			DG,
			TDM,
			ALL,
	};

	public static final List<Solution> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), so only the digit literals or "NULL" match; passing "DG" here
	 * returns null, and getByName is needed for that.
	 */
	public static Solution get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Solution result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static Solution getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Solution result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static Solution get(int value) {
		switch (value) {
		case NULL_VALUE:
			return NULL;
		case DG_VALUE:
			return DG;
		case TDM_VALUE:
			return TDM;
		case ALL_VALUE:
			return ALL;
		default: 
			return null;
		}
	}

	private final int value;
	private final String name;
	private final String literal;

	private Solution(int value, String name, String literal) {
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

	@Override
	public String toString() {
		return literal;
	}
	
}
