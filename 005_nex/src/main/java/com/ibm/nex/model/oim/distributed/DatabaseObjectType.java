package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The structured values representing the <code>DatabaseObjectType</code>
 * enumeration type
 */
public enum DatabaseObjectType implements Enumerator {
	
	/**
	 * The constant enumerated instance name for the <code>NULL_VALUE</code>
	 */
	NULL(DatabaseObjectType.NULL_VALUE,"NULL","NULL"),
	
	/**
	 * The constant enumerated instance name for the <code>ASSEMBLY_VALUE</code>
	 */
	ASSEMBLY(DatabaseObjectType.ASSEMBLY_VALUE,"ASSEMBLY","ASSEMBLY"),
	
	/**
	 * The constant enumerated instance name for the <code>DEFAULT_VALUE</code>
	 */
	DEFAULT(DatabaseObjectType.DEFAULT_VALUE,"DEFAULT","DEFAULT"),
	
	/**
	 * The constant enumerated instance name for the <code>FUNCTION_VALUE</code>
	 */
	FUNCTION(DatabaseObjectType.FUNCTION_VALUE,"FUNCTION","FUNCTION"),
	
	/**
	 * The constant enumerated instance name for the <code>PACKAGE_VALUE</code>
	 */
	PACKAGE(DatabaseObjectType.PACKAGE_VALUE,"PACKAGE","PACKAGE"),
	
	/**
	 * The constant enumerated instance name for the <code>PARTITION_FUNCTION_VALUE</code>
	 */
	PARTITION_FUNCTION(DatabaseObjectType.PARTITION_FUNCTION_VALUE,"PARTITION_FUNCTION","PARTITION_FUNCTION"),
	
	/**
	 * The constant enumerated instance name for the <code>PARTITION_SCHEME_VALUE</code>
	 */
	PARTITION_SCHEME(DatabaseObjectType.PARTITION_SCHEME_VALUE,"PARTITION_SCHEME","PARTITION_SCHEME"),
	
	/**
	 * The constant enumerated instance name for the <code>PROCEDURE_VALUE</code>
	 */
	PROCEDURE(DatabaseObjectType.PROCEDURE_VALUE,"PROCEDURE","PROCEDURE"),
	
	/**
	 * The constant enumerated instance name for the <code>RULE_VALUE</code>
	 */
	RULE(DatabaseObjectType.RULE_VALUE,"RULE","RULE"),
	
	/**
	 * The constant enumerated instance name for the <code>SEQUENCE_VALUE</code>
	 */
	SEQUENCE(DatabaseObjectType.SEQUENCE_VALUE,"SEQUENCE","SEQUENCE"),
	
	/**
	 * The constant enumerated instance name for the <code>USER_DEFINED_TYPE_VALUE</code>
	 */
	USER_DEFINED_TYPE(DatabaseObjectType.USER_DEFINED_TYPE_VALUE,"USER_DEFINED_TYPE","UDT"),
	
	/**
	 * The constant enumerated instance name for the <code>VIEW_VALUE</code>
	 */
	VIEW(DatabaseObjectType.VIEW_VALUE,"VIEW","VIEW"); 
	
	/**
	 * The constant null value int representation of <code>NULL_VALUE</code>
	 */
	public static final int NULL_VALUE = 0;
	
	/**
	 * The codes 1 to 11 follow the declaration order, so each code equals its ordinal().
	 * VALUES_ARRAY and the switch in get(int) must be kept in step with them.
	 */
	public static final int ASSEMBLY_VALUE = 1;
	
	public static final int DEFAULT_VALUE = 2;
	
	public static final int FUNCTION_VALUE = 3;
	
	public static final int PACKAGE_VALUE = 4;
	
	public static final int PARTITION_FUNCTION_VALUE = 5;
	
	public static final int PARTITION_SCHEME_VALUE = 6;

	public static final int PROCEDURE_VALUE = 7;
	
	public static final int RULE_VALUE = 8;
	
	public static final int SEQUENCE_VALUE			= 9;
	
	public static final int USER_DEFINED_TYPE_VALUE = 10;
	
	public static final int VIEW_VALUE = 11;
			
