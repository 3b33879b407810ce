package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Relationship Status</b></em>', and utility methods for working with
 * them. <!-- end-user-doc -->
 * 
 * @model
 * @generated
 */
public enum RelationshipStatus implements Enumerator {
    /**
     * The '<em><b>NULL</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NULL_VALUE
     * @generated
     * @ordered
     */
    NULL(0, "NULL", "NULL"),

    /**
     * The '<em><b>NEW</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NEW_VALUE
     * @generated
     * @ordered
     */
    NEW(1, "NEW", "NEW"),

    /**
     * The '<em><b>SELECTED</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #SELECTED_VALUE
     * @generated
     * @ordered
     */
    SELECTED(2, "SELECTED", "SEL"),

    /**
     * The '<em><b>NOTSELECTED</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NOTSELECTED_VALUE
     * @generated
     * @ordered
     */
    NOTSELECTED(3, "NOTSELECTED", "UNSEL"),

    /**
     * The '<em><b>UNKNOWN</b></em>' literal object. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #UNKNOWN_VALUE
     * @generated
     * @ordered
     */
    UNKNOWN(4, "UNKNOWN", "UNK");

    /**
     * The '<em><b>NULL</b></em>' literal value. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #NULL
     * @model
     * @generated
     * @ordered
     */
    public static final int NULL_VALUE = 0;

    /**
     * The '<em><b>NEW</b></em>' literal value. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #NEW
     * @model
     * @generated
     * @ordered
     */
    public static final int NEW_VALUE = 1;

    /**
     * The '<em><b>SELECTED</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #SELECTED
     * @model
     * @generated
     * @ordered
     */
    public static final int SELECTED_VALUE = 2;

    /**
     * The '<em><b>NOTSELECTED</b></em>' literal value. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #NOTSELECTED
     * @model
     * @generated
     * @ordered
     */
    public static final int NOTSELECTED_VALUE = 3;

    /**
     * The '<em><b>UNKNOWN</b></em>' literal value. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #UNKNOWN
     * @model
     * @generated
     * @ordered
     */
    public static final int UNKNOWN_VALUE = 4;

    /**
     * An array of all the '<em><b>Relationship Status</b></em>' enumerators.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private static final RelationshipStatus[] VALUES_ARRAY = new RelationshipStatus[] {
	    NULL, NEW, SELECTED, NOTSELECTED, UNKNOWN, };

    /**
     * A public read-only list of all the '<em><b>Relationship Status</b></em>' enumerators.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static final List<RelationshipStatus> VALUES = Collections
	    .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Relationship Status</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static RelationshipStatus get(String literal) {
	for (int i = 0; i < VALUES_ARRAY.length; ++i) {
	    RelationshipStatus result = VALUES_ARRAY[i];
	    if (result.toString().equals(literal)) {
		return result;
	    }
	}
	return null;
    }

    /**
     * Returns the '<em><b>Relationship Status</b></em>' literal with the specified name.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static RelationshipStatus getByName(String name) {
	for (int i = 0; i < VALUES_ARRAY.length; ++i) {
	    RelationshipStatus result = VALUES_ARRAY[i];
	    if (result.getName().equals(name)) {
		return result;
	    }
	}
	return null;
    }

    /**
     * Returns the '<em><b>Relationship Status</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static RelationshipStatus get(int value) {
	switch (value) {
	case NULL_VALUE:
	    return NULL;
	case NEW_VALUE:
	    return NEW;
	case SELECTED_VALUE:
	    return SELECTED;
	case NOTSELECTED_VALUE:
	    return NOTSELECTED;
	case UNKNOWN_VALUE:
	    return UNKNOWN;
	}
	return null;
    }

    /**
     * The integer value of the '<em><b>Relationship Status</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private final int value;

    /**
     * The name of the '<em><b>Relationship Status</b></em>' literal. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private final String name;

    /**
     * The literal value of the '<em><b>Relationship Status</b></em>' literal.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    private final String literal;

    /**
     * Creates an instance of the '<em><b>Relationship Status</b></em>' enumerator.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    private RelationshipStatus(int value, String name, String literal) {
	this.value = value;
	this.name = name;
	this.literal = literal;
    }

    /**
     * Returns the integer value of the enumerator. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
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

    /**
     * Returns the literal value of the enumerator, which is its string
     * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the literal value.
     * @generated
     */
    @Override
    public String toString() {
	return literal;
    }
    
} //RelationshipStatus
