package com.ibm.nex.mod.workqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ibm.nex.mod.workqueue.csv.Value;
import com.ibm.nex.odpp.DataType;
import com.ibm.nex.odpp.ODPP;
import com.ibm.nex.odpp.Provider;
import com.ibm.nex.odpp.RowSet;

import java.util.Arrays;

import org.junit.Test;

/**
 * The row set of a work item takes each field's type from the value, else from the field
 * definitions of the mask definitions, else a wide string of 128 (native library stand-in on
 * java.library.path).
 */
public class RowSetUtilTest {

	private static Value value(String name, DataType dataType) {
		Value value = new Value();
		value.setName(name);
		value.setDatatype(dataType);
		return value;
	}

	@Test
	public void fieldTypesComeFromValuesThenMaskDefinitions() {
		// destroy runs in finally, so the library is released even when an assertion fails.
		ODPP odpp = new ODPP();
		odpp.init();
		try {
			// acct has no type in its value, so FLDDEF1 gives VARCHAR of 20. day's CHAR in its
			// value wins over ODBC_DATE, with the length 128. note is in neither, so it gets
			// WVARCHAR_SZ of 128.
			Provider provider = odpp.createProvider("PRO=HASH, FLDDEF1=(NAME=acct, DT=VARCHAR, LEN=20), FLDDEF2=(NAME=day, DT=ODBC_DATE)", "acct");
			RowSet rowSet = RowSetUtil.createRowSet(1, Arrays.asList(value("acct", null), value("day", DataType.CHAR), value("note", null)),
					odpp, new Provider[] { provider });
			assertSame(DataType.VARCHAR, rowSet.getFieldDescriptor(0).getDataType());
			assertEquals(20, rowSet.getFieldDescriptor(0).getLength());
			assertSame(DataType.CHAR, rowSet.getFieldDescriptor(1).getDataType());
			assertEquals(128, rowSet.getFieldDescriptor(1).getLength());
			assertSame(DataType.WVARCHAR_SZ, rowSet.getFieldDescriptor(2).getDataType());
			assertEquals(128, rowSet.getFieldDescriptor(2).getLength());
		} finally {
			odpp.destroy();
		}
	}
}
