package com.ibm.nex.model.oim.distributed.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Primary Key</b></em>'.
 *
 */
public interface PrimaryKeyValidator {
	/**
	 * Checks the primary key, including its ordered list of column names.
	 */
	public boolean validate();
	public boolean validateBaseCreatorID(String baseCreatorID);
	public boolean validateColumnNames(EList<String> columnNames);

}
