package com.ibm.nex.model.lic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>Product Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class ProductEnum extends AbstractEnumerator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The '<em><b>Amdocs</b></em>' literal value.
     * 
     * @see #AMDOCS_LITERAL
     * @generated
     * @ordered
     */
    public static final int AMDOCS = 0;

    /**
     * The '<em><b>Custom</b></em>' literal value.
     * 
     * @see #CUSTOM_LITERAL
     * @generated
     * @ordered
     */
    public static final int CUSTOM = 1;

    /**
     * The '<em><b>Siebel</b></em>' literal value.
     * 
     * @see #SIEBEL_LITERAL
     * @generated
     * @ordered
     */
    public static final int SIEBEL = 2;

    /**
     * The '<em><b>JD_Edwards</b></em>' literal value.
     * 
     * @see #JD_EDWARDS_LITERAL
     * @generated
     * @ordered
     */
    public static final int JD_EDWARDS = 3;

    /**
     * The '<em><b>Oracle_E-Business</b></em>' literal value.
     * 
     * @see #ORACLE_EBUSINESS_LITERAL
     * @generated
     * @ordered
     */
    public static final int ORACLE_EBUSINESS = 4;

    /**
     * The '<em><b>PeopleSoft</b></em>' literal value.
     * 
     * @see #PEOPLE_SOFT_LITERAL
     * @generated
     * @ordered
     */
    public static final int PEOPLE_SOFT = 5;

    /**
     * The '<em><b>SAP</b></em>' literal value.
     * 
     * @see #SAP_LITERAL
     * @generated
     * @ordered
     */
    public static final int SAP = 6;

    /**
     * The '<em><b>Amdocs</b></em>' literal object.
     * @see #AMDOCS
     * @generated
     * @ordered
     */
    public static final ProductEnum AMDOCS_LITERAL = new ProductEnum(AMDOCS, "Amdocs", "Amdocs"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Custom</b></em>' literal object.
     * @see #CUSTOM
     * @generated
     * @ordered
     */
    public static final ProductEnum CUSTOM_LITERAL = new ProductEnum(CUSTOM, "Custom", "Custom"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Siebel</b></em>' literal object.
     * @see #SIEBEL
     * @generated
     * @ordered
     */
    public static final ProductEnum SIEBEL_LITERAL = new ProductEnum(SIEBEL, "Siebel", "Siebel"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>JD_Edwards</b></em>' literal object.
     * @see #JD_EDWARDS
     * @generated
     * @ordered
     */
    public static final ProductEnum JD_EDWARDS_LITERAL = new ProductEnum(JD_EDWARDS, "JD_Edwards", "JD_Edwards"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Oracle_E-Business</b></em>' literal object.
     * @see #ORACLE_EBUSINESS
     * @generated
     * @ordered
     */
    public static final ProductEnum ORACLE_EBUSINESS_LITERAL = new ProductEnum(ORACLE_EBUSINESS, "Oracle_E-Business", "Oracle_E-Business"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>PeopleSoft</b></em>' literal object.
     * @see #PEOPLE_SOFT
     * @generated
     * @ordered
     */
    public static final ProductEnum PEOPLE_SOFT_LITERAL = new ProductEnum(PEOPLE_SOFT, "PeopleSoft", "PeopleSoft"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>SAP</b></em>' literal object.
     * @see #SAP
     * @generated
     * @ordered
     */
    public static final ProductEnum SAP_LITERAL = new ProductEnum(SAP, "SAP", "SAP"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Product Enum</b></em>' enumerators.
     * @generated
     */
    private static final ProductEnum[] VALUES_ARRAY = new ProductEnum[] {
            AMDOCS_LITERAL, CUSTOM_LITERAL, SIEBEL_LITERAL, JD_EDWARDS_LITERAL, ORACLE_EBUSINESS_LITERAL, PEOPLE_SOFT_LITERAL, SAP_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>Product Enum</b></em>'
     * enumerators.
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Product Enum</b></em>' literal with the specified
     * literal value.
     * @generated
     */
    public static ProductEnum get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final ProductEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Product Enum</b></em>' literal with the specified name.
     * @generated
     */
    public static ProductEnum getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final ProductEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Product Enum</b></em>' literal with the specified integer
     * value.
     * @generated
     */
    public static ProductEnum get(final int value) {
        switch (value) {
        case AMDOCS:
            return AMDOCS_LITERAL;
        case CUSTOM:
            return CUSTOM_LITERAL;
        case SIEBEL:
            return SIEBEL_LITERAL;
        case JD_EDWARDS:
            return JD_EDWARDS_LITERAL;
        case ORACLE_EBUSINESS:
            return ORACLE_EBUSINESS_LITERAL;
        case PEOPLE_SOFT:
            return PEOPLE_SOFT_LITERAL;
        case SAP:
            return SAP_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * @generated
     */
    private ProductEnum(final int value, final String name, final String literal) {
        super(value, name, literal);
    }

}
