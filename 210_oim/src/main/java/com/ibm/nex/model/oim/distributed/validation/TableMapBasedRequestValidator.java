/*
 * Declares checks for a request built on a table map. It has validate for the whole object plus
 * per-setting checks for the table map, file names and switches.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.AbstractTableMap;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.TableMap;

/**
 * A validator for the model object '<em><b>Table Map Based Request</b></em>'.
 *
 */
public interface TableMapBasedRequestValidator {
	public boolean validate();
	public boolean validateAlwaysShowTableMapBeforeExecution(YesNoChoice alwaysShowTableMapBeforeExecution);
	public boolean validateTableMapName(String tableMapName);
	public boolean validateLocalTableMap(TableMap localTableMap);
	public boolean validateSourceFileName(String sourceFileName);
	public boolean validateControlFileName(String controlFileName);
	public boolean validateDeleteControlFileIfSuccessful(YesNoChoice deleteControlFileIfSuccessful);
	/**
	 * This overloads the TableMap check above, and Java picks between the two by the compile-time
	 * type of the argument, not its runtime class.
	 */
	public boolean validateLocalTableMap(AbstractTableMap localTableMap);
}
