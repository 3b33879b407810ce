/*
 * Declares boolean checks for a z/OS insert request, plus validate(). The checks cover source and
 * control file names, insert method, commit frequency, the table map both by name and as an
 * object, discard row limit, table locking, the delete-before-insert flag and the commit-delete
 * method.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.CommitDeleteMethod;
import com.ibm.nex.model.oim.zos.TableMap;

/**
 * This interface provides methods to perform basic validation.
 */
public interface InsertRequestValidator {

	boolean validate();

	boolean validateSourceFileName(String sourceFileName);

	boolean validateControlFileName(String controlFileName);

	boolean validateInsertMethod(InsertProcessMethod insertMethod);

	boolean validateCommitFrequency(int commitFrequency);

	boolean validateTableMapName(String tableMapName);

	boolean validateTableMap(TableMap tableMap);

	boolean validateDiscardRowLimit(int discardRowLimit);

	boolean validateLockTables(YesNoChoice lockTables);

	/**
	 * Delete-before-insert is a plain YesNoChoice, while the commit-delete method has an enum of
	 * its own.
	 */
	boolean validateDeleteBeforeInsertMethod(YesNoChoice deleteBeforeInsertMethod);

	boolean validateCommitDeleteMethod(CommitDeleteMethod commitDeleteMethod);

}
