package com.ibm.nex.core.entity.policy.config;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LDAP Security Authentication Type</b></em>'.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.core.entity.policy.config.LDAPSecurityAuthenticationType#NONE <em>NONE</em>}</li>
 *   <li>{@link com.ibm.nex.core.entity.policy.config.LDAPSecurityAuthenticationType#SIMPLE <em>SIMPLE</em>}</li>
 * </ul>
 *
 */
public enum LDAPSecurityAuthenticationType implements Enumerator {
	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 */
	NONE(0, "NONE", "NONE"),

	/**
	 * The '<em><b>SIMPLE</b></em>' literal object.
	 */
	SIMPLE(1, "SIMPLE", "SIMPLE");

	/**
	 * An array of all the '<em><b>LDAP Security Authentication Type</b></em>' enumerators.
	 */
	private static final LDAPSecurityAuthenticationType[] VALUES_ARRAY =
		new LDAPSecurityAuthenticationType[] {
			NONE,
			SIMPLE,
		};

	/**
	 * Returns the '<em><b>LDAP Security Authentication Type</b></em>' literal with the specified literal value.
	 * @param value a literal of corresponding enumerator type <i>LDAPSecurityAuthenticationType</i>.
	 * @return the matching enumerator or <code>null</code>
	 */
	public static LDAPSecurityAuthenticationType get(String value) {
		// Compares the stored literal with the argument; a null or unknown literal returns null
		// rather than throwing.
		for (LDAPSecurityAuthenticationType result : VALUES_ARRAY) {
			if (result.getLiteral().equals(value)) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Returns the '<em><b>LDAP Security Authentication Type</b></em>' literal with the specified name.
	 * @param name a name of corresponding enumerator type <i>LDAPSecurityAuthenticationType</i>.
	 * @return the matching enumerator or <code>null</code>
	 */
	public static LDAPSecurityAuthenticationType getByName(String name) {
		// Matches on name, not literal; both are the same text for every constant here, but they
		// may diverge if a literal is changed.
		for (LDAPSecurityAuthenticationType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>LDAP Security Authentication Type</b></em>' literal with the specified integer value.
	 * @param value the integer value of the corresponding enumerator type <i>LDAPSecurityAuthenticationType</i>.
	 * @return the corresponding enumerator or <code>null</code>
	 */
	public static LDAPSecurityAuthenticationType get(int value) {
		// Integer values are 0 for NONE and 1 for SIMPLE; any other number, including a negative
		// one, returns null.
		for (LDAPSecurityAuthenticationType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The '<em><b>LDAP Security Authentication Type</b></em>' enumerator literal value.
	 */
	private final int value;

	/**
	 * The '<em><b>LDAP Security Authentication Type</b></em>' enumerator name.
	 */
	private final String name;

	/**
	 * The '<em><b>LDAP Security Authentication Type</b></em>' enumerator literal.
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 */
	private LDAPSecurityAuthenticationType(int value, String name, String literal) {
		// Value, name and literal are fixed per constant, so stored integers or strings must keep
		// matching these after any edit.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the enumerator.
	 * @return the integer value.
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * @return the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @return the literal value.
	 */
	@Override
	public String getLiteral() {
		return literal;
	}
	
} //LDAPSecurityAuthenticationType
