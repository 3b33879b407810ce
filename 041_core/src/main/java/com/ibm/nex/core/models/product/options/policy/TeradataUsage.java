package com.ibm.nex.core.models.product.options.policy;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Teradata Usage</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.TeradataUsage#getValue
 * <em>Value</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.TeradataUsage#getName
 * <em>Name</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.TeradataUsage#getLiteral
 * <em>Literal</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.nex.core.models.product.options.policy.PolicyPackage#getTeradataUsage()
 * @model
 * @generated
 */
public enum TeradataUsage {
	/**
	 * The '<em><b>NEVER</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Never use. <!--
	 * end-model-doc -->
	 * 
	 * @see #NEVER_VALUE
	 * @generated
	 * @ordered
	 */
	NEVER(1, "NEVER", "N"),

	/**
	 * The '<em><b>WHEN POSSIBLE</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Use when possible. <!--
	 * end-model-doc -->
	 * 
	 * @see #WHEN_POSSIBLE_VALUE
	 * @generated
	 * @ordered
	 */
	WHEN_POSSIBLE(2, "WHEN_POSSIBLE", "Y");

	/**
	 * The '<em><b>NEVER</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> Never use. <!-- end-model-doc
	 * -->
	 * 
	 * @see #NEVER
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int NEVER_VALUE = 1;

	/**
	 * The '<em><b>WHEN POSSIBLE</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Use when possible. <!--
	 * end-model-doc -->
	 * 
	 * @see #WHEN_POSSIBLE
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int WHEN_POSSIBLE_VALUE = 2;

	/**
	 * An array of all the '<em><b>Teradata Usage</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private static final TeradataUsage[] VALUES = { NEVER, WHEN_POSSIBLE, };

	/**
	 * Returns the '<em><b>Teradata Usage</b></em>' literal with the specified literal
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getLiteral()
	 * @generated
	 */
	public static TeradataUsage get(String literal) {
		for (int i = 0; i < VALUES.length; ++i) {
			TeradataUsage result = VALUES[i];
			if (result.toString().equalsIgnoreCase(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Teradata Usage</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getName()
	 * @generated
	 */
	public static TeradataUsage getByName(String name) {
		name = name.toUpperCase();
		
		for (int i = 0; i < VALUES.length; ++i) {
			TeradataUsage result = VALUES[i];
			if (result.getName().equalsIgnoreCase(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Teradata Usage</b></em>' literal with the specified integer
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static TeradataUsage get(int value) {
		switch (value) {
		case NEVER_VALUE:
			return NEVER;
		case WHEN_POSSIBLE_VALUE:
			return WHEN_POSSIBLE;
		}
		return null;
	}

	/**
	 * Returns the value of this '<em><b>Teradata Usage</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of this '<em><b>Teradata Usage</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Teradata Usage</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the literal value.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public String toString() {
		return literal;
	}

	/**
	 * The integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private final int value;

	/**
	 * The literal instance name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private final String name;

	/**
	 * The literal representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private final String literal;

	/**
	 * Creates an instance. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private TeradataUsage(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

} //TeradataUsage
