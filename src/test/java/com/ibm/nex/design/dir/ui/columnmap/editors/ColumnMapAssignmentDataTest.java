package com.ibm.nex.design.dir.ui.columnmap.editors;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ibm.nex.model.oim.distributed.DistributedFactory;

/**
 * The column map editor's status of a column: the source data type decides whether it fits the
 * target.
 */
public class ColumnMapAssignmentDataTest {

	/** A numeric source column fits a character target column. */
	@Test
	public void numericSourceFitsCharacterTarget() {
		// isCompatible takes the source type first and the target type second, and it answers with
		// a status, not a boolean.
		assertEquals(ColumnMapAssignmentStatusType.Mapped, ColumnMapAssignmentData.isCompatible("INTEGER", "NCHAR"));
	}

	/** A date source column does not fit a numeric target column. */
	@Test
	public void dateSourceDoesNotFitNumericTarget() {
		assertEquals(ColumnMapAssignmentStatusType.IncompatibleColumns, ColumnMapAssignmentData.isCompatible("DATE", "INTEGER"));
	}

	/** A source column given without a data type is Mapped, with a warning. */
	@Test
	public void sourceWithoutDataTypeIsMappedWithWarning() {
		ColumnMapAssignmentData data = new ColumnMapAssignmentData(null, "ID", null, "INTEGER", null);
		data.setColumnAssignment(DistributedFactory.eINSTANCE.createColumnMapEntryAssignment());
		// A null source type gives Mapped rather than IncompatibleColumns, along with exactly one
		// warning.
		data.updateSourceAttributeNameAndType("CUST_ID", null);
		assertEquals(ColumnMapAssignmentStatusType.Mapped, data.getStatus());
		assertEquals(1, data.getWarningMessages().size());
	}
}
