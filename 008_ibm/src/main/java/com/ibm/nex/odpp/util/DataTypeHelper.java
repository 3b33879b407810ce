package com.ibm.nex.odpp.util;

import com.ibm.nex.odpp.DataType;

import java.util.Date;

/**
 * This class helps map ODPP data types to "standard" Java types to simplify processing of field values 
 * by providers.
 *
 */
public class DataTypeHelper {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";
    
    /**
     * Get the Java type that corresponds to the ODPP data type.
     * 
     * @param dataType The ODPP data type.
     * @return The java class type corresponding to this data type or null if no mapping is defined.
     */
    public Class<?> getTypeFromDataType(DataType dataType) {
        // Unsigned types map to the same Java wrapper as their signed forms, so large unsigned
        // values may not fit. A null or unlisted data type yields null.
        Class<?> type = null;
        if (dataType == null) {
            type = null;
        } else {
            switch (dataType) {
            case CHAR:
            case VARCHAR:
            case VARCHAR_SZ:
            case WCHAR:
            case WVARCHAR:
            case WVARCHAR_SZ:
                type = String.class;
                break;
            case LONG_LONG:
            case U_LONG_LONG:
                type = Long.class;
                break;
            case INTEGER:
            case U_INTEGER:
                type = Integer.class;
                break;
            // DECIMAL_370 and ORA_VARNUM map to Double, so they lose exact decimal precision.
            case DECIMAL_370:
            case DOUBLE:
            case ORA_VARNUM:
                type = Double.class;
                break;
            case FLOAT:
                type = Float.class;
                break;
            case SMALLINT:
            case U_SMALLINT:
                type = Short.class;
                break;
            case TINYINT:
            case U_TINYINT:
                type = Byte.class;
                break;
            // Date, time and timestamp all map to java.util.Date, so the reverse lookup cannot
            // tell them apart.
            case ODBC_DATE:
            case ODBC_TIME:
            case ODBC_TIMESTAMP:
                type = Date.class;
                break;
            default:
                type = null;
            }
        }
        return type;
    }

    /**
     * Get the ODPP data type for a given Java type.
     * 
     * @param type The Java class type.
     * @return The ODPP data type or null if no mapping is defined.
     */
    public DataType getDataTypeFromType(Class<?> type) {
        DataType dataType = null;
        
        // Compared with ==, so subclasses and primitive classes such as int.class yield null.
        if (type == String.class) {
            dataType = DataType.WVARCHAR_SZ;
        } else if (type == Long.class) {
            dataType = DataType.LONG_LONG;
        } else if (type == Integer.class) {
            dataType = DataType.INTEGER;
        } else if (type == Short.class) {
            dataType = DataType.SMALLINT;
        } else if (type == Byte.class) {
            dataType = DataType.TINYINT;
        } else if (type == Float.class) {
            dataType = DataType.FLOAT;
        } else if (type == Double.class) {
            dataType = DataType.DOUBLE;
        } else if (type == Date.class) {
            dataType = DataType.ODBC_TIMESTAMP;
        }
        
        return dataType;
    }
    

}
