package com.ibm.nex.datastore.component.conversion.oracle;

import oracle.sql.BLOB;

import org.junit.Test;

import com.ibm.nex.datastore.component.conversion.ConverterException;

/**
 * The conversion of the Oracle driver's BLOBs to text.
 */
public class BLOBToStringConverterTest {

	/** The driver's empty BLOB, which has no content to read, fails the conversion. */
	@Test(expected = ConverterException.class)
	public void aBLOBThatCannotBeReadIsNotConverted() throws Exception {
		new BLOBToStringConverter().convert(BLOB.getEmptyBLOB());
	}
}
