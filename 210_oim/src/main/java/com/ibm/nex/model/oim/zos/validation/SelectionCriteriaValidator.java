package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.zos.SelectionCriteriaTable;

import org.eclipse.emf.common.util.EList;

/**
 * This interface provides methods to perform basic validation.
 */
public interface SelectionCriteriaValidator {

	/**
	 * Validates that all important requirements are met.
	 */
	boolean validate();

	/**
	 * Validates the name of the start table.
	 */
	boolean validateStartTableName(String startTableName);

	/**
	 * Validates the table criteria list as a whole.
	 */
	boolean validateTableCriteria(EList<SelectionCriteriaTable> tableCriteria);

}
