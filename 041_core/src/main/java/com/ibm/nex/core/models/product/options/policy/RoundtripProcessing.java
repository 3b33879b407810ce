package com.ibm.nex.core.models.product.options.policy;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Roundtrip Processing</b></em>', and utility methods for working with
 * them. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.RoundtripProcessing#getValue
 * <em>Value</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.RoundtripProcessing#getName
 * <em>Name</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.RoundtripProcessing#getLiteral
 * <em>Literal</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.nex.core.models.product.options.policy.PolicyPackage#getRoundtripProcessing()
 * @model
 * @generated
 */
public enum RoundtripProcessing {
	/**
	 * The '<em><b>IGNORE ALL FAILURES</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Ignore
	 * all failures during checkpoing processing. <!-- end-model-doc -->
	 * 
	 * @see #IGNORE_ALL_FAILURES_VALUE
	 * @generated
	 * @ordered
	 */
	IGNORE_ALL_FAILURES(1, "IGNORE_ALL_FAILURES", "I"),

	/**
	 * The '<em><b>STOP</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> Stop process with any errors
	 * and indicate the failure code on the error table. <!-- end-model-doc -->
	 * 
	 * @see #STOP_VALUE
	 * @generated
	 * @ordered
	 */
	STOP(2, "STOP", "S"),

	/**
	 * The '<em><b>USE PERSONAL OPTIONS</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Use the
	 * value set in the Personal Options of the Access Definition. <!--
	 * end-model-doc -->
	 * 
	 * @see #USE_PERSONAL_OPTIONS_VALUE
	 * @generated
	 * @ordered
	 */
	USE_PERSONAL_OPTIONS(3, "USE_PERSONAL_OPTIONS", "Use Value from Personal Options");

	/**
	 * The '<em><b>IGNORE ALL FAILURES</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Ignore
	 * all failures during checkpoing processing. <!-- end-model-doc -->
	 * 
	 * @see #IGNORE_ALL_FAILURES
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int IGNORE_ALL_FAILURES_VALUE = 1;

	/**
	 * The '<em><b>STOP</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> Stop process with any errors
	 * and indicate the failure code on the error table. <!-- end-model-doc -->
	 * 
	 * @see #STOP
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int STOP_VALUE = 2;

	/**
	 * The '<em><b>USE PERSONAL OPTIONS</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Use the
	 * value set in the Personal Options of the Access Definition. <!--
	 * end-model-doc -->
	 * 
	 * @see #USE_PERSONAL_OPTIONS
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int USE_PERSONAL_OPTIONS_VALUE = 3;

	/**
	 * An array of all the '<em><b>Roundtrip Processing</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private static final RoundtripProcessing[] VALUES = {
			IGNORE_ALL_FAILURES, STOP, USE_PERSONAL_OPTIONS, };

	/**
	 * Returns the '<em><b>Roundtrip Processing</b></em>' literal with the specified literal
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getLiteral()
	 * @generated
	 */
	public static RoundtripProcessing get(String literal) {
		for (int i = 0; i < VALUES.length; ++i) {
			RoundtripProcessing result = VALUES[i];
			if (result.toString().equalsIgnoreCase(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Roundtrip Processing</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getName()
	 * @generated
	 */
	public static RoundtripProcessing getByName(String name) {
		name = name.toUpperCase();
		
		for (int i = 0; i < VALUES.length; ++i) {
			RoundtripProcessing result = VALUES[i];
			if (result.getName().equalsIgnoreCase(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Roundtrip Processing</b></em>' literal with the specified integer
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static RoundtripProcessing get(int value) {
		switch (value) {
		case IGNORE_ALL_FAILURES_VALUE:
			return IGNORE_ALL_FAILURES;
		case STOP_VALUE:
			return STOP;
		case USE_PERSONAL_OPTIONS_VALUE:
			return USE_PERSONAL_OPTIONS;
		}
		return null;
	}

	/**
	 * Returns the value of this '<em><b>Roundtrip Processing</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of this '<em><b>Roundtrip Processing</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Roundtrip Processing</b></em>' literal. <!--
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
	private RoundtripProcessing(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

} //RoundtripProcessing
