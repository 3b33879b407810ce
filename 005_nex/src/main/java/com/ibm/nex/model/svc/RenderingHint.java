package com.ibm.nex.model.svc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Rendering Hint</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.nex.model.svc.SvcPackage#getRenderingHint()
 * @model
 * @generated
 */
public enum RenderingHint implements Enumerator {
	/**
	 * The '<em><b>TEXT FIELD</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #TEXT_FIELD
	 * @generated
	 * @ordered
	 */
	TEXT_FIELD(0, "TEXT_FIELD", "TEXT_FIELD"),

	/**
	 * The '<em><b>TEXT AREA</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #TEXT_AREA
	 * @generated
	 * @ordered
	 */
	TEXT_AREA(1, "TEXT_AREA", "TEXT_AREA"),

	/**
	 * The '<em><b>LIST</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #LIST
	 * @generated
	 * @ordered
	 */
	LIST(2, "LIST", "LIST"),

	/**
	 * The '<em><b>COMBO</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #COMBO
	 * @generated
	 * @ordered
	 */
	COMBO(3, "COMBO", "COMBO"),

	/**
	 * The '<em><b>TREE</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #TREE
	 * @generated
	 * @ordered
	 */
	TREE(4, "TREE", "TREE"),

	/**
	 * The '<em><b>PASSWORD FIELD</b></em>' literal object.
	 * <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #PASSWORD_FIELD
	 * @generated
	 * @ordered
	 */
	PASSWORD_FIELD(5, "PASSWORD_FIELD", "PASSWORD_FIELD"),

	/**
	 * The '<em><b>CHECK BOX</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #CHECK_BOX
	 * @generated
	 * @ordered
	 */
	CHECK_BOX(6, "CHECK_BOX", "CHECK_BOX"),

	/**
	 * The '<em><b>RADIO BUTTON</b></em>' literal object.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #RADIO_BUTTON
	 * @generated
	 * @ordered
	 */
	RADIO_BUTTON(7, "RADIO_BUTTON", "RADIO_BUTTON");

	/**
	 * The '<em><b>TEXT FIELD</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #TEXT_FIELD
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int TEXT_FIELD_VALUE = 0;

	/**
	 * The '<em><b>TEXT AREA</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #TEXT_AREA
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int TEXT_AREA_VALUE = 1;

	/**
	 * The '<em><b>LIST</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #LIST
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LIST_VALUE = 2;

	/**
	 * The '<em><b>COMBO</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #COMBO
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int COMBO_VALUE = 3;

	/**
	 * The '<em><b>TREE</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #TREE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int TREE_VALUE = 4;

	/**
	 * The '<em><b>PASSWORD FIELD</b></em>' literal value.
	 * <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #PASSWORD_FIELD
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PASSWORD_FIELD_VALUE = 5;

	/**
	 * The '<em><b>CHECK BOX</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #CHECK_BOX
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CHECK_BOX_VALUE = 6;

	/**
	 * The '<em><b>RADIO BUTTON</b></em>' literal value.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #RADIO_BUTTON
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RADIO_BUTTON_VALUE = 7;

	/**
	 * An array of all the '<em><b>Rendering Hint</b></em>' enumerators.
	 * <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final RenderingHint[] VALUES_ARRAY = new RenderingHint[] {
			TEXT_FIELD, TEXT_AREA, LIST, COMBO, TREE, PASSWORD_FIELD,
			CHECK_BOX, RADIO_BUTTON, };

	/**
	 * A public read-only list of all the '
	 * <em><b>Rendering Hint</b></em>' enumerators. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<RenderingHint> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Rendering Hint</b></em>' literal with the specified
	 * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static RenderingHint get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RenderingHint result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Rendering Hint</b></em>' literal with the specified
	 * name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static RenderingHint getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RenderingHint result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Rendering Hint</b></em>' literal with the specified
	 * integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static RenderingHint get(int value) {
		switch (value) {
		case TEXT_FIELD_VALUE:
			return TEXT_FIELD;
		case TEXT_AREA_VALUE:
			return TEXT_AREA;
		case LIST_VALUE:
			return LIST;
		case COMBO_VALUE:
			return COMBO;
		case TREE_VALUE:
			return TREE;
		case PASSWORD_FIELD_VALUE:
			return PASSWORD_FIELD;
		case CHECK_BOX_VALUE:
			return CHECK_BOX;
		case RADIO_BUTTON_VALUE:
			return RADIO_BUTTON;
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
	private RenderingHint(int value, String name, String literal) {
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

} // RenderingHint
