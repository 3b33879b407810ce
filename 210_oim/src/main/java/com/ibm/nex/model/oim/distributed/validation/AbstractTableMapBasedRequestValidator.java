/*
 * Declares the boolean checks for table-map based requests: an argument-free validate, a table map
 * given by name or as a local TableMap, source and control file names as String, and two
 * YesNoChoice flags.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.TableMap;

public interface AbstractTableMapBasedRequestValidator {

	boolean validate();

	boolean validateAlwaysShowTableMapBeforeExecution(
			YesNoChoice alwaysShowTableMapBeforeExecution);

	boolean validateTableMapName(String tableMapName);

	boolean validateLocalTableMap(TableMap localTableMap);

	boolean validateSourceFileName(String sourceFileName);

	boolean validateControlFileName(String controlFileName);

	boolean validateDeleteControlFileIfSuccessful(
			YesNoChoice deleteControlFileIfSuccessful);

}
