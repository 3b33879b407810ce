package com.ibm.nex.model.lic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>Operating System Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class OperatingSystemEnum extends AbstractEnumerator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The '<em><b>AIX</b></em>' literal value.
     * 
     * @see #AIX_LITERAL
     * @generated
     * @ordered
     */
    public static final int AIX = 0;

    /**
     * The '<em><b>HP</b></em>' literal value.
     * 
     * @see #HP_LITERAL
     * @generated
     * @ordered
     */
    public static final int HP = 1;

    /**
     * The '<em><b>Linux</b></em>' literal value.
     * 
     * @see #LINUX_LITERAL
     * @generated
     * @ordered
     */
    public static final int LINUX = 2;

    /**
     * The '<em><b>SunSolaris</b></em>' literal value.
     * 
     * @see #SUN_SOLARIS_LITERAL
     * @generated
     * @ordered
     */
    public static final int SUN_SOLARIS = 3;

    /**
     * The '<em><b>Windows</b></em>' literal value.
     * 
     * @see #WINDOWS_LITERAL
     * @generated
     * @ordered
     */
    public static final int WINDOWS = 4;

    /**
     * The '<em><b>ZOS</b></em>' literal value.
     * 
     * @see #ZOS_LITERAL
     * @generated
     * @ordered
     */
    public static final int ZOS = 5;

    /**
     * The '<em><b>AIX</b></em>' literal object.
     * @see #AIX
     * @generated
     * @ordered
     */
    public static final OperatingSystemEnum AIX_LITERAL = new OperatingSystemEnum(AIX, "AIX", "AIX"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>HP</b></em>' literal object.
     * @see #HP
     * @generated
     * @ordered
     */
    public static final OperatingSystemEnum HP_LITERAL = new OperatingSystemEnum(HP, "HP", "HP"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Linux</b></em>' literal object.
     * @see #LINUX
     * @generated
     * @ordered
     */
    public static final OperatingSystemEnum LINUX_LITERAL = new OperatingSystemEnum(LINUX, "Linux", "Linux"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>SunSolaris</b></em>' literal object.
     * @see #SUN_SOLARIS
     * @generated
     * @ordered
     */
    public static final OperatingSystemEnum SUN_SOLARIS_LITERAL = new OperatingSystemEnum(SUN_SOLARIS, "SunSolaris", "SunSolaris"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Windows</b></em>' literal object.
     * @see #WINDOWS
     * @generated
     * @ordered
     */
    public static final OperatingSystemEnum WINDOWS_LITERAL = new OperatingSystemEnum(WINDOWS, "Windows", "Windows"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>ZOS</b></em>' literal object.
     * @see #ZOS
     * @generated
     * @ordered
     */
    public static final OperatingSystemEnum ZOS_LITERAL = new OperatingSystemEnum(ZOS, "ZOS", "ZOS"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Operating System Enum</b></em>' enumerators.
     * @generated
     */
    private static final OperatingSystemEnum[] VALUES_ARRAY = new OperatingSystemEnum[] {
            AIX_LITERAL, HP_LITERAL, LINUX_LITERAL, SUN_SOLARIS_LITERAL, WINDOWS_LITERAL, ZOS_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>Operating System Enum</b></em>'
     * enumerators.
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Operating System Enum</b></em>' literal with the specified
     * literal value.
     * @generated
     */
    public static OperatingSystemEnum get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final OperatingSystemEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Operating System Enum</b></em>' literal with the specified name.
     * @generated
     */
    public static OperatingSystemEnum getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final OperatingSystemEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Operating System Enum</b></em>' literal with the specified integer
     * value.
     * @generated
     */
    public static OperatingSystemEnum get(final int value) {
        switch (value) {
        case AIX:
            return AIX_LITERAL;
        case HP:
            return HP_LITERAL;
        case LINUX:
            return LINUX_LITERAL;
        case SUN_SOLARIS:
            return SUN_SOLARIS_LITERAL;
        case WINDOWS:
            return WINDOWS_LITERAL;
        case ZOS:
            return ZOS_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * @generated
     */
    private OperatingSystemEnum(final int value, final String name, final String literal) {
        super(value, name, literal);
    }

}
