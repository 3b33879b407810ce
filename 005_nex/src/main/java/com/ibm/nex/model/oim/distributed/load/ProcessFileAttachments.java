/*
 * Defines the fixed set of choices for handling file attachments during a load, as an EMF
 * enumerator in which each constant pairs an int value with a name and a literal. get(String)
 * finds a constant by its literal through toString(), getByName finds it by its name, and get(int)
 * finds it by its value. Each lookup returns null when nothing matches, and LoadFactoryImpl turns
 * that null into an error when it parses text.
 */
package com.ibm.nex.model.oim.distributed.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum ProcessFileAttachments implements Enumerator {

	NULL(0, "NULL", "NULL"),
	FAILPROCESS(1, "FAILPROCESS", "FAILPROCESS"),
	PROCESSCOLUMNS(2, "PROCESSCOLUMNS", "PROCESSCOLUMNS");

	public static final int NULL_VALUE = 0;
	public static final int FAILPROCESS_VALUE = 1;
	public static final int PROCESSCOLUMNS_VALUE = 2;

	/**
	 * Listed in int-value order, so VALUES.get(1) and get(1) both give FAILPROCESS.
	 */
	private static final ProcessFileAttachments[] VALUES_ARRAY =
		new ProcessFileAttachments[] {
			NULL,
			FAILPROCESS,
			PROCESSCOLUMNS
		};

	/**
	 * This is a read-only view over the array, so add or remove on it throws
	 * UnsupportedOperationException.
	 */
	public static final List<ProcessFileAttachments> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Example: "PROCESSCOLUMNS" gives PROCESSCOLUMNS, while "processcolumns" or null gives null,
	 * because String.equals is case-sensitive and never matches null.
	 */
	public static ProcessFileAttachments get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProcessFileAttachments result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ProcessFileAttachments getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ProcessFileAttachments result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Only 0, 1 and 2 map to constants; any other int gives null.
	 */
	public static ProcessFileAttachments get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case FAILPROCESS_VALUE: return FAILPROCESS;
			case PROCESSCOLUMNS_VALUE: return PROCESSCOLUMNS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ProcessFileAttachments(int value, String name, String literal) {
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
