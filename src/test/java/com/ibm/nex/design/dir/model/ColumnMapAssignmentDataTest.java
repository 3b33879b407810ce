package com.ibm.nex.design.dir.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The type check of a column map assignment: the source data type is judged against the family
 * of the target data type.
 */
public class ColumnMapAssignmentDataTest {

	@Test
	public void theSourceTypeDecidesWhetherATargetFamilyAcceptsIt() {
		// A numeric source is accepted by a character target family, while a date source is
		// refused by a numeric one.
		assertEquals(ColumnMapAssignmentStatusType.Mapped, ColumnMapAssignmentData.isCompatible("INTEGER", "NCHAR"));
		assertEquals(ColumnMapAssignmentStatusType.IncompatibleColumns, ColumnMapAssignmentData.isCompatible("DATE", "INTEGER"));
	}
}
