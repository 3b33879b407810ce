package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The structured values representing the <code>DBAliasTableCreatorIDType</code>
 * enumeration type
 */
public enum DBAliasTableCreatorIDType implements Enumerator {

	/**
	 * The constant enumerated instance name for the <code>NULL_VALUE</code>
	 */
	NULL(DBAliasTableCreatorIDType.NULL_VALUE,"NULL","NULL"),	/**
	 * The constant enumerated instance name for the <code>TABLE_VALUE</code>
	 */
	TABLE(DBAliasTableCreatorIDType.TABLE_VALUE,"TABLE","TABLE"),	/**
	 * The constant enumerated instance name for the <code>SOURCE_VALUE</code>
	 */
	SOURCE(DBAliasTableCreatorIDType.SOURCE_VALUE,"SOURCE","SOURCE"),	/**
	 * The constant enumerated instance name for the <code>CURRENT_VALUE</code>
	 */
	CURRENT(DBAliasTableCreatorIDType.CURRENT_VALUE,"CURRENT","CURRENT"),	/**
	 * The constant enumerated instance name for the <code>EXPLICIT_VALUE</code>
	 */
	EXPLICIT(DBAliasTableCreatorIDType.EXPLICIT_VALUE,"EXPLICIT","EXPLICIT");

	/**
	 * The constant null value int representation of <code>NULL_VALUE</code>
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The constant TABLE value int representation of <code>TABLE_VALUE</code>
	 */
	public static final int TABLE_VALUE = 1;

	/**
	 * The constant SOURCE value int representation of <code>SOURCE_VALUE</code>
	 */
	public static final int SOURCE_VALUE = 2;

	/**
	 * The constant CURRENT value int representation of <code>CURRENT_VALUE</code>
	 */
	public static final int CURRENT_VALUE = 3;

	/**
	 * The constant EXPLICIT value int representation of <code>EXPLICIT_VALUE</code>
	 */
	public static final int EXPLICIT_VALUE = 4;

	/**
	 * A private array of all the <code>DBAliasTableCreatorIDType</code> enumerators
	 */
	private static final DBAliasTableCreatorIDType[] VALUES_ARRAY =
		new DBAliasTableCreatorIDType[] {
			NULL,
			TABLE,
			SOURCE,
			CURRENT,
			EXPLICIT,
		};

	/**
	 * A public read-only list of all the <code>DBAliasTableCreatorIDType</code> enumerators
	 */
	public static final List<DBAliasTableCreatorIDType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Retrieves the enumerator with the specified <code>literal</code> value.
	 * 
	 * @param literal the value for which to return the <code>DBAliasTableCreatorIDType</code>
	 * 
	 * @return DBAliasTableCreatorIDType the <code>DBAliasTableCreatorIDType</code> indicated by the literal value
	 */
	public static DBAliasTableCreatorIDType get(String literal) {
		// Matches on the literal via toString(), not on the name; for this type the two are the
		// same text in every constant. A null literal matches nothing, so it returns null rather
		// than throwing.
		DBAliasTableCreatorIDType result = null;
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive, so "table" does not find TABLE.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// An unknown literal gives null, not NULL; callers must tell these apart.
		return null;
	}

	/**
	 * Retrieves the enumerator with the specified <code>name</code> value.
	 * 
	 * @param name the name for which to return the <code>DBAliasTableCreatorIDType</code>
	 * 
	 * @return DBAliasTableCreatorIDType the <code>DBAliasTableCreatorIDType</code> indicated by the name value
	 */
	public static DBAliasTableCreatorIDType getByName(String name) {
		// Matches on the name field; a null name returns null because equals is called on the
		// constant's name.
		DBAliasTableCreatorIDType result = null;
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Retrieves the enumeration instance based on the value passed in
	 * 
	 * @param value the value of the <code>DBAliasTableCreatorIDType</code> to return
	 * 
	 * @return DBAliasTableCreatorIDType the <code>DBAliasTableCreatorIDType</code> instance indicated by the passed <code>value</code>
	 */
	public static DBAliasTableCreatorIDType get(int value) {
		// The int codes run 0 to 4 in declaration order, so a value's code also equals its
		// ordinal(). Adding a constant means adding a case here as well.
		switch (value) {
		case NULL_VALUE:
			return NULL;
		case TABLE_VALUE:
			return TABLE;	
		case SOURCE_VALUE:
			return SOURCE;	
		case CURRENT_VALUE:
			return CURRENT;
		case EXPLICIT_VALUE:
			return EXPLICIT;
		}
		// Any code outside 0 to 4 gives null rather than the NULL constant.
		return null;
	}

	/**
	 * The constructor fills these fields once, so each constant's value, name and literal never
	 * change.
	 */
	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Private constructor to initialize the structured values
	 * 
	 * @param int value the computer-readable representation of the enumerator
	 * @param String name the name of the enumerator
	 * @param String literal the literal value of the enumerator
	 */
	private DBAliasTableCreatorIDType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Gets the <code>value</code> of the <code>DBAliasTableCreatorIDType</code>
	 * 
	 * @return int the <code>value</code> of the <code>DBAliasTableCreatorIDType</code>
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Gets the <code>name</code> of the <code>DBAliasTableCreatorIDType</code>
	 * 
	 * @return String the <code>name</code> of the <code>DBAliasTableCreatorIDType</code>
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Gets the <code>literal</code> of the <code>DBAliasTableCreatorIDType</code>
	 * 
	 * @return String the <code>literal</code> of the <code>DBAliasTableCreatorIDType</code>
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Overrides {@link java.lang.Object#toString() toString} to read the <code>literal</code>
	 * 
	 * @return String the <code>literal</code> of the <code>DBAliasTableCreatorIDType</code>
	 */
	public String toString() {
		return literal;
	}
}
