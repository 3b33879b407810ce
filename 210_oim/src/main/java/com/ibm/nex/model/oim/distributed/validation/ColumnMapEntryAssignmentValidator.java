/*
 * Declares boolean checks for a column map entry assignment, given as a procedure name or as a
 * local ColumnMapProcedure.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;

public interface ColumnMapEntryAssignmentValidator {

	boolean validate();

	boolean validateColumnMapProcedureName(String columnMapProcedureName);

	boolean validateLocalColumnMapProcedure(ColumnMapProcedure localColumnMapProcedure);

}
