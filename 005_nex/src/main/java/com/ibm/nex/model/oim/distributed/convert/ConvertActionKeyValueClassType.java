package com.ibm.nex.model.oim.distributed.convert;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Convert Action Key Value Class Type</b></em>',
 * and utility methods for working with them.
 */
public enum ConvertActionKeyValueClassType implements Enumerator {
	/**
	 * The '<em><b>NULL</b></em>' literal object.
	 * @see #NULL_VALUE
	 */
	NULL(0, "NULL", "NULL"),

	/**
	 * The '<em><b>USERDEF</b></em>' literal object.
	 * @see #USERDEF_VALUE
	 */
	USERDEF(1, "USERDEF", "USERDEF"),

	/**
	 * The '<em><b>LOGFILELOC</b></em>' literal object.
	 * @see #LOGFILELOC_VALUE
	 */
	LOGFILELOC(2, "LOGFILELOC", "LOGFILELOC"),

	/**
	 * The '<em><b>OPTIMVAR</b></em>' literal object.
	 * @see #OPTIMVAR_VALUE
	 */
	OPTIMVAR(3, "OPTIMVAR", "OPTIMVAR"),

	/**
	 * The '<em><b>NAMEDPIPE</b></em>' literal object.
	 * @see #NAMEDPIPE_VALUE
	 */
	NAMEDPIPE(4, "NAMEDPIPE", "NAMEDPIPE");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>USERDEF</b></em>' literal value.
	 * @see #USERDEF
	 */
	public static final int USERDEF_VALUE = 1;

	/**
	 * The '<em><b>LOGFILELOC</b></em>' literal value.
	 * @see #LOGFILELOC
	 */
	public static final int LOGFILELOC_VALUE = 2;

	/**
	 * The '<em><b>OPTIMVAR</b></em>' literal value.
	 * @see #OPTIMVAR
	 */
	public static final int OPTIMVAR_VALUE = 3;

	/**
	 * The '<em><b>NAMEDPIPE</b></em>' literal value.
	 * @see #NAMEDPIPE
	 */
	public static final int NAMEDPIPE_VALUE = 4;

	/**
	 * An array of all the '<em><b>Convert Action Key Value Class Type</b></em>' enumerators.
	 */
	private static final ConvertActionKeyValueClassType[] VALUES_ARRAY =
		new ConvertActionKeyValueClassType[] {
			NULL,
			USERDEF,
			LOGFILELOC,
			OPTIMVAR,
			NAMEDPIPE,
		};

	/**
	 * A public read-only list of all the '<em><b>Convert Action Key Value Class Type</b></em>' enumerators.
	 */
	public static final List<ConvertActionKeyValueClassType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Convert Action Key Value Class Type</b></em>' literal with the specified literal value.
	 */
	public static ConvertActionKeyValueClassType get(String literal) {
		// The lookup is by literal (toString), not by name; the two are identical for every
		// literal here, but a renamed literal would change which method finds it.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertActionKeyValueClassType result = VALUES_ARRAY[i];
			// Comparing as result.toString().equals(literal) keeps a null argument safe: it never
			// matches and the method returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown or null literal yields null rather than an exception; callers such as the
		// factory turn that null into an error.
		return null;
	}

	/**
	 * Returns the '<em><b>Convert Action Key Value Class Type</b></em>' literal with the specified name.
	 */
	public static ConvertActionKeyValueClassType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConvertActionKeyValueClassType result = VALUES_ARRAY[i];
			// Calling equals on the stored name tolerates a null argument, which simply finds
			// nothing.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Convert Action Key Value Class Type</b></em>' literal with the specified integer value.
	 */
	public static ConvertActionKeyValueClassType get(int value) {
		// The case labels must stay equal to the constructor values; a new literal needs both a
		// constant and a case here, or it cannot be found by number.
		switch (value) {
			case NULL_VALUE: return NULL;
			case USERDEF_VALUE: return USERDEF;
			case LOGFILELOC_VALUE: return LOGFILELOC;
			case OPTIMVAR_VALUE: return OPTIMVAR;
			case NAMEDPIPE_VALUE: return NAMEDPIPE;
		}
		// Any number outside 0 to 4, including negatives, returns null.
		return null;
	}

	/**
	 * The value of the '<em><b>Convert Action Key Value Class Type</b></em>' literal.
	 * @see #getValue()
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Convert Action Key Value Class Type</b></em>' literal.
	 * @see #getName()
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>Convert Action Key Value Class Type</b></em>' literal.
	 * @see #toString()
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 */
	private ConvertActionKeyValueClassType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>Convert Action Key Value Class Type</b></em>' literal.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the '<em><b>Convert Action Key Value Class Type</b></em>' literal.
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the '<em><b>Convert Action Key Value Class Type</b></em>' literal.
	 */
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
	
} //ConvertActionKeyValueClassType
