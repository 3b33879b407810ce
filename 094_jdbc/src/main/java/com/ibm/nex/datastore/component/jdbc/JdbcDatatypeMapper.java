/*
 * Turns a model's SQL primitive type into a java.sql.Types code with one static switch on the
 * type's integer value. A missing type gives Types.NULL, and a value with no case gives
 * Types.OTHER.
 */
package com.ibm.nex.datastore.component.jdbc;

import java.sql.Types;

import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;

/**
 * Maps the SQL primitive types of the models to the JDBC type codes of {@link Types}.
 */
public class JdbcDatatypeMapper {

	/**
	 * Private, so no instance can be made; the class is used only through its static method.
	 */
	private JdbcDatatypeMapper() {
	}

	/**
	 * Returns the JDBC type code of a primitive type; <code>null</code> gives {@link Types#NULL}.
	 */
	public static int getJdbcType(PrimitiveType primitiveType) {
		if (primitiveType == null) {
			return Types.NULL;
		}
		// getValue gives the int that the PrimitiveType case constants are compared against; for
		// example, BINARY_LARGE_OBJECT returns Types.BLOB.
		switch (primitiveType.getValue()) {
		case PrimitiveType.CHARACTER: return Types.CHAR;
		case PrimitiveType.CHARACTER_VARYING: return Types.VARCHAR;
		case PrimitiveType.CHARACTER_LARGE_OBJECT: return Types.CLOB;
		case PrimitiveType.NATIONAL_CHARACTER: return Types.NCHAR;
		case PrimitiveType.NATIONAL_CHARACTER_VARYING: return Types.NVARCHAR;
		case PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT: return Types.NCLOB;
		case PrimitiveType.BINARY: return Types.BINARY;
		case PrimitiveType.BINARY_VARYING: return Types.VARBINARY;
		case PrimitiveType.BINARY_LARGE_OBJECT: return Types.BLOB;
		case PrimitiveType.NUMERIC: return Types.NUMERIC;
		case PrimitiveType.DECIMAL: return Types.DECIMAL;
		case PrimitiveType.SMALLINT: return Types.SMALLINT;
		case PrimitiveType.INTEGER: return Types.INTEGER;
		case PrimitiveType.BIGINT: return Types.BIGINT;
		case PrimitiveType.FLOAT: return Types.FLOAT;
		case PrimitiveType.REAL: return Types.REAL;
		case PrimitiveType.DOUBLE_PRECISION: return Types.DOUBLE;
		case PrimitiveType.BOOLEAN: return Types.BOOLEAN;
		case PrimitiveType.DATE: return Types.DATE;
		case PrimitiveType.TIME: return Types.TIME;
		case PrimitiveType.TIMESTAMP: return Types.TIMESTAMP;
		case PrimitiveType.DATALINK: return Types.DATALINK;
		case PrimitiveType.XML_TYPE: return Types.SQLXML;
		// Types.OTHER keeps any unmapped type apart from the NULL returned for a missing type.
		default: return Types.OTHER;
		}
	}
}
