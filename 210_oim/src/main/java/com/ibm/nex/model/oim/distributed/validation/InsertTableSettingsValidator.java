package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;

/**
 * A validator for the model object '<em><b>Insert Table Settings</b></em>'.
 *
 */
public interface InsertTableSettingsValidator {
	/**
	 * Checks the per-table insert settings.
	 */
	public boolean validate();
	public boolean validateInsertMethod(InsertTableMethod insertMethod);
	/**
	 * In this type the delete-before-insert method is a yes or no choice, while the insert request
	 * uses its own method type.
	 */
	public boolean validateDeleteBeforeInsertMethod(YesNoChoice deleteBeforeInsertMethod);

}
