/*
 * Adds to a generic column assignment a code saying what kind of source expression feeds the
 * column.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.ColumnAssignment;

public interface ColumnMapEntryAssignment extends ColumnAssignment {

	SourceExpressionType getSourceExpressionCode();

	void setSourceExpressionCode(SourceExpressionType value);

}
