/*
 * Declares an argument-free validate and one check over an EList of column names.
 */
package com.ibm.nex.model.oim.distributed.validation;

import org.eclipse.emf.common.util.EList;

public interface ArchiveIndexValidator {

	boolean validate();

	boolean validateColumnNames(EList<String> columnNames);

}
