package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TableFileCompressionTypeTest {

	/**
	 * The threshold ranges of the types meet at 0/1 and 99/100; the export wizard relies on values
	 * above 100 counting as the default.
	 */
	@Test
	public void thresholdRangesMapToTypes() {
		// Each boundary is checked on both sides. Negative values are not covered.
		assertEquals(TableFileCompressionType.NONE, TableFileCompressionType.getTypeFromThresholdValue(0));
		assertEquals(TableFileCompressionType.COMPRESS, TableFileCompressionType.getTypeFromThresholdValue(1));
		assertEquals(TableFileCompressionType.COMPRESS, TableFileCompressionType.getTypeFromThresholdValue(99));
		assertEquals(TableFileCompressionType.DEFAULT, TableFileCompressionType.getTypeFromThresholdValue(100));
		assertEquals(TableFileCompressionType.DEFAULT, TableFileCompressionType.getTypeFromThresholdValue(250));
	}
}
