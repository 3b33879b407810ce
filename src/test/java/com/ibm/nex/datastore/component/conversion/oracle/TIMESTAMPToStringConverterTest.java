/*
 * Converts an Oracle TIMESTAMP built from a java.sql.Timestamp and expects the text given to
 * Timestamp.valueOf back, with the half second written as .5.
 */
package com.ibm.nex.datastore.component.conversion.oracle;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;

import oracle.sql.TIMESTAMP;

import org.junit.Test;

/**
 * The conversion of the Oracle driver's timestamps to text.
 */
public class TIMESTAMPToStringConverterTest {

	@Test
	public void aTimestampReadsAsDateAndTime() throws Exception {
		TIMESTAMP timestamp = new TIMESTAMP(Timestamp.valueOf("2009-03-15 10:20:30.5"));
		assertEquals("2009-03-15 10:20:30.5", new TIMESTAMPToStringConverter().convert(timestamp));
	}
}
