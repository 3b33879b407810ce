package com.ibm.nex.model.lic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>Relational Database Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class RelationalDatabaseEnum extends AbstractEnumerator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The '<em><b>Informix</b></em>' literal value.
     * 
     * @see #INFORMIX_LITERAL
     * @generated
     * @ordered
     */
    public static final int INFORMIX = 0;

    /**
     * The '<em><b>Oracle</b></em>' literal value.
     * 
     * @see #ORACLE_LITERAL
     * @generated
     * @ordered
     */
    public static final int ORACLE = 1;

    /**
     * The '<em><b>SQLServer</b></em>' literal value.
     * 
     * @see #SQL_SERVER_LITERAL
     * @generated
     * @ordered
     */
    public static final int SQL_SERVER = 2;

    /**
     * The '<em><b>Sybase</b></em>' literal value.
     * 
     * @see #SYBASE_LITERAL
     * @generated
     * @ordered
     */
    public static final int SYBASE = 3;

    /**
     * The '<em><b>UDB</b></em>' literal value.
     * 
     * @see #UDB_LITERAL
     * @generated
     * @ordered
     */
    public static final int UDB = 4;

    /**
     * The '<em><b>ZOSDB2</b></em>' literal value.
     * 
     * @see #ZOSDB2_LITERAL
     * @generated
     * @ordered
     */
    public static final int ZOSDB2 = 5;

    /**
     * The '<em><b>Informix</b></em>' literal object.
     * @see #INFORMIX
     * @generated
     * @ordered
     */
    public static final RelationalDatabaseEnum INFORMIX_LITERAL = new RelationalDatabaseEnum(INFORMIX, "Informix", "Informix"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Oracle</b></em>' literal object.
     * @see #ORACLE
     * @generated
     * @ordered
     */
    public static final RelationalDatabaseEnum ORACLE_LITERAL = new RelationalDatabaseEnum(ORACLE, "Oracle", "Oracle"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>SQLServer</b></em>' literal object.
     * @see #SQL_SERVER
     * @generated
     * @ordered
     */
    public static final RelationalDatabaseEnum SQL_SERVER_LITERAL = new RelationalDatabaseEnum(SQL_SERVER, "SQLServer", "SQLServer"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Sybase</b></em>' literal object.
     * @see #SYBASE
     * @generated
     * @ordered
     */
    public static final RelationalDatabaseEnum SYBASE_LITERAL = new RelationalDatabaseEnum(SYBASE, "Sybase", "Sybase"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>UDB</b></em>' literal object.
     * @see #UDB
     * @generated
     * @ordered
     */
    public static final RelationalDatabaseEnum UDB_LITERAL = new RelationalDatabaseEnum(UDB, "UDB", "UDB"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>ZOSDB2</b></em>' literal object.
     * @see #ZOSDB2
     * @generated
     * @ordered
     */
    public static final RelationalDatabaseEnum ZOSDB2_LITERAL = new RelationalDatabaseEnum(ZOSDB2, "ZOSDB2", "ZOSDB2"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Relational Database Enum</b></em>' enumerators.
     * @generated
     */
    private static final RelationalDatabaseEnum[] VALUES_ARRAY = new RelationalDatabaseEnum[] {
            INFORMIX_LITERAL, ORACLE_LITERAL, SQL_SERVER_LITERAL, SYBASE_LITERAL, UDB_LITERAL, ZOSDB2_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>Relational Database Enum</b></em>'
     * enumerators.
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Relational Database Enum</b></em>' literal with the specified
     * literal value.
     * @generated
     */
    public static RelationalDatabaseEnum get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final RelationalDatabaseEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Relational Database Enum</b></em>' literal with the specified name.
     * @generated
     */
    public static RelationalDatabaseEnum getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final RelationalDatabaseEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Relational Database Enum</b></em>' literal with the specified integer
     * value.
     * @generated
     */
    public static RelationalDatabaseEnum get(final int value) {
        switch (value) {
        case INFORMIX:
            return INFORMIX_LITERAL;
        case ORACLE:
            return ORACLE_LITERAL;
        case SQL_SERVER:
            return SQL_SERVER_LITERAL;
        case SYBASE:
            return SYBASE_LITERAL;
        case UDB:
            return UDB_LITERAL;
        case ZOSDB2:
            return ZOSDB2_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * @generated
     */
    private RelationalDatabaseEnum(final int value, final String name, final String literal) {
        super(value, name, literal);
    }

}
