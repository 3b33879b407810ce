package com.ibm.nex.design.dir.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The families of data types that the column map checks a source and a target column by.
 */
public class ColumnMapDataTypeValidatorTest {

	@Test
	public void smallfloatAndSerialAreNumeric() {
		// Vendor-specific type names belong to the numeric family as well, not only the standard
		// numeric names.
		assertTrue(ColumnMapDataTypeValidator.isNumericDataType("SMALLFLOAT"));
		assertTrue(ColumnMapDataTypeValidator.isNumericDataType("SERIAL"));
	}
}
