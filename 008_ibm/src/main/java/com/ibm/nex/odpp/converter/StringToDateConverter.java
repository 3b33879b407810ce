/*
 * Parses text into a Date using the default locale's date-and-time format and rethrows parse
 * failures unchecked.
 */
package com.ibm.nex.odpp.converter;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * A string to date converter.
 */
public class StringToDateConverter extends AbstractConverter<String, Date> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public StringToDateConverter() {
		super(String.class, Date.class);
	}

	@Override
	public Date convert(String t) {
		try {
			// A new formatter is made on each call, so calls share no formatter state.
			return DateFormat.getDateTimeInstance().parse(t);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

}
