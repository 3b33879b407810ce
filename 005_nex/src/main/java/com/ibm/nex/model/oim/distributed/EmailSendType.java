/*
 * Enumerates the send-type values NULL, ALWAYS, SUCCESS and FAILURE held by an EmailNotifyEntry,
 * with int values 0 to 3 and literals equal to names. The static lookups resolve a literal, name
 * or int to the shared constant. For unmatched input they return Java null rather than falling
 * back to the NULL constant.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum EmailSendType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	ALWAYS(1, "ALWAYS", "ALWAYS"),
	SUCCESS(2, "SUCCESS", "SUCCESS"),
	FAILURE(3, "FAILURE", "FAILURE");

	public static final int NULL_VALUE = 0;
	public static final int ALWAYS_VALUE = 1;
	public static final int SUCCESS_VALUE = 2;
	public static final int FAILURE_VALUE = 3;

	private static final EmailSendType[] VALUES_ARRAY =
		new EmailSendType[] {
			NULL,
			ALWAYS,
			SUCCESS,
			FAILURE
		};

	public static final List<EmailSendType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive literal match via toString(): "success" returns null, while "SUCCESS" returns
	 * SUCCESS.
	 */
	public static EmailSendType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EmailSendType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EmailSendType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EmailSendType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switches over the int constants; 4 or any negative value returns null.
	 */
	public static EmailSendType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case ALWAYS_VALUE: return ALWAYS;
			case SUCCESS_VALUE: return SUCCESS;
			case FAILURE_VALUE: return FAILURE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EmailSendType(int value, String name, String literal) {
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
	 * Returns the literal; get(String) compares against this.
	 */
	public String toString() {
		return literal;
	}
}
