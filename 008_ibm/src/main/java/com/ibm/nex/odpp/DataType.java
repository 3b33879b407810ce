package com.ibm.nex.odpp;

/**
 * The <code>DataType</code> enum represents the data types known to the native
 * ODPP layer. Each constant carries the numeric id used by the native layer.
 * 
 */
public enum DataType {

	// IDs are in increasing order.

	CHAR(1),
	VARCHAR(2),
	VARCHAR_SZ(3),
	WCHAR(4),
	WVARCHAR(5),
	WVARCHAR_SZ(6),
	LONG_LONG(7),
	U_LONG_LONG(8),
	INTEGER(9),
	U_INTEGER(10),
	DECIMAL_370(13),
	ODBC_DATE(14),
	ODBC_TIME(15),
	ODBC_TIMESTAMP(16),
	DATETIME_SZ(17),
	DATETIME_WSZ(18),
	DOUBLE(19),
	FLOAT(20),
	SMALLINT(21),
	U_SMALLINT(22),
	TINYINT(23),
	U_TINYINT(24),
	DATETIME_CHAR(25),
	DATETIME_VARCHAR(26),
	DATETIME_WCHAR(27),
	DATETIME_WVARCHAR(28),
	ORA_VARNUM(101),
	GRAPHIC(111),
	VARGRAPHIC(112);

	/**
	 * Linear scan over every constant. Returns null, not an exception, for an id with no constant.
	 */
	public static DataType fromId(int id) {
		for (DataType type : values()) {
			if (type.getId() == id) {
				return type;
			}
		}
		return null;
	}

	private int id;

	DataType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

}
