package com.ibm.nex.model.lic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>Amdocs Module Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class AmdocsModuleEnum extends AbstractEnumerator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The '<em><b>CRM</b></em>' literal value.
     * 
     * @see #CRM_LITERAL
     * @generated
     * @ordered
     */
    public static final int CRM = 0;

    /**
     * The '<em><b>Custom</b></em>' literal value.
     * 
     * @see #CUSTOM_LITERAL
     * @generated
     * @ordered
     */
    public static final int CUSTOM = 1;

    /**
     * The '<em><b>CRM</b></em>' literal object.
     * @see #CRM
     * @generated
     * @ordered
     */
    public static final AmdocsModuleEnum CRM_LITERAL = new AmdocsModuleEnum(CRM, "CRM", "CRM"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Custom</b></em>' literal object.
     * @see #CUSTOM
     * @generated
     * @ordered
     */
    public static final AmdocsModuleEnum CUSTOM_LITERAL = new AmdocsModuleEnum(CUSTOM, "Custom", "Custom"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Amdocs Module Enum</b></em>' enumerators.
     * @generated
     */
    private static final AmdocsModuleEnum[] VALUES_ARRAY = new AmdocsModuleEnum[] {
            CRM_LITERAL, CUSTOM_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>Amdocs Module Enum</b></em>'
     * enumerators.
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Amdocs Module Enum</b></em>' literal with the specified
     * literal value.
     * @generated
     */
    public static AmdocsModuleEnum get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final AmdocsModuleEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Amdocs Module Enum</b></em>' literal with the specified name.
     * @generated
     */
    public static AmdocsModuleEnum getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final AmdocsModuleEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Amdocs Module Enum</b></em>' literal with the specified integer
     * value.
     * @generated
     */
    public static AmdocsModuleEnum get(final int value) {
        switch (value) {
        case CRM:
            return CRM_LITERAL;
        case CUSTOM:
            return CUSTOM_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * @generated
     */
    private AmdocsModuleEnum(final int value, final String name, final String literal) {
        super(value, name, literal);
    }

}