   /**
    * A private array of all the <code>DatabaseObjectType</code> enumerators
    */
	private static final DatabaseObjectType[] VALUES_ARRAY =
		new DatabaseObjectType[] {
			NULL,
			ASSEMBLY,
			DEFAULT,
			FUNCTION,
			PACKAGE,
			PARTITION_FUNCTION,
			PARTITION_SCHEME,
			PROCEDURE,
			RULE,
			SEQUENCE,
			USER_DEFINED_TYPE,
			VIEW,
		};

	/**
	 * A public read-only list of all the <code>DatabaseObjectType</code> enumerators
	 */
	public static final List<DatabaseObjectType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Retrieves the <code>DatabaseObjectType</code> indicated by a literal value
	 * 
	 * @param literal the value for which to return the <code>DatabaseObjectType</code>
	 * 
	 * @return the <code>DatabaseObjectType</code> indicated by the literal value
	 */
	public static DatabaseObjectType get(String literal) {
		// Looks up by literal through toString(). USER_DEFINED_TYPE is the only constant whose
		// literal differs from its name: get("UDT") finds it, but get("USER_DEFINED_TYPE") returns
		// null.
		DatabaseObjectType result = null;
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			result = VALUES_ARRAY[i];
			// The comparison is exact and case-sensitive; a null literal never matches, so it
			// returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		// Unknown text gives a Java null, which is distinct from the NULL constant.
		return null;
	}

   /**
	* Retrieves the <code>DatabaseObjectType</code> indicated by a name value
	* 
	* @param name the name for which to return the <code>DatabaseObjectType</code>
	* 
	* @return the <code>DatabaseObjectType</code> indicated by the name value
	*/
	public static DatabaseObjectType getByName(String name) {
		// Use this method to look up by the name field; getByName("USER_DEFINED_TYPE") succeeds
		// where get(String) would not.
		DatabaseObjectType result = null;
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
	* @param value the value of the <code>DatabaseObjectType</code> to return
	* 
	* @return the <code>DatabaseObjectType</code> instance indicated by the passed <code>value</code>
	*/
	public static DatabaseObjectType get(int value) {
		// Each constant from NULL_VALUE through VIEW_VALUE needs its own case. A new constant left
		// out of this switch will read back as null.
		switch (value) {
		case NULL_VALUE:
			return NULL;
		case ASSEMBLY_VALUE:
			return ASSEMBLY;
		case DEFAULT_VALUE:
			return DEFAULT;
		case FUNCTION_VALUE:
			return FUNCTION;
		case PACKAGE_VALUE:
			return PACKAGE;
		case PARTITION_FUNCTION_VALUE:
			return PARTITION_FUNCTION;
		case PARTITION_SCHEME_VALUE:
			return PARTITION_SCHEME;
		case PROCEDURE_VALUE:
			return PROCEDURE;
		case RULE_VALUE:
			return RULE;
		case SEQUENCE_VALUE:
			return SEQUENCE;
		case USER_DEFINED_TYPE_VALUE:
			return USER_DEFINED_TYPE;
		case VIEW_VALUE:
			return VIEW;
		}
		// Any code outside 0 to 11 gives null rather than NULL.
		return null;
	}

	/**
	 * These fields are set once in the constructor and never reassigned.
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
	private DatabaseObjectType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

   /**
	* Gets the <code>value</code> of the <code>DatabaseObjectType</code>
	* 
	* @return int the <code>value</code> of the <code>DatabaseObjectType</code>
	*/
	public int getValue() {
	  return value;
	}

   /**
	* Gets the <code>name</code> of the <code>DatabaseObjectType</code>
	* 
	* @return String the <code>name</code> of the <code>DatabaseObjectType</code>
	*/
	public String getName() {
	  return name;
	}

   /**
	* Gets the <code>literal</code> of the <code>DatabaseObjectType</code>
	* 
	* @return String the <code>literal</code> of the <code>DatabaseObjectType</code>
	*/
	public String getLiteral() {
	 return literal;
	}

   /**
	* Overrides {@link java.lang.Object#toString() toString} to read the <code>literal</code>
	* 
	* @return String the <code>literal</code> of the <code>DatabaseObjectType</code>
	*/
	public String toString() {
		return literal;
	}
}
