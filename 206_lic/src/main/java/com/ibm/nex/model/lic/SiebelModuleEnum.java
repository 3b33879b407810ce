package com.ibm.nex.model.lic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>Siebel Module Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class SiebelModuleEnum extends AbstractEnumerator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The '<em><b>Open Data Manager</b></em>' literal value.
     * 
     * @see #OPEN_DATA_MANAGER_LITERAL
     * @generated
     * @ordered
     */
    public static final int OPEN_DATA_MANAGER = 0;

    /**
     * The '<em><b>Call Center Family</b></em>' literal value.
     * 
     * @see #CALL_CENTER_FAMILY_LITERAL
     * @generated
     * @ordered
     */
    public static final int CALL_CENTER_FAMILY = 1;

    /**
     * The '<em><b>Sales Family</b></em>' literal value.
     * 
     * @see #SALES_FAMILY_LITERAL
     * @generated
     * @ordered
     */
    public static final int SALES_FAMILY = 2;

    /**
     * The '<em><b>Marketing Family</b></em>' literal value.
     * 
     * @see #MARKETING_FAMILY_LITERAL
     * @generated
     * @ordered
     */
    public static final int MARKETING_FAMILY = 3;

    /**
     * The '<em><b>Detailed Archive Viewing</b></em>' literal value.
     * 
     * @see #DETAILED_ARCHIVE_VIEWING_LITERAL
     * @generated
     * @ordered
     */
    public static final int DETAILED_ARCHIVE_VIEWING = 4;

    /**
     * The '<em><b>Remote Interfaces</b></em>' literal value.
     * 
     * @see #REMOTE_INTERFACES_LITERAL
     * @generated
     * @ordered
     */
    public static final int REMOTE_INTERFACES = 5;

    /**
     * The '<em><b>Open Data Manager</b></em>' literal object.
     * @see #OPEN_DATA_MANAGER
     * @generated
     * @ordered
     */
    public static final SiebelModuleEnum OPEN_DATA_MANAGER_LITERAL = new SiebelModuleEnum(OPEN_DATA_MANAGER, "Open Data Manager", "Open Data Manager"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Call Center Family</b></em>' literal object.
     * @see #CALL_CENTER_FAMILY
     * @generated
     * @ordered
     */
    public static final SiebelModuleEnum CALL_CENTER_FAMILY_LITERAL = new SiebelModuleEnum(CALL_CENTER_FAMILY, "Call Center Family", "Call Center Family"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Sales Family</b></em>' literal object.
     * @see #SALES_FAMILY
     * @generated
     * @ordered
     */
    public static final SiebelModuleEnum SALES_FAMILY_LITERAL = new SiebelModuleEnum(SALES_FAMILY, "Sales Family", "Sales Family"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Marketing Family</b></em>' literal object.
     * @see #MARKETING_FAMILY
     * @generated
     * @ordered
     */
    public static final SiebelModuleEnum MARKETING_FAMILY_LITERAL = new SiebelModuleEnum(MARKETING_FAMILY, "Marketing Family", "Marketing Family"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Detailed Archive Viewing</b></em>' literal object.
     * @see #DETAILED_ARCHIVE_VIEWING
     * @generated
     * @ordered
     */
    public static final SiebelModuleEnum DETAILED_ARCHIVE_VIEWING_LITERAL = new SiebelModuleEnum(DETAILED_ARCHIVE_VIEWING, "Detailed Archive Viewing", "Detailed Archive Viewing"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Remote Interfaces</b></em>' literal object.
     * @see #REMOTE_INTERFACES
     * @generated
     * @ordered
     */
    public static final SiebelModuleEnum REMOTE_INTERFACES_LITERAL = new SiebelModuleEnum(REMOTE_INTERFACES, "Remote Interfaces", "Remote Interfaces"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Siebel Module Enum</b></em>' enumerators.
     * @generated
     */
    private static final SiebelModuleEnum[] VALUES_ARRAY = new SiebelModuleEnum[] {
            OPEN_DATA_MANAGER_LITERAL, CALL_CENTER_FAMILY_LITERAL, SALES_FAMILY_LITERAL, MARKETING_FAMILY_LITERAL, DETAILED_ARCHIVE_VIEWING_LITERAL, REMOTE_INTERFACES_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>Siebel Module Enum</b></em>'
     * enumerators.
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Siebel Module Enum</b></em>' literal with the specified
     * literal value.
     * @generated
     */
    public static SiebelModuleEnum get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final SiebelModuleEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Siebel Module Enum</b></em>' literal with the specified name.
     * @generated
     */
    public static SiebelModuleEnum getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final SiebelModuleEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Siebel Module Enum</b></em>' literal with the specified integer
     * value.
     * @generated
     */
    public static SiebelModuleEnum get(final int value) {
        switch (value) {
        case OPEN_DATA_MANAGER:
            return OPEN_DATA_MANAGER_LITERAL;
        case CALL_CENTER_FAMILY:
            return CALL_CENTER_FAMILY_LITERAL;
        case SALES_FAMILY:
            return SALES_FAMILY_LITERAL;
        case MARKETING_FAMILY:
            return MARKETING_FAMILY_LITERAL;
        case DETAILED_ARCHIVE_VIEWING:
            return DETAILED_ARCHIVE_VIEWING_LITERAL;
        case REMOTE_INTERFACES:
            return REMOTE_INTERFACES_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * @generated
     */
    private SiebelModuleEnum(final int value, final String name, final String literal) {
        super(value, name, literal);
    }

}
