/*
 * Stand-in for com.ibm.datatools.internal.core.util.CatalogLoadUtil
 * (helpers for reading catalogs), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.internal.core.util;

public class CatalogLoadUtil {

	private CatalogLoadUtil() {
	}

	/**
	 * Returns the condition of a connection filter predicate (such as "LIKE 'A%'" or
	 * "NOT IN ('A', 'B')") on the given column.
	 */
	public static String getFilterString(String predicate, String columnName) {
		return columnName + " " + predicate.trim();
	}
}
