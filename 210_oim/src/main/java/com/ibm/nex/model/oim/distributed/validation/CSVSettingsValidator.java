/*
 * Declares boolean checks for CSV settings: the start table name and the EList of CSVTable
 * entries.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.CSVTable;

import org.eclipse.emf.common.util.EList;

public interface CSVSettingsValidator {

	boolean validate();

	boolean validateStartTableName(String startTableName);

	boolean validateTables(EList<CSVTable> tables);

}
