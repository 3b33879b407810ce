package com.ibm.nex.core.models.product.options.policy;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Worm Min File Retention</b></em>', and utility methods for working
 * with them. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.WormMinFileRetention#getValue
 * <em>Value</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.WormMinFileRetention#getName
 * <em>Name</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.WormMinFileRetention#getLiteral
 * <em>Literal</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.nex.core.models.product.options.policy.PolicyPackage#getWormMinFileRetention()
 * @model
 * @generated
 */
public enum WormMinFileRetention {
	/**
	 * The '<em><b>NONE</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> No attempt is made to
	 * leave WORM archived files overwriteable until a certain amount of time
	 * has passed. <!-- end-model-doc -->
	 * 
	 * @see #NONE_VALUE
	 * @generated
	 * @ordered
	 */
	NONE(1, "NONE", "N"),

	/**
	 * The '<em><b>MAXIMUM</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> X Pax makes one attempt to
	 * leave archive files overwriteable until X days have elapsed. <!--
	 * end-model-doc -->
	 * 
	 * @see #MAXIMUM_VALUE
	 * @generated
	 * @ordered
	 */
	MAXIMUM(2, "MAXIMUM", "M"),

	/**
	 * The '<em><b>INTERVAL</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> X Pax makes attempts to
	 * leave archive files overwriteable while the access definition is
	 * executing. An attempt is made to prevent an archive file from being
	 * overwriteable if X days have elapsed since the last save of the access
	 * definition. <!-- end-model-doc -->
	 * 
	 * @see #INTERVAL_VALUE
	 * @generated
	 * @ordered
	 */
	INTERVAL(3, "INTERVAL", "I");

	/**
	 * The '<em><b>NONE</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> No attempt is made to
	 * leave WORM archived files overwriteable until a certain amount of time
	 * has passed. <!-- end-model-doc -->
	 * 
	 * @see #NONE
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int NONE_VALUE = 1;

	/**
	 * The '<em><b>MAXIMUM</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> X Pax makes one attempt to
	 * leave archive files overwriteable until X days have elapsed. <!--
	 * end-model-doc -->
	 * 
	 * @see #MAXIMUM
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int MAXIMUM_VALUE = 2;

	/**
	 * The '<em><b>INTERVAL</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> X Pax makes attempts to
	 * leave archive files overwriteable while the access definition is
	 * executing. An attempt is made to prevent an archive file from being
	 * overwriteable if X days have elapsed since the last save of the access
	 * definition. <!-- end-model-doc -->
	 * 
	 * @see #INTERVAL
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int INTERVAL_VALUE = 3;

	/**
	 * An array of all the '<em><b>Worm Min File Retention</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private static final WormMinFileRetention[] VALUES = { NONE, MAXIMUM,
			INTERVAL, };

	/**
	 * Returns the '<em><b>Worm Min File Retention</b></em>' literal with the
	 * specified literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getLiteral()
	 * @generated
	 */
	public static WormMinFileRetention get(String literal) {
		for (int i = 0; i < VALUES.length; ++i) {
			WormMinFileRetention result = VALUES[i];
			if (result.toString().equalsIgnoreCase(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Worm Min File Retention</b></em>' literal with the
	 * specified name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getName()
	 * @generated
	 */
	public static WormMinFileRetention getByName(String name) {
		name = name.toUpperCase();

		for (int i = 0; i < VALUES.length; ++i) {
			WormMinFileRetention result = VALUES[i];
			if (result.getName().equalsIgnoreCase(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Worm Min File Retention</b></em>' literal with the
	 * specified integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static WormMinFileRetention get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case MAXIMUM_VALUE:
			return MAXIMUM;
		case INTERVAL_VALUE:
			return INTERVAL;
		}
		return null;
	}

	/**
	 * Returns the value of this '<em><b>Worm Min File Retention</b></em>'
	 * literal. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of this '<em><b>Worm Min File Retention</b></em>'
	 * literal. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Worm Min File Retention</b></em>'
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
	private WormMinFileRetention(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

} //WormMinFileRetention
