package com.ibm.nex.core.models.product.options.policy;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Warn Cascade Delete</b></em>', and utility methods for working with
 * them. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.WarnCascadeDelete#getValue
 * <em>Value</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.WarnCascadeDelete#getName
 * <em>Name</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.WarnCascadeDelete#getLiteral
 * <em>Literal</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.nex.core.models.product.options.policy.PolicyPackage#getWarnCascadeDelete()
 * @model
 * @generated
 */
public enum WarnCascadeDelete {
	/**
	 * The '<em><b>ALWAYS</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Always warn. <!--
	 * end-model-doc -->
	 * 
	 * @see #ALWAYS_VALUE
	 * @generated
	 * @ordered
	 */
	ALWAYS(1, "ALWAYS", "A"),

	/**
	 * The '<em><b>NEVER</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Never warn. <!--
	 * end-model-doc -->
	 * 
	 * @see #NEVER_VALUE
	 * @generated
	 * @ordered
	 */
	NEVER(2, "NEVER", "N"),

	/**
	 * The '<em><b>RUNTIME</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #RUNTIME_VALUE
	 * @generated
	 * @ordered
	 */
	RUNTIME(3, "RUNTIME", "R"),

	/**
	 * The '<em><b>SAVING ACCESS DEF</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #SAVING_ACCESS_DEF_VALUE
	 * @generated
	 * @ordered
	 */
	SAVING_ACCESS_DEF(4, "SAVING_ACCESS_DEF", "S"),

	/**
	 * The '<em><b>USER</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #USER_VALUE
	 * @generated
	 * @ordered
	 */
	USER(5, "USER", "U");

	/**
	 * The '<em><b>ALWAYS</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Always warn. <!--
	 * end-model-doc -->
	 * 
	 * @see #ALWAYS
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int ALWAYS_VALUE = 1;

	/**
	 * The '<em><b>NEVER</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Never warn. <!--
	 * end-model-doc -->
	 * 
	 * @see #NEVER
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int NEVER_VALUE = 2;

	/**
	 * The '<em><b>RUNTIME</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #RUNTIME
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int RUNTIME_VALUE = 3;

	/**
	 * The '<em><b>SAVING ACCESS DEF</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #SAVING_ACCESS_DEF
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int SAVING_ACCESS_DEF_VALUE = 4;

	/**
	 * The '<em><b>USER</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #USER
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int USER_VALUE = 5;

	/**
	 * An array of all the '<em><b>Warn Cascade Delete</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private static final WarnCascadeDelete[] VALUES = { ALWAYS, NEVER, RUNTIME,
			SAVING_ACCESS_DEF, USER, };

	/**
	 * Returns the '<em><b>Warn Cascade Delete</b></em>' literal with the
	 * specified literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getLiteral()
	 * @generated
	 */
	public static WarnCascadeDelete get(String literal) {
		for (int i = 0; i < VALUES.length; ++i) {
			WarnCascadeDelete result = VALUES[i];
			if (result.toString().equalsIgnoreCase(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Warn Cascade Delete</b></em>' literal with the
	 * specified name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getName()
	 * @generated
	 */
	public static WarnCascadeDelete getByName(String name) {
		name = name.toUpperCase();

		for (int i = 0; i < VALUES.length; ++i) {
			WarnCascadeDelete result = VALUES[i];
			if (result.getName().equalsIgnoreCase(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Warn Cascade Delete</b></em>' literal with the
	 * specified integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static WarnCascadeDelete get(int value) {
		switch (value) {
		case ALWAYS_VALUE:
			return ALWAYS;
		case NEVER_VALUE:
			return NEVER;
		case RUNTIME_VALUE:
			return RUNTIME;
		case SAVING_ACCESS_DEF_VALUE:
			return SAVING_ACCESS_DEF;
		case USER_VALUE:
			return USER;
		}
		return null;
	}

	/**
	 * Returns the value of this '<em><b>Warn Cascade Delete</b></em>'
	 * literal. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of this '<em><b>Warn Cascade Delete</b></em>'
	 * literal. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Warn Cascade Delete</b></em>'
	 * literal. <!-- begin-user-doc --> <!-- end-user-doc -->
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
	private WarnCascadeDelete(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

} //WarnCascadeDelete
