/*
 * Declares boolean checks for a z/OS column map: source extract file, source and destination table
 * names, the validate-when-created switch and the list of column assignments, plus validate().
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.OnOffChoice;

import org.eclipse.emf.common.util.EList;

/**
 * This interface provides methods to perform basic validation.
 */
public interface ColumnMapValidator {

	boolean validate();

	boolean validateSourceExtractFileName(String sourceExtractFileName);

	boolean validateSourceTableName(String sourceTableName);

	boolean validateDestinationTableName(String destinationTableName);

	boolean validateValidateWhenCreated(OnOffChoice validateWhenCreated);

	boolean validateColumnAssignments(EList<ColumnMapEntryAssignment> columnAssignments);

}
