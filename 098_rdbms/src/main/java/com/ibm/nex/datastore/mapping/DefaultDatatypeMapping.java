package com.ibm.nex.datastore.mapping;

import com.ibm.nex.datastore.rdbms.EnhancedDataTypeHelper;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;

/**
 * The mapping of the JDBC specification: character types to String, binary types to byte[],
 * exact numerics to BigDecimal, integers to Short, Integer and Long, approximate numerics to
 * Float and Double, and the datetime types to their <code>java.sql</code> classes. Interval and
 * datalink types are not supported.
 */
public class DefaultDatatypeMapping implements DatatypeMapping {

	public DefaultDatatypeMapping() {
	}

	public String getVendor() {
		// Not tied to any vendor; subclasses return their own name.
		return null;
	}

	public String getVersion() {
		return null;
	}

	public Class<?> getJavaType(PrimitiveType primitiveType) {
		// A null type gives null, the same as an unsupported one.
		if (primitiveType == null) {
			return null;
		}
		switch (primitiveType.getValue()) {
		case PrimitiveType.CHARACTER:
		case PrimitiveType.CHARACTER_VARYING:
		case PrimitiveType.CHARACTER_LARGE_OBJECT:
		case PrimitiveType.NATIONAL_CHARACTER:
		case PrimitiveType.NATIONAL_CHARACTER_VARYING:
		case PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT:
		// XML values are read as text.
		case PrimitiveType.XML_TYPE:
			return String.class;
		case PrimitiveType.BINARY:
		case PrimitiveType.BINARY_VARYING:
		case PrimitiveType.BINARY_LARGE_OBJECT:
			return byte[].class;
		case PrimitiveType.NUMERIC:
		case PrimitiveType.DECIMAL:
			return BigDecimal.class;
		case PrimitiveType.SMALLINT:
			return Short.class;
		case PrimitiveType.INTEGER:
			return Integer.class;
		case PrimitiveType.BIGINT:
			return Long.class;
		case PrimitiveType.REAL:
			return Float.class;
		// SQL FLOAT maps to Double. Only REAL maps to Float.
		case PrimitiveType.FLOAT:
		case PrimitiveType.DOUBLE_PRECISION:
			return Double.class;
		case PrimitiveType.BOOLEAN:
			return Boolean.class;
		case PrimitiveType.DATE:
			return Date.class;
		case PrimitiveType.TIME:
			return Time.class;
		case PrimitiveType.TIMESTAMP:
			return Timestamp.class;
		// Interval, datalink and any other type give null.
		default:
			return null;
		}
	}

	public Class<?> getJavaType(String datatypeName) {
		if (datatypeName == null) {
			return null;
		}
		// The name is first turned into a primitive type value. A value PrimitiveType does not
		// know makes get return null, and so this returns null.
		return getJavaType(PrimitiveType.get(EnhancedDataTypeHelper.getPrimitiveTypeForNamedTypeEnhanced(datatypeName)));
	}
}
