package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Always Never Prompt Choice</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAlwaysNeverPromptChoice()
 * @model
 */
public enum AlwaysNeverPromptChoice implements Enumerator {
	NULL(0, "NULL", "NULL"),
	/**
	 * Literals are single letters while names are spelled out. So get("A") finds ALWAYS, but
	 * get("ALWAYS") returns null; the full word needs getByName. NULL alone has the same name and
	 * literal.
	 */
	ALWAYS(1, "ALWAYS", "A"),
	NEVER(2, "NEVER", "N"),
	PROMPT(3, "PROMPT", "P");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>ALWAYS</b></em>' literal value.
	 * @see #ALWAYS
	 */
	public static final int ALWAYS_VALUE = 1;

	/**
	 * The '<em><b>NEVER</b></em>' literal value.
	 * @see #NEVER
	 */
	public static final int NEVER_VALUE = 2;

	/**
	 * The '<em><b>PROMPT</b></em>' literal value.
	 * @see #PROMPT
	 */
	public static final int PROMPT_VALUE = 3;

	/**
	 * Order must track the values 0 to 3, because VALUES exposes this array's positions.
	 */
	private static final AlwaysNeverPromptChoice[] VALUES_ARRAY = new AlwaysNeverPromptChoice[] {
		NULL,
		ALWAYS,
		NEVER,
		PROMPT
	};

	/**
	 * A public read-only list of all the '<em><b>Always Never Prompt Choice</b></em>' enumerators.
	 */
	public static final List<AlwaysNeverPromptChoice> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static AlwaysNeverPromptChoice get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AlwaysNeverPromptChoice result = VALUES_ARRAY[i];
			// Exact, case-sensitive match on the short literal. A null argument matches nothing
			// and yields null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static AlwaysNeverPromptChoice getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AlwaysNeverPromptChoice result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static AlwaysNeverPromptChoice get(int value) {
		// Values outside 0 to 3 return null rather than the NULL literal.
		switch (value) {
			case NULL_VALUE: return NULL;
			case ALWAYS_VALUE: return ALWAYS;
			case NEVER_VALUE: return NEVER;
			case PROMPT_VALUE: return PROMPT;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private AlwaysNeverPromptChoice(int value, String name, String literal) {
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
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
