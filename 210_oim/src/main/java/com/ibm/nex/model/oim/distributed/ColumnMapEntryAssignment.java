/*
 * Column assignment that names a column map procedure and can also hold a ColumnMapProcedure
 * object directly.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.ColumnAssignment;

public interface ColumnMapEntryAssignment extends ColumnAssignment {

	String getColumnMapProcedureName();

	void setColumnMapProcedureName(String columnMapProcedureName);

	ColumnMapProcedure getLocalColumnMapProcedure();

	void setLocalColumnMapProcedure(ColumnMapProcedure localColumnMapProcedure);

}
