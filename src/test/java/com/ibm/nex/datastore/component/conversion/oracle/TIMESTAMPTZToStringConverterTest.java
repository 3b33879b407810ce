/*
 * Checks the text the converter makes from an Oracle TIMESTAMPTZ: date and time, fractional
 * seconds without trailing zeros, then the zone, given as a numeric offset when the value was
 * built from an offset and as the region name when it was built from a zoned value.
 */
package com.ibm.nex.datastore.component.conversion.oracle;

import static org.junit.Assert.assertEquals;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import oracle.sql.TIMESTAMPTZ;

import org.junit.Test;

public class TIMESTAMPTZToStringConverterTest {

	@Test
	public void aValueReadsAsItsTimestampAndTimeZone() throws Exception {
		TIMESTAMPTZToStringConverter converter = new TIMESTAMPTZToStringConverter();
		// 120000000 nanoseconds print as .12, and zero nanoseconds print as .0 in the case below.
		assertEquals("2024-05-06 07:08:09.12 +02:00",
				converter.convert(new TIMESTAMPTZ(OffsetDateTime.of(2024, 5, 6, 7, 8, 9, 120000000, ZoneOffset.ofHours(2)))));
		assertEquals("2024-05-06 07:08:09.0 Europe/Paris",
				converter.convert(new TIMESTAMPTZ(ZonedDateTime.of(2024, 5, 6, 7, 8, 9, 0, ZoneId.of("Europe/Paris")))));
	}
}
