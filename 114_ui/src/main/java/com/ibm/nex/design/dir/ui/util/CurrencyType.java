package com.ibm.nex.design.dir.ui.util;

/**
 * A currency as read from the plug-in's currency type list: its currency code and the code
 * the database uses for it.
 */
public class CurrencyType {

	/**
	 * There are no setters; the values come only from the list that is read.
	 */
	private String currencyCode;

	private String databaseCode;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getDatabaseCode() {
		return databaseCode;
	}
}
