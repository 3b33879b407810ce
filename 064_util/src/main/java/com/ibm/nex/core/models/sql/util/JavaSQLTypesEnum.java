package com.ibm.nex.core.models.sql.util;

import java.sql.Types;

/**
 * The JDBC SQL types of {@link java.sql.Types}, by name and code, in the order of that class.
 */
public enum JavaSQLTypesEnum {

	/**
	 * Each value is the java.sql.Types code, such as 4 for INTEGER and 12 for VARCHAR. Each name
	 * is spelled like its constant.
	 */
	BIT(Types.BIT, "BIT"), //$NON-NLS-1$
	TINYINT(Types.TINYINT, "TINYINT"), //$NON-NLS-1$
	SMALLINT(Types.SMALLINT, "SMALLINT"), //$NON-NLS-1$
	INTEGER(Types.INTEGER, "INTEGER"), //$NON-NLS-1$
	BIGINT(Types.BIGINT, "BIGINT"), //$NON-NLS-1$
	FLOAT(Types.FLOAT, "FLOAT"), //$NON-NLS-1$
	REAL(Types.REAL, "REAL"), //$NON-NLS-1$
	DOUBLE(Types.DOUBLE, "DOUBLE"), //$NON-NLS-1$
	NUMERIC(Types.NUMERIC, "NUMERIC"), //$NON-NLS-1$
	DECIMAL(Types.DECIMAL, "DECIMAL"), //$NON-NLS-1$
	CHAR(Types.CHAR, "CHAR"), //$NON-NLS-1$
	VARCHAR(Types.VARCHAR, "VARCHAR"), //$NON-NLS-1$
	LONGVARCHAR(Types.LONGVARCHAR, "LONGVARCHAR"), //$NON-NLS-1$
	DATE(Types.DATE, "DATE"), //$NON-NLS-1$
	TIME(Types.TIME, "TIME"), //$NON-NLS-1$
	TIMESTAMP(Types.TIMESTAMP, "TIMESTAMP"), //$NON-NLS-1$
	BINARY(Types.BINARY, "BINARY"), //$NON-NLS-1$
	VARBINARY(Types.VARBINARY, "VARBINARY"), //$NON-NLS-1$
	LONGVARBINARY(Types.LONGVARBINARY, "LONGVARBINARY"), //$NON-NLS-1$
	NULL(Types.NULL, "NULL"), //$NON-NLS-1$
	OTHER(Types.OTHER, "OTHER"), //$NON-NLS-1$
	JAVA_OBJECT(Types.JAVA_OBJECT, "JAVA_OBJECT"), //$NON-NLS-1$
	DISTINCT(Types.DISTINCT, "DISTINCT"), //$NON-NLS-1$
	STRUCT(Types.STRUCT, "STRUCT"), //$NON-NLS-1$
	ARRAY(Types.ARRAY, "ARRAY"), //$NON-NLS-1$
	BLOB(Types.BLOB, "BLOB"), //$NON-NLS-1$
	CLOB(Types.CLOB, "CLOB"), //$NON-NLS-1$
	REF(Types.REF, "REF"), //$NON-NLS-1$
	DATALINK(Types.DATALINK, "DATALINK"), //$NON-NLS-1$
	BOOLEAN(Types.BOOLEAN, "BOOLEAN"), //$NON-NLS-1$
	ROWID(Types.ROWID, "ROWID"), //$NON-NLS-1$
	NCHAR(Types.NCHAR, "NCHAR"), //$NON-NLS-1$
	NVARCHAR(Types.NVARCHAR, "NVARCHAR"), //$NON-NLS-1$
	LONGNVARCHAR(Types.LONGNVARCHAR, "LONGNVARCHAR"), //$NON-NLS-1$
	NCLOB(Types.NCLOB, "NCLOB"), //$NON-NLS-1$
	SQLXML(Types.SQLXML, "SQLXML"); //$NON-NLS-1$

	/**
	 * There is no lookup by code. Finding the type for a code a driver reports means scanning
	 * values() and comparing getValue.
	 */
	private final int value;

	private final String name;

	private JavaSQLTypesEnum(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
