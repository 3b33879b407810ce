/*
 * Tests date masking through the provider and through the static random-date helper. With a
 * month-rounding context, masking a calendar value against equal calendar data gives replaced data
 * rounded to the first of the month and leaves the value unchanged. A null value leaves the data
 * object itself in the result.
 */
package com.ibm.nex.dm.provider.deidentification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateMaskProviderTest {

	/**
	 * Both provider tests use this context, which reads the value and the data as Calendar.
	 */
	private static DateMaskContext calendarContext() {
		DateMaskContext context = new DateMaskContext();
		context.setMaskType(DateMaskContext.ROUND_DATE_TO_MONTH);
		context.setDateFormat("yyyy-MM-dd");
		context.setMaskInputJavaType(Calendar.class);
		context.setDataInputJavaType(Calendar.class);
		return context;
	}

	@Test
	public void masksCalendarDataHoldingTheValuesDate() throws Exception {
		Calendar value = new GregorianCalendar(2007, Calendar.OCTOBER, 7);
		// Value and data are two distinct calendars holding the same day; the asserted result, 7
		// October 2007 becoming 1 October, is the replaced data.
		DateExtendedMaskWithDataResult result = new DateMaskProvider().mask((Object) value,
				(Object) new GregorianCalendar(2007, Calendar.OCTOBER, 7), calendarContext());
		assertEquals(new GregorianCalendar(2007, Calendar.OCTOBER, 1), result.getReplacedData(Calendar.class));
		// The value argument must still read 7 October after masking.
		assertEquals(new GregorianCalendar(2007, Calendar.OCTOBER, 7), value);
	}

	@Test
	public void nullValueLeavesTheDataAsItIs() throws Exception {
		Calendar data = new GregorianCalendar(2007, Calendar.OCTOBER, 7);
		DateExtendedMaskWithDataResult result = new DateMaskProvider().mask((Object) null, (Object) data, calendarContext());
		assertNull(result.getReplacementValue(Calendar.class));
		// assertSame checks identity, so the data object passed in comes back, not an equal copy.
		assertSame(data, result.getReplacedData(Calendar.class));
	}

	@Test
	public void randomDateInRangeTakesADayFirstFormat() throws Exception {
		// Start and end are the same day, so the only possible result is 5 March 2020, written day
		// first as "05/03/2020".
		String date = DateMask.randomDateInRange(new GregorianCalendar(2020, Calendar.MARCH, 5).getTime(),
				new GregorianCalendar(2020, Calendar.MARCH, 5).getTime(), "dd/MM/yyyy");
		assertEquals("05/03/2020", date);
	}
}
