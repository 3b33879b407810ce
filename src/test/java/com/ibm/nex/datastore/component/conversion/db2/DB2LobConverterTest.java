/*
 * Checks the converters for the DB2 driver's dc and ec types: text comes out of an ec equal to the
 * characters it was built from, a dc goes through the Blob converter as the same instance, each of
 * the three converters gives null for null, and a freed ec makes the string conversion throw
 * ConverterException.
 */
package com.ibm.nex.datastore.component.conversion.db2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.ibm.db2.jcc.c.dc;
import com.ibm.db2.jcc.c.ec;
import com.ibm.nex.datastore.component.conversion.ConverterException;

/**
 * The conversion of the DB2 driver's large objects.
 */
public class DB2LobConverterTest {

	@Test
	public void readsAClobIntoAStringAndPassesABlobThrough() throws Exception {
		assertEquals("some text", new ecToStringConverter().convert(new ec("some text".toCharArray())));
		dc blob = new dc(new byte[] { 1, 2, 3 });
		// assertSame: the converter hands back the object it was given, not a copy.
		assertSame(blob, new dcToBlobConverter().convert(blob));
	}

	@Test
	public void nullStaysNull() throws Exception {
		assertNull(new ecToStringConverter().convert(null));
		assertNull(new ecToClobConverter().convert(null));
		assertNull(new dcToBlobConverter().convert(null));
	}

	/** A Clob that can no longer be read fails the conversion. */
	@Test(expected = ConverterException.class)
	public void aFreedClobIsNotConverted() throws Exception {
		ec clob = new ec("some text".toCharArray());
		// free is called before convert, so the read inside the conversion fails.
		clob.free();
		new ecToStringConverter().convert(clob);
	}
}
