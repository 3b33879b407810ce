package com.ibm.nex.core.models.product.options.policy;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Sybase Unchain Mode</b></em>', and utility methods for working with
 * them. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.SybaseUnchainMode#getValue
 * <em>Value</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.SybaseUnchainMode#getName
 * <em>Name</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.SybaseUnchainMode#getLiteral
 * <em>Literal</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.nex.core.models.product.options.policy.PolicyPackage#getSybaseUnchainMode()
 * @model
 * @generated
 */
public enum SybaseUnchainMode {
	/**
	 * The '<em><b>ACTIVE</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> The mode is active. Do not use
	 * the access definition setting. <!-- end-model-doc -->
	 * 
	 * @see #ACTIVE_VALUE
	 * @generated
	 * @ordered
	 */
	ACTIVE(1, "ACTIVE", "A"),

	/**
	 * The '<em><b>INACTIVE</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> The mode is inactive. Do not use
	 * the access definition setting. <!-- end-model-doc -->
	 * 
	 * @see #INACTIVE_VALUE
	 * @generated
	 * @ordered
	 */
	INACTIVE(2, "INACTIVE", "I"),

	/**
	 * The '<em><b>DEFAULT ACTIVE</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> The mode is active. Do not use
	 * the access definition setting. <!-- end-model-doc -->
	 * 
	 * @see #DEFAULT_ACTIVE_VALUE
	 * @generated
	 * @ordered
	 */
	DEFAULT_ACTIVE(3, "DEFAULT_ACTIVE", "DA"),

	/**
	 * The '<em><b>DEFAULT INACTIVE</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> The mode is inactive. Do not use
	 * the access definition setting. <!-- end-model-doc -->
	 * 
	 * @see #DEFAULT_INACTIVE_VALUE
	 * @generated
	 * @ordered
	 */
	DEFAULT_INACTIVE(4, "DEFAULT_INACTIVE", "DI");

	/**
	 * The '<em><b>ACTIVE</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> The mode is active. Do not use
	 * the access definition setting. <!-- end-model-doc -->
	 * 
	 * @see #ACTIVE
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int ACTIVE_VALUE = 1;

	/**
	 * The '<em><b>INACTIVE</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> The mode is inactive. Do not
	 * use the access definition setting. <!-- end-model-doc -->
	 * 
	 * @see #INACTIVE
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int INACTIVE_VALUE = 2;

	/**
	 * The '<em><b>DEFAULT ACTIVE</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> The mode is active. Do not use
	 * the access definition setting. <!-- end-model-doc -->
	 * 
	 * @see #DEFAULT_ACTIVE
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int DEFAULT_ACTIVE_VALUE = 3;

	/**
	 * The '<em><b>DEFAULT INACTIVE</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> The mode is inactive. Do not
	 * use the access definition setting. <!-- end-model-doc -->
	 * 
	 * @see #DEFAULT_INACTIVE
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int DEFAULT_INACTIVE_VALUE = 4;

	/**
	 * An array of all the '<em><b>Sybase Unchain Mode</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private static final SybaseUnchainMode[] VALUES = { ACTIVE, INACTIVE, DEFAULT_ACTIVE, DEFAULT_INACTIVE, };

	/**
	 * Returns the '<em><b>Sybase Unchain Mode</b></em>' literal with the specified literal
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getLiteral()
	 * @generated
	 */
	public static SybaseUnchainMode get(String literal) {
		for (int i = 0; i < VALUES.length; ++i) {
			SybaseUnchainMode result = VALUES[i];
			if (result.toString().equalsIgnoreCase(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Sybase Unchain Mode</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getName()
	 * @generated
	 */
	public static SybaseUnchainMode getByName(String name) {
		name = name.toUpperCase();
		
		for (int i = 0; i < VALUES.length; ++i) {
			SybaseUnchainMode result = VALUES[i];
			if (result.getName().equalsIgnoreCase(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Sybase Unchain Mode</b></em>' literal with the specified integer
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SybaseUnchainMode get(int value) {
		switch (value) {
		case ACTIVE_VALUE:
			return ACTIVE;
		case INACTIVE_VALUE:
			return INACTIVE;
		case DEFAULT_ACTIVE_VALUE:
			return DEFAULT_ACTIVE;
		case DEFAULT_INACTIVE_VALUE:
			return DEFAULT_INACTIVE;
		}
		return null;
	}

	/**
	 * Returns the value of this '<em><b>Sybase Unchain Mode</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of this '<em><b>Sybase Unchain Mode</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Sybase Unchain Mode</b></em>' literal. <!--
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
	private SybaseUnchainMode(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

} //SybaseUnchainMode
