/*
 * Declares boolean checks for a CSV table: the constraint name, the parent name, and the EList of
 * CSVColumn entries.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.CSVColumn;

import org.eclipse.emf.common.util.EList;

public interface CSVTableValidator {

	boolean validate();

	boolean validateConstraintName(String constraintName);

	boolean validateParentName(String parentName);

	boolean validateColumns(EList<CSVColumn> columns);

}
