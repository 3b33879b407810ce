/*
 * Checks that DateProperty parses a string with an explicit pattern to the same Date
 * SimpleDateFormat gives, rejects an unparseable string with ParseException, and reports Date as
 * its type.
 */
package com.ibm.nex.core.properties;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePropertyTest extends AbstractPropertyTest {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";

	public DatePropertyTest() {
		super();
		// Nothing to do
	}

	public void testGetDateValue() {
		try {
			// The property and the local format share one pattern, so the dates match when
			// DateProperty parses with it. In SimpleDateFormat, SS means milliseconds, not
			// seconds.
			DateProperty dateProperty = new DateProperty("TestPropertyName", "01/01/2013:01:01:01","dd/MM/yyyy:HH:mm:SS");
			Date date = dateProperty.getValue();
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy:HH:mm:SS");

			Date dateTest = format.parse("01/01/2013:01:01:01");
			
			assertEquals(date, dateTest);
		} catch (ParseException e) {
			// A ParseException here is only printed, so the test does not fail.
			e.printStackTrace();
		}
		try {
			new DateProperty("TestPropertyName", "abc");
			
			// This line is reached only if "abc" was accepted, which makes the test fail.
			fail("Not able to catch exception");
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}
	public void testGetType() {
		try {
			DateProperty dateProperty = new DateProperty("TestPropertyName", "01/01/2013");
			checkGetType(dateProperty, Date.class);

		} catch (ParseException e) {
			// If parsing fails, the type check is skipped and the test still passes.
			e.printStackTrace();
		}
	}
	
}
