/*
 * Stand-in for com.ibm.datatools.oracle.util.OracleUtil
 * (Oracle naming helpers), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.oracle.util;

public class OracleUtil {

	private OracleUtil() {
	}

	/**
	 * Returns the name as the Oracle catalog stores it: a quoted name without its quotes, any
	 * other name in upper case.
	 */
	public static String getIdentifier(String name) {
		if (name == null) {
			return null;
		}
		if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) {
			return name.substring(1, name.length() - 1);
		}
		return name.toUpperCase();
	}
}
