/*
 * Holds a database product's name and version numbers, and fixes its dialect once, in the
 * constructor, from the name.
 */
package com.ibm.nex.core.entity.persistence;

/**
 * The database product behind a connection, as its meta data names it, and the SQL dialect it speaks.
 */
public class Product {

	private String name;
	private String version;
	private int majorVersion;
	private int minorVersion;
	private Dialect dialect;

	public Product(String name, String version, int majorVersion, int minorVersion) {
		this.name = name;
		this.version = version;
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
		this.dialect = toDialect(name);
	}

	/**
	 * Compares the upper-cased name's prefixes in order, so the first match wins; a null or
	 * unmatched name gives ANSI.
	 */
	private static Dialect toDialect(String name) {
		if (name == null) {
			return Dialect.ANSI;
		}
		String upper = name.toUpperCase();
		if (upper.startsWith("ORACLE")) {
			return Dialect.ORACLE;
		}
		if (upper.startsWith("MICROSOFT SQL SERVER")) {
			return Dialect.SQL_SERVER;
		}
		if (upper.startsWith("INFORMIX") || upper.startsWith("IDS")) {
			return Dialect.IDS;
		}
		// Runs after the Microsoft test, so "Microsoft SQL Server" never reaches this Sybase
		// branch.
		if (upper.startsWith("ADAPTIVE SERVER") || upper.startsWith("SQL SERVER") || upper.startsWith("SYBASE")) {
			return Dialect.SYBASE;
		}
		if (upper.startsWith("DB2")) {
			// "DB2/LINUX" or "DB2 UDB" gives DB2_LUW; any other DB2 name, such as "DB2", gives
			// DB2_ZOS.
			return upper.startsWith("DB2/") || upper.startsWith("DB2 UDB") ? Dialect.DB2_LUW : Dialect.DB2_ZOS;
		}
		return Dialect.ANSI;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public int getMajorVersion() {
		return majorVersion;
	}

	public int getMinorVersion() {
		return minorVersion;
	}

	public Dialect getDialect() {
		return dialect;
	}

}
