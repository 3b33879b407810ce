package com.ibm.nex.datastore.component.conversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

import org.junit.Test;

/**
 * The conversion of dates, times and streams read from a data store.
 */
public class DateAndStreamConverterTest {

	@Test
	public void secondsAreCountedFromTheEpochInAnyTimeZone() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			assertEquals(86400000L, new DoubleToCalendarConverter().convert(86400.0).getTimeInMillis());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void aTimestampBecomesItsMillisecondsAsADouble() throws Exception {
		assertEquals(86400000.0, new TimestampToDoubleConverter().convert(new Timestamp(86400000L)), 0.0);
	}

	@Test
	public void dateStringsKeepTheirMonth() throws Exception {
		Calendar calendar = new StringToCalendarConverter().convert("2009-03-15 10:20:30");
		assertEquals(2009, calendar.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
		assertEquals(15, calendar.get(Calendar.DAY_OF_MONTH));
		assertEquals("2009-03-15", new StringToDateConverter().convert("2009/03/15").toString());
	}

	@Test
	public void nullDatesAndTimesStayNull() throws Exception {
		assertNull(new SqlDateToCalendarConverter().convert(null));
		assertNull(new TimeToCalendarConverter().convert(null));
		assertNull(new TimestampToCalendarConverter().convert(null));
	}

	@Test
	public void aStreamIsReadToItsEnd() throws Exception {
		// available() and each read cover the first part only
		SequenceInputStream stream = new SequenceInputStream(new ByteArrayInputStream("abc".getBytes("UTF-8")),
				new ByteArrayInputStream("defgh".getBytes("UTF-8")));
		assertArrayEquals("abcdefgh".getBytes("UTF-8"), new InputStreamToBytesConverter().convert(stream));
	}

	/** A Blob that can no longer be read fails the conversion. */
	@Test(expected = ConverterException.class)
	public void aFreedBlobIsNotConverted() throws Exception {
		SerialBlob blob = new SerialBlob("abc".getBytes("UTF-8"));
		blob.free();
		new BlobToStringConverter().convert(blob);
	}

	/** A Clob that can no longer be read fails the conversion, not gives null as a null Clob does. */
	@Test(expected = ConverterException.class)
	public void aFreedClobIsNotConverted() throws Exception {
		SerialClob clob = new SerialClob("abc".toCharArray());
		clob.free();
		new ClobToStringConverter().convert(clob);
	}
}
