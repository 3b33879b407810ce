package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The structured values representing the <code>RestoreProcessSelectionMode</code>
 * enumeration type
 */
public enum RestoreProcessSelectionMode implements Enumerator {

	/**
	 * The constant enumerated instance name for the <code>NULL_VALUE</code>
	 */
	NULL(RestoreProcessSelectionMode.NULL_VALUE,"NULL","NULL"),

   /**
	* The constant enumerated instance name for the <code>DATAMODEL_VALUE</code>
	*/
	DATAMODEL(RestoreProcessSelectionMode.DATAMODEL_VALUE,"DATAMODEL","DATAMODEL"),

   /**
	* The constant enumerated instance name for the <code>GROUP_VALUE</code>
	*/
	GROUP(RestoreProcessSelectionMode.GROUP_VALUE,"GROUP","GROUP"),

   /**
	* The constant enumerated instance name for the <code>DESCRIPTION_VALUE</code>
	*/
	DESCRIPTION(RestoreProcessSelectionMode.DESCRIPTION_VALUE,"DESCRIPTION","DESC"), 

   /**
	* The constant enumerated instance name for the <code>DATE_VALUE</code>
	*/
	DATE(RestoreProcessSelectionMode.DATE_VALUE,"DATE","DATE");

	/**
	 * The constant NULL_VALUE value of int representation of <code>NULL_VALUE</code>
	 */
	public static final int NULL_VALUE = 0;
	/**
	 * The constant DATAMODEL_VALUE value of int representation of <code>DATAMODEL_VALUE</code>
	 */
	public static final int DATAMODEL_VALUE = 1;
	/**
	 * The constant GROUP_VALUE value of int representation of <code>GROUP_VALUE</code>
	 */
	public static final int GROUP_VALUE = 2;
	/**
	 * The constant DESCRIPTION_VALUE value of int representation of <code>DESCRIPTION_VALUE</code>
	 */
	public static final int DESCRIPTION_VALUE = 3;
	/**
	 * The constant DATE_VALUE value of int representation of <code>DATE_VALUE</code>
	 */
	public static final int DATE_VALUE = 4;

   /**
    * A private array of all the <code>RestoreProcessSelectionMode</code> enumerators
    */
	private static final RestoreProcessSelectionMode[] VALUES_ARRAY = new RestoreProcessSelectionMode[] {
		NULL,
		DATAMODEL,
		GROUP,
		DESCRIPTION,
		DATE,
	};

	/**
	 * A public read-only list of all the <code>RestoreProcessSelectionMode</code> enumerators
	 */
	public static final List<RestoreProcessSelectionMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Retrieves the <code>RestoreProcessSelectionMode</code> indicated by a literal value
	 * 
	 * @param literal the value for which to return the <code>RestoreProcessSelectionMode</code>
	 * 
	 * @return the <code>RestoreProcessSelectionMode</code> indicated by the literal value
	 */
	public static RestoreProcessSelectionMode get(String literal) {
		// Looks up by literal. DESCRIPTION is the only constant whose literal, "DESC", differs
		// from its name, so get("DESCRIPTION") returns null.
		RestoreProcessSelectionMode result = null;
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
	 * Retrieves the <code>RestoreProcessSelectionMode</code> indicated by a name value
	 * 
	 * @param name the name for which to return the <code>RestoreProcessSelectionMode</code>
	 * 
	 * @return the <code>RestoreProcessSelectionMode</code> indicated by the name value
	 */
	public static RestoreProcessSelectionMode getByName(String name) {
		// Use this method for the full name "DESCRIPTION".
		RestoreProcessSelectionMode result = null;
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
	 * @param value the value of the <code>RestoreProcessSelectionMode</code> to return
	 * 
	 * @return the <code>RestoreProcessSelectionMode</code> instance indicated by the passed <code>value</code>
	 */
	public static RestoreProcessSelectionMode get(int value) {
		// The codes 0 to 4 follow the declaration order. Each new constant needs a case here and
		// an entry in VALUES_ARRAY.
		switch (value) {
		case NULL_VALUE:
		  	return NULL;
		case DATAMODEL_VALUE:
			return DATAMODEL;
		case GROUP_VALUE:
			return GROUP;
		case DESCRIPTION_VALUE:
			return DESCRIPTION;
		case DATE_VALUE:
			return DATE;
		}
		// Any code outside 0 to 4 gives null rather than NULL.
		return null;
	}

   /**
    * These fields are set once in the constructor.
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
	private RestoreProcessSelectionMode(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

   /**
	* Gets the <code>value</code> of the <code>RestoreProcessSelectionMode</code>
	* 
	* @return int the <code>value</code> of the <code>RestoreProcessSelectionMode</code>
	*/
	public int getValue() {
	  return value;
	}

   /**
	* Gets the <code>name</code> of the <code>RestoreProcessSelectionMode</code>
	* 
	* @return String the <code>name</code> of the <code>RestoreProcessSelectionMode</code>
	*/
	public String getName() {
	  return name;
	}

   /**
	* Gets the <code>literal</code> of the <code>RestoreProcessSelectionMode</code>
	* 
	* @return String the <code>literal</code> of the <code>RestoreProcessSelectionMode</code>
	*/
	public String getLiteral() {
	  return literal;
	}

   /**
	* Overrides {@link java.lang.Object#toString() toString} to read the <code>literal</code>
	* 
	* @return String the <code>literal</code> of the <code>RestoreProcessSelectionMode</code>
	*/
	public String toString() {
		return literal;
	}
}
