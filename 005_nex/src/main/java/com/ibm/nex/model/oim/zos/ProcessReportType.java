/*
 * Defines report types: NULL with value 0, DETAIL with 1 and SUMMARY with 2. Each constant keeps
 * an int, a name and a literal, and static lookups map each of these back to the constant. Every
 * lookup returns Java null on no match, which is not the same as the NULL constant.
 */
package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum ProcessReportType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	DETAIL(1, "DETAIL", "DETAIL"),
	SUMMARY(2, "SUMMARY", "SUMMARY");

	public static final int NULL_VALUE = 0;
	public static final int DETAIL_VALUE = 1;
	public static final int SUMMARY_VALUE = 2;

	private static final ProcessReportType[] VALUES_ARRAY =
		new ProcessReportType[] {
			NULL,
			DETAIL,
			SUMMARY
		};

	/**
	 * Read-only view in the order of VALUES_ARRAY; any mutating call throws
	 * UnsupportedOperationException.
	 */
	public static final List<ProcessReportType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear scan with case-sensitive equals on the literal; "SUMMARY" finds SUMMARY, while
	 * "Summary" or null returns null.
	 */
	public static ProcessReportType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProcessReportType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ProcessReportType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProcessReportType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ProcessReportType get(int value) {
		// get(1) returns DETAIL; any int outside 0 to 2 returns null.
		switch (value) {
			case NULL_VALUE: return NULL;
			case DETAIL_VALUE: return DETAIL;
			case SUMMARY_VALUE: return SUMMARY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ProcessReportType(int value, String name, String literal) {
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
