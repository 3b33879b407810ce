package com.ibm.nex.odpp.converter;

import java.util.ArrayList;

/**
 * The ArrayList to array of String converter.
 * 
 */
public class ArrayListToArrayOfStringConverter extends
		AbstractConverter<ArrayList, String[]> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public ArrayListToArrayOfStringConverter() {
		super(ArrayList.class, String[].class);
	}

	/**
	 * Convert a list to an array.
	 * 
	 * @return the array.
	 */
	@Override
	public String[] convert(ArrayList value) {
		// A null list throws NullPointerException; an empty list gives an empty array.
		String[] values = new String[value.size()];
		for (int i = 0; i < values.length; i++) {
			Object object = value.get(i);
			if (object == null) {
				// Null elements stay null rather than becoming the string "null".
				values[i] = null;
			} else if (object instanceof String) {
				values[i] = (String) object;
			} else {
				// Non-string elements use their toString form, so an Integer 5 becomes "5".
				values[i] = object.toString();
			}
		}
		return values;
	}
}
