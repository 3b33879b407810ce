package com.ibm.nex.model.svc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Job State Type</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.nex.model.svc.SvcPackage#getJobStateType()
 * @model
 * @generated
 */
public enum JobStateType implements Enumerator {
	/**
	 * The '<em><b>WAITING FOR RESPONSE</b></em>' literal object.
	 * <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #WAITING_FOR_RESPONSE
	 * @generated
	 * @ordered
	 */
	WAITING_FOR_RESPONSE(0, "WAITING_FOR_RESPONSE", "WAITING_FOR_RESPONSE"),

	/**
	 * The '<em><b>LAUNCHING</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #LAUNCHING
	 * @generated
	 * @ordered
	 */
	LAUNCHING(1, "LAUNCHING", "LAUNCHING"),

	/**
	 * The '<em><b>LAUNCH ERROR</b></em>' literal object.
	 * <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #LAUNCH_ERROR
	 * @generated
	 * @ordered
	 */
	LAUNCH_ERROR(2, "LAUNCH_ERROR", "LAUNCH_ERROR"),

	/**
	 * The '<em><b>JOB ERROR</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #JOB_ERROR
	 * @generated
	 * @ordered
	 */
	JOB_ERROR(3, "JOB_ERROR", "JOB_ERROR"),

	/**
	 * The '<em><b>JOB COMPLETE</b></em>' literal object.
	 * <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #JOB_COMPLETE
	 * @generated
	 * @ordered
	 */
	JOB_COMPLETE(4, "JOB_COMPLETE", "JOB_COMPLETE");

	/**
	 * The '<em><b>WAITING FOR RESPONSE</b></em>' literal value.
	 * <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #WAITING_FOR_RESPONSE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int WAITING_FOR_RESPONSE_VALUE = 0;

	/**
	 * The '<em><b>LAUNCHING</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #LAUNCHING
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LAUNCHING_VALUE = 1;

	/**
	 * The '<em><b>LAUNCH ERROR</b></em>' literal value.
	 * <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #LAUNCH_ERROR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LAUNCH_ERROR_VALUE = 2;

	/**
	 * The '<em><b>JOB ERROR</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #JOB_ERROR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int JOB_ERROR_VALUE = 3;

	/**
	 * The '<em><b>JOB COMPLETE</b></em>' literal value.
	 * <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #JOB_COMPLETE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int JOB_COMPLETE_VALUE = 4;

	/**
	 * An array of all the '<em><b>Job State Type</b></em>' enumerators.
	 * <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final JobStateType[] VALUES_ARRAY = new JobStateType[] {
			WAITING_FOR_RESPONSE, LAUNCHING, LAUNCH_ERROR, JOB_ERROR,
			JOB_COMPLETE, };

	/**
	 * A public read-only list of all the '
	 * <em><b>Job State Type</b></em>' enumerators. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<JobStateType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Job State Type</b></em>' literal with the specified
	 * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static JobStateType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			JobStateType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Job State Type</b></em>' literal with the specified
	 * name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static JobStateType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			JobStateType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Job State Type</b></em>' literal with the specified
	 * integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static JobStateType get(int value) {
		switch (value) {
		case WAITING_FOR_RESPONSE_VALUE:
			return WAITING_FOR_RESPONSE;
		case LAUNCHING_VALUE:
			return LAUNCHING;
		case LAUNCH_ERROR_VALUE:
			return LAUNCH_ERROR;
		case JOB_ERROR_VALUE:
			return JOB_ERROR;
		case JOB_COMPLETE_VALUE:
			return JOB_COMPLETE;
		}
		return null;
	}

	/**
	 * The integer value of the enumerator.
	 * 
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the enumerator.
	 * 
	 * @generated
	 */
	private final String name;

	/**
	 * The literal value of the enumerator.
	 * 
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private JobStateType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

	/**
	 * Returns the integer value of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the integer value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the literal value.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

} // JobStateType
