package com.ibm.nex.model.lic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>Oracle E Business Module Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class OracleEBusinessModuleEnum extends AbstractEnumerator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The '<em><b>AR</b></em>' literal value.
     * 
     * @see #AR_LITERAL
     * @generated
     * @ordered
     */
    public static final int AR = 0;

    /**
     * The '<em><b>AP</b></em>' literal value.
     * 
     * @see #AP_LITERAL
     * @generated
     * @ordered
     */
    public static final int AP = 1;

    /**
     * The '<em><b>GL</b></em>' literal value.
     * 
     * @see #GL_LITERAL
     * @generated
     * @ordered
     */
    public static final int GL = 2;

    /**
     * The '<em><b>HR</b></em>' literal value.
     * 
     * @see #HR_LITERAL
     * @generated
     * @ordered
     */
    public static final int HR = 3;

    /**
     * The '<em><b>Other</b></em>' literal value.
     * 
     * @see #OTHER_LITERAL
     * @generated
     * @ordered
     */
    public static final int OTHER = 4;

    /**
     * The '<em><b>AR</b></em>' literal object.
     * @see #AR
     * @generated
     * @ordered
     */
    public static final OracleEBusinessModuleEnum AR_LITERAL = new OracleEBusinessModuleEnum(AR, "AR", "AR"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>AP</b></em>' literal object.
     * @see #AP
     * @generated
     * @ordered
     */
    public static final OracleEBusinessModuleEnum AP_LITERAL = new OracleEBusinessModuleEnum(AP, "AP", "AP"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>GL</b></em>' literal object.
     * @see #GL
     * @generated
     * @ordered
     */
    public static final OracleEBusinessModuleEnum GL_LITERAL = new OracleEBusinessModuleEnum(GL, "GL", "GL"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>HR</b></em>' literal object.
     * @see #HR
     * @generated
     * @ordered
     */
    public static final OracleEBusinessModuleEnum HR_LITERAL = new OracleEBusinessModuleEnum(HR, "HR", "HR"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Other</b></em>' literal object.
     * @see #OTHER
     * @generated
     * @ordered
     */
    public static final OracleEBusinessModuleEnum OTHER_LITERAL = new OracleEBusinessModuleEnum(OTHER, "Other", "Other"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Oracle E Business Module Enum</b></em>' enumerators.
     * @generated
     */
    private static final OracleEBusinessModuleEnum[] VALUES_ARRAY = new OracleEBusinessModuleEnum[] {
            AR_LITERAL, AP_LITERAL, GL_LITERAL, HR_LITERAL, OTHER_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>Oracle E Business Module Enum</b></em>'
     * enumerators.
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Oracle E Business Module Enum</b></em>' literal with the specified
     * literal value.
     * @generated
     */
    public static OracleEBusinessModuleEnum get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final OracleEBusinessModuleEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Oracle E Business Module Enum</b></em>' literal with the specified name.
     * @generated
     */
    public static OracleEBusinessModuleEnum getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final OracleEBusinessModuleEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Oracle E Business Module Enum</b></em>' literal with the specified integer
     * value.
     * @generated
     */
    public static OracleEBusinessModuleEnum get(final int value) {
        switch (value) {
        case AR:
            return AR_LITERAL;
        case AP:
            return AP_LITERAL;
        case GL:
            return GL_LITERAL;
        case HR:
            return HR_LITERAL;
        case OTHER:
            return OTHER_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * @generated
     */
    private OracleEBusinessModuleEnum(final int value, final String name, final String literal) {
        super(value, name, literal);
    }

}
