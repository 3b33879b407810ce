package com.ibm.nex.design.dir.ui.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The currency type list of the plug-in, read from JSON.
 */
public class CurrencyTypes {

	/**
	 * An instance not filled from the list returns an empty list, not null.
	 */
	private List<CurrencyType> currencyTypes = new ArrayList<CurrencyType>();

	public List<CurrencyType> getCurrencyTypes() {
		return currencyTypes;
	}
}
