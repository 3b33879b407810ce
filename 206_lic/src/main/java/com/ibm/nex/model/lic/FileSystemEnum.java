package com.ibm.nex.model.lic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>File System Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class FileSystemEnum extends AbstractEnumerator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The '<em><b>File</b></em>' literal value.
     * 
     * @see #FILE_LITERAL
     * @generated
     * @ordered
     */
    public static final int FILE = 0;

    /**
     * The '<em><b>File</b></em>' literal object.
     * @see #FILE
     * @generated
     * @ordered
     */
    public static final FileSystemEnum FILE_LITERAL = new FileSystemEnum(FILE, "File", "File"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>File System Enum</b></em>' enumerators.
     * @generated
     */
    private static final FileSystemEnum[] VALUES_ARRAY = new FileSystemEnum[] {
            FILE_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>File System Enum</b></em>'
     * enumerators.
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>File System Enum</b></em>' literal with the specified
     * literal value.
     * @generated
     */
    public static FileSystemEnum get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final FileSystemEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>File System Enum</b></em>' literal with the specified name.
     * @generated
     */
    public static FileSystemEnum getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final FileSystemEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>File System Enum</b></em>' literal with the specified integer
     * value.
     * @generated
     */
    public static FileSystemEnum get(final int value) {
        switch (value) {
        case FILE:
            return FILE_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * @generated
     */
    private FileSystemEnum(final int value, final String name, final String literal) {
        super(value, name, literal);
    }

}
