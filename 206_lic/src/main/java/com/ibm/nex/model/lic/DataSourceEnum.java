package com.ibm.nex.model.lic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration
 * '<em><b>Data Source Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public final class DataSourceEnum extends AbstractEnumerator
{
    public static final String copyright = "\ufffd Copyright Acme Systems 2006, 2007"; //$NON-NLS-1$

    /**
     * The '<em><b>RelationDBs</b></em>' literal value.
     * 
     * @see #RELATION_DBS_LITERAL
     * @generated
     * @ordered
     */
    public static final int RELATION_DBS = 0;

    /**
     * The '<em><b>XML</b></em>' literal value.
     * 
     * @see #XML_LITERAL
     * @generated
     * @ordered
     */
    public static final int XML = 1;

    /**
     * The '<em><b>IMS</b></em>' literal value.
     * 
     * @see #IMS_LITERAL
     * @generated
     * @ordered
     */
    public static final int IMS = 2;

    /**
     * The '<em><b>VSAM</b></em>' literal value.
     * 
     * @see #VSAM_LITERAL
     * @generated
     * @ordered
     */
    public static final int VSAM = 3;

    /**
     * The '<em><b>Adabas</b></em>' literal value.
     * 
     * @see #ADABAS_LITERAL
     * @generated
     * @ordered
     */
    public static final int ADABAS = 4;

    /**
     * The '<em><b>Teradata</b></em>' literal value.
     * 
     * @see #TERADATA_LITERAL
     * @generated
     * @ordered
     */
    public static final int TERADATA = 5;

    /**
     * The '<em><b>RDB</b></em>' literal value.
     * 
     * @see #RDB_LITERAL
     * @generated
     * @ordered
     */
    public static final int RDB = 6;

    /**
     * The '<em><b>PSTArchiveFiles</b></em>' literal value.
     * 
     * @see #PST_ARCHIVE_FILES_LITERAL
     * @generated
     * @ordered
     */
    public static final int PST_ARCHIVE_FILES = 7;

    /**
     * The '<em><b>RelationDBs</b></em>' literal object.
     * @see #RELATION_DBS
     * @generated
     * @ordered
     */
    public static final DataSourceEnum RELATION_DBS_LITERAL = new DataSourceEnum(RELATION_DBS, "RelationDBs", "RelationDBs"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>XML</b></em>' literal object.
     * @see #XML
     * @generated
     * @ordered
     */
    public static final DataSourceEnum XML_LITERAL = new DataSourceEnum(XML, "XML", "XML"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>IMS</b></em>' literal object.
     * @see #IMS
     * @generated
     * @ordered
     */
    public static final DataSourceEnum IMS_LITERAL = new DataSourceEnum(IMS, "IMS", "IMS"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>VSAM</b></em>' literal object.
     * @see #VSAM
     * @generated
     * @ordered
     */
    public static final DataSourceEnum VSAM_LITERAL = new DataSourceEnum(VSAM, "VSAM", "VSAM"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Adabas</b></em>' literal object.
     * @see #ADABAS
     * @generated
     * @ordered
     */
    public static final DataSourceEnum ADABAS_LITERAL = new DataSourceEnum(ADABAS, "Adabas", "Adabas"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>Teradata</b></em>' literal object.
     * @see #TERADATA
     * @generated
     * @ordered
     */
    public static final DataSourceEnum TERADATA_LITERAL = new DataSourceEnum(TERADATA, "Teradata", "Teradata"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>RDB</b></em>' literal object.
     * @see #RDB
     * @generated
     * @ordered
     */
    public static final DataSourceEnum RDB_LITERAL = new DataSourceEnum(RDB, "RDB", "RDB"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '<em><b>PSTArchiveFiles</b></em>' literal object.
     * @see #PST_ARCHIVE_FILES
     * @generated
     * @ordered
     */
    public static final DataSourceEnum PST_ARCHIVE_FILES_LITERAL = new DataSourceEnum(PST_ARCHIVE_FILES, "PSTArchiveFiles", "PSTArchiveFiles"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Data Source Enum</b></em>' enumerators.
     * @generated
     */
    private static final DataSourceEnum[] VALUES_ARRAY = new DataSourceEnum[] {
            RELATION_DBS_LITERAL, XML_LITERAL, IMS_LITERAL, VSAM_LITERAL, ADABAS_LITERAL, TERADATA_LITERAL, RDB_LITERAL, PST_ARCHIVE_FILES_LITERAL, };

    /**
     * A public read-only list of all the '<em><b>Data Source Enum</b></em>'
     * enumerators.
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays
            .asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Data Source Enum</b></em>' literal with the specified
     * literal value.
     * @generated
     */
    public static DataSourceEnum get(final String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final DataSourceEnum result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Data Source Enum</b></em>' literal with the specified name.
     * @generated
     */
    public static DataSourceEnum getByName(final String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            final DataSourceEnum result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Data Source Enum</b></em>' literal with the specified integer
     * value.
     * @generated
     */
    public static DataSourceEnum get(final int value) {
        switch (value) {
        case RELATION_DBS:
            return RELATION_DBS_LITERAL;
        case XML:
            return XML_LITERAL;
        case IMS:
            return IMS_LITERAL;
        case VSAM:
            return VSAM_LITERAL;
        case ADABAS:
            return ADABAS_LITERAL;
        case TERADATA:
            return TERADATA_LITERAL;
        case RDB:
            return RDB_LITERAL;
        case PST_ARCHIVE_FILES:
            return PST_ARCHIVE_FILES_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     * @generated
     */
    private DataSourceEnum(final int value, final String name, final String literal) {
        super(value, name, literal);
    }

}
