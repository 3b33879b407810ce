package com.ibm.nex.model.lic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>Data Management Operation Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class DataManagementOperationEnum extends AbstractEnumerator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The '<em><b>InsertUpdate</b></em>' literal value.
     * 
     * @see #INSERT_UPDATE_LITERAL
     * @generated
     * @ordered
     */
    public static final int INSERT_UPDATE = 0;

    /**
     * The '<em><b>Edit</b></em>' literal value.
     * 
     * @see #EDIT_LITERAL
     * @generated
     * @ordered
     */
    public static final int EDIT = 1;

    /**
     * The '<em><b>Compare</b></em>' literal value.
     * 
     * @see #COMPARE_LITERAL
     * @generated
     * @ordered
     */
    public static final int COMPARE = 2;

    /**
     * The '<em><b>Extract</b></em>' literal value.
     * 
     * @see #EXTRACT_LITERAL
     * @generated
     * @ordered
     */
    public static final int EXTRACT = 3;

    /**
     * The '<em><b>Transform</b></em>' literal value.
     * 
     * @see #TRANSFORM_LITERAL
     * @generated
     * @ordered
     */
    public static final int TRANSFORM = 4;

    /**
     * The '<em><b>Delete</b></em>' literal value.
     * 
     * @see #DELETE_LITERAL
     * @generated
     * @ordered
     */
    public static final int DELETE = 5;

    /**
     * The '<em><b>InsertUpdate</b></em>' literal object.
     * @see #INSERT_UPDATE
     * @generated
     * @ordered
     */
    public static final DataManagementOperationEnum INSERT_UPDATE_LITERAL = new DataManagementOperationEnum(INSERT_UPDATE, "InsertUpdate", "InsertUpdate"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Edit</b></em>' literal object.
     * @see #EDIT
     * @generated
     * @ordered
     */
    public static final DataManagementOperationEnum EDIT_LITERAL = new DataManagementOperationEnum(EDIT, "Edit", "Edit"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Compare</b></em>' literal object.
     * @see #COMPARE
     * @generated
     * @ordered
     */
    public static final DataManagementOperationEnum COMPARE_LITERAL = new DataManagementOperationEnum(COMPARE, "Compare", "Compare"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Extract</b></em>' literal object.
     * @see #EXTRACT
     * @generated
     * @ordered
     */
    public static final DataManagementOperationEnum EXTRACT_LITERAL = new DataManagementOperationEnum(EXTRACT, "Extract", "Extract"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Transform</b></em>' literal object.
     * @see #TRANSFORM
     * @generated
     * @ordered
     */
    public static final DataManagementOperationEnum TRANSFORM_LITERAL = new DataManagementOperationEnum(TRANSFORM, "Transform", "Transform"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Delete</b></em>' literal object.
     * @see #DELETE
     * @generated
     * @ordered
     */
    public static final DataManagementOperationEnum DELETE_LITERAL = new DataManagementOperationEnum(DELETE, "Delete", "Delete"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Data Management Operation Enum</b></em>' enumerators.
     * @generated
     */
    private static final DataManagementOperationEnum[] VALUES_ARRAY = new DataManagementOperationEnum[] {
            INSERT_UPDATE_LITERAL, EDIT_LITERAL, COMPARE_LITERAL, EXTRACT_LITERAL, TRANSFORM_LITERAL, DELETE_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>Data Management Operation Enum</b></em>'
     * enumerators.
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Data Management Operation Enum</b></em>' literal with the specified
     * literal value.
     * @generated
     */
    public static DataManagementOperationEnum get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final DataManagementOperationEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Data Management Operation Enum</b></em>' literal with the specified name.
     * @generated
     */
    public static DataManagementOperationEnum getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final DataManagementOperationEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Data Management Operation Enum</b></em>' literal with the specified integer
     * value.
     * @generated
     */
    public static DataManagementOperationEnum get(final int value) {
        switch (value) {
        case INSERT_UPDATE:
            return INSERT_UPDATE_LITERAL;
        case EDIT:
            return EDIT_LITERAL;
        case COMPARE:
            return COMPARE_LITERAL;
        case EXTRACT:
            return EXTRACT_LITERAL;
        case TRANSFORM:
            return TRANSFORM_LITERAL;
        case DELETE:
            return DELETE_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * @generated
     */
    private DataManagementOperationEnum(final int value, final String name, final String literal) {
        super(value, name, literal);
    }

}
