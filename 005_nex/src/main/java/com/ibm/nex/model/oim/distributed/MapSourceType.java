package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The structured values representing the <code>MapSourceType</code>
 * enumeration type
 */
public enum MapSourceType implements Enumerator {
	
	/**
	 * The constant NULL value for <code>NULL_VALUE</code>
	 */
	NULL(MapSourceType.NULL_VALUE,"NULL","NULL"),
    
    /**
     * The constant EXTRACT_FILE value for <code>EXTRACT_FILE_VALUE</code>
     */
    EXTRACT_FILE(MapSourceType.EXTRACT_FILE_VALUE, "EXTRACT_FILE", "X"),
    
    /**
     * The constant LOCAL_ACCESS_DEFINITION value for <code>LOCAL_ACCESS_DEFINITION_VALUE</code>
     */
    LOCAL_ACCESS_DEFINITION(MapSourceType.LOCAL_ACCESS_DEFINITION_VALUE, "LOCAL_ACCESS_DEFINITION", "L"),
    
    /**
     * The constant NAMED_ACCESS_DEFINITION value for <code>NAMED_ACCESS_DEFINITION_VALUE</code>
     */
    NAMED_ACCESS_DEFINITION(MapSourceType.NAMED_ACCESS_DEFINITION_VALUE, "NAMED_ACCESS_DEFINITION", "A"),
    
    /**
	  * The constant DATABASE_TABLE value for <code>DATABASE_TABLE_VALUE</code>
	  */
    DATABASE_TABLE(MapSourceType.DATABASE_TABLE_VALUE, "DATABASE_TABLE", "D");

	/**
	 * The constant NULL_VALUE value for <code>NULL_VALUE</code>
	 */
	public static final int NULL_VALUE = 0;
	
	/**
	 * The constant EXTRACT_FILE_VALUE value for <code>EXTRACT_FILE_VALUE</code>
	 */
	public static final int EXTRACT_FILE_VALUE = 1;
	
	/**
	 * The constant LOCAL_ACCESS_DEFINITION_VALUE value for <code>LOCAL_ACCESS_DEFINITION_VALUE</code>
	 */
	public static final int LOCAL_ACCESS_DEFINITION_VALUE = 2;

	/**
	 * The constant NAMED_ACCESS_DEFINITION_VALUE value for <code>NAMED_ACCESS_DEFINITION_VALUE</code>
	 */
	public static final int NAMED_ACCESS_DEFINITION_VALUE = 3;
	
	/**
	  * The constant DATABASE_TABLE_VALUE value for <code>DATABASE_TABLE_VALUE</code>
	  */
	public static final int DATABASE_TABLE_VALUE = 4;
	
	/**
	 * A private array of all the <code>MapSourceType</code> enumerators
	 */
	private static final MapSourceType[] VALUES_ARRAY = {
	  NULL,
	  EXTRACT_FILE,
	  LOCAL_ACCESS_DEFINITION,
	  NAMED_ACCESS_DEFINITION,
	  DATABASE_TABLE
	};

	/**
	 * A public read-only list of all the <code>MapSourceType</code> enumerators
	 */
	public static final List<MapSourceType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Retrieves the <code>MapSourceType</code> indicated by the literal value
	 * 
	 * @param literal the value for which to return the MapSourceType
	 * 
	 * @return MapSourceType the MapSourceType indicated by the literal value
	 */
	public static MapSourceType get(String literal) {
		// Looks up by the one-letter literal through toString(): get("X") returns EXTRACT_FILE,
		// but get("EXTRACT_FILE") returns null.
		MapSourceType result = null;
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			result = VALUES_ARRAY[i];
			// The match is exact and case-sensitive; a null literal never matches.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown text gives a Java null, which is distinct from the NULL constant.
		return null;
	}

	/**
	 * Retrieves the <code>MapSourceType</code> indicated by the name value
	 * 
	 * @param name the value for which to return the MapSourceType
	 * 
	 * @return MapSourceType the MapSourceType indicated by the name value
	 */
	public static MapSourceType getByName(String name) {
		// Use this method for the long form, such as "DATABASE_TABLE".
		MapSourceType result = null;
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
	 * @param value the value of the <code>MapSourceType</code> to return
	 * 
	 * @return MapSourceType the <code>MapSourceType</code> instance indicated by the passed <code>value</code>
	 */
	public static MapSourceType get(int value) {
		// The codes 0 to 4 follow the declaration order. A new constant needs both a case here and
		// a slot in VALUES_ARRAY.
		switch (value) {
		case NULL_VALUE:
		  	return NULL;
		case EXTRACT_FILE_VALUE:
			return EXTRACT_FILE;	
		case LOCAL_ACCESS_DEFINITION_VALUE:
			return LOCAL_ACCESS_DEFINITION;
		case NAMED_ACCESS_DEFINITION_VALUE:
			return NAMED_ACCESS_DEFINITION;
		case DATABASE_TABLE_VALUE:
			return DATABASE_TABLE;
		}
		// Any code outside 0 to 4 gives null rather than NULL.
		return null;
	}

	/**
	 * int value of the MapSourceType
	 */
	private final int value;

	/**
	 * String name of the MapSourceType
	 */
	private final String name;

	/**
	 * String literal of the MapSourceType
	 */
	private final String literal;

	/**
	 * Private constructor to initialize the structured values
	 * 
	 * @param int value the computer-readable representation of the enumerator
	 * @param String name the name of the enumerator
	 * @param String literal the literal value of the enumerator
	 */
	private MapSourceType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Gets the <code>value</code> of the <code>MapSourceType</code>
	 * 
	 * @return int the <code>value</code> of the <code>MapSourceType</code>
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Gets the <code>name</code> of the <code>MapSourceType</code>
	 * 
	 * @return String the <code>name</code> of the <code>MapSourceType</code>
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Gets the <code>literal</code> of the <code>MapSourceType</code>
	 * 
	 * @return String the <code>literal</code> of the <code>MapSourceType</code>
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Overrides {@link java.lang.Object#toString() toString} to read the <code>literal</code>
	 * 
	 * @return String the <code>literal</code> of the <code>MapSourceType</code>
	 */
	public String toString() {
		return literal;
	}
}
