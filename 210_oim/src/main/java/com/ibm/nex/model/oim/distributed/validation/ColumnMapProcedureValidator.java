/*
 * Declares an argument-free validate and a check on the procedure text.
 */
package com.ibm.nex.model.oim.distributed.validation;

public interface ColumnMapProcedureValidator {

	boolean validate();

	boolean validateProcedureText(String procedureText);

}
