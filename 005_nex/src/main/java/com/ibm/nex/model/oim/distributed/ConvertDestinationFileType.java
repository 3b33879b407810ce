/*
 * Enumerates destination file types with int codes, names and identical literals, and resolves a
 * literal, a name or a code back to a constant, with null for anything unmatched. Code 2 is not
 * assigned, so the codes run 0, 1, then 3 to 8.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * 
 * This is the supported destination file type for convert operations.
 *
 */
public enum ConvertDestinationFileType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	EXTRACT(1, "EXTRACT", "EXTRACT"),
	/**
	 * CSV takes code 3, leaving 2 unused; get(2) therefore returns null.
	 */
	CSV(3, "CSV", "CSV"),
	CSVF(4, "CSVF", "CSVF"),
	ECMF(5, "ECMF", "ECMF"),
	XMLF(6, "XMLF", "XMLF"),
	XMLBOF(7, "XMLBOF", "XMLBOF"),
	HDFSF(8, "HDFSF", "HDFSF");

	public static final int NULL_VALUE = 0;
	public static final int EXTRACT_VALUE = 1;
	public static final int CSV_VALUE = 3;
	public static final int CSVF_VALUE = 4;
	public static final int ECMF_VALUE = 5;
	public static final int XMLF_VALUE = 6;
	public static final int XMLBOF_VALUE = 7;
	public static final int HDFSF_VALUE = 8;
	
	/**
	 * Because code 2 is skipped, array index and code diverge after EXTRACT: VALUES_ARRAY[2] is
	 * CSV with value 3, so do not index this array or VALUES by getValue().
	 */
	private static final ConvertDestinationFileType[] VALUES_ARRAY =
		new ConvertDestinationFileType[] {
			NULL,
			EXTRACT,
			CSV,
			CSVF,
			ECMF,
			XMLF,
			XMLBOF,
			HDFSF
		};

	public static final List<ConvertDestinationFileType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal, which here equals the name, so get("csv") returns null.
	 */
	public static ConvertDestinationFileType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertDestinationFileType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ConvertDestinationFileType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertDestinationFileType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values 2, negatives and anything above 8 return null.
	 */
	public static ConvertDestinationFileType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case EXTRACT_VALUE: return EXTRACT;
			case CSV_VALUE: return CSV;
			case CSVF_VALUE: return CSVF;
			case ECMF_VALUE: return ECMF;
			case XMLF_VALUE: return XMLF;
			case XMLBOF_VALUE: return XMLBOF;
			case HDFSF_VALUE: return HDFSF;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private ConvertDestinationFileType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Value differs from ordinal() from CSV onward: CSV has ordinal 2 but value 3.
	 */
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
