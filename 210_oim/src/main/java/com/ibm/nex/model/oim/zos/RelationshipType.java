package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Relationship Type</b></em>',
 * and utility methods for working with them.
 */
public enum RelationshipType implements Enumerator {
	/**
	 * The '<em><b>NULL</b></em>' literal object.
	 * @see #NULL_VALUE
	 */
	NULL(0, "NULL", "NULL"), /**
	 * The '<em><b>DB2</b></em>' literal object.
	 * @see #DB2_VALUE
	 */
	DB2(1, "DB2", "DB2"), /**
	 * The '<em><b>PST</b></em>' literal object.
	 * @see #PST_VALUE
	 */
	PST(2, "PST", "PST"), /**
	 * The '<em><b>OPT</b></em>' literal object.
	 * @see #OPT_VALUE
	 */
	OPT(3, "OPT", "OPT"), /**
	 * The '<em><b>IMS</b></em>' literal object.
	 * @see #IMS_VALUE
	 */
	IMS(4, "IMS", "");

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>DB2</b></em>' literal value.
	 * @see #DB2
	 */
	public static final int DB2_VALUE = 1;

	/**
	 * The '<em><b>PST</b></em>' literal value.
	 * @see #PST
	 */
	public static final int PST_VALUE = 2;

	/**
	 * The '<em><b>OPT</b></em>' literal value.
	 * @see #OPT
	 */
	public static final int OPT_VALUE = 3;

	/**
	 * The '<em><b>IMS</b></em>' literal value.
	 * @see #IMS
	 */
	public static final int IMS_VALUE = 4;

	/**
	 * An array of all the '<em><b>Relationship Type</b></em>' enumerators.
	 */
	private static final RelationshipType[] VALUES_ARRAY =
		new RelationshipType[] {
			NULL,
			DB2,
			PST,
			OPT,
			IMS,
		};

	/**
	 * A public read-only list of all the '<em><b>Relationship Type</b></em>' enumerators.
	 */
	public static final List<RelationshipType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Relationship Type</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static RelationshipType get(String literal) {
		// Literal matching: IMS has an empty literal, so get("") returns IMS.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RelationshipType result = VALUES_ARRAY[i];
			// The literal is the receiver of equals, so a null argument matches nothing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown literal gives null; callers must check the result.
		return null;
	}

	/**
	 * Returns the '<em><b>Relationship Type</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static RelationshipType getByName(String name) {
		// Lookup by name finds IMS as "IMS", which get(String) cannot do because IMS's literal is
		// empty.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RelationshipType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Relationship Type</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static RelationshipType get(int value) {
		// Codes outside 0 to 4 fall through to a null return.
		switch (value) {
			// NULL is a real enumerator with code 0, not the Java null returned for unknown codes.
			case NULL_VALUE: return NULL;
			case DB2_VALUE: return DB2;
			case PST_VALUE: return PST;
			case OPT_VALUE: return OPT;
			case IMS_VALUE: return IMS;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private RelationshipType(int value, String name, String literal) {
		// The codes must match the *_VALUE constants so that get(int) and getValue() stay
		// consistent.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The literal value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal.
	 */
	private final String literal;

	/**
	 * Returns the int value of the enumerator.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the enumerator.
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// For IMS this returns an empty string, so any printed form of IMS is blank.
		return literal;
	}
	
} //RelationshipType
