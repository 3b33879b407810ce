package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.AscendingDescendingChoice;

/**
 * A validator for the model object '<em><b>Sort Column</b></em>'.
 *
 */
public interface SortColumnValidator {
	/**
	 * Checks a sort column, whose only checked attribute is its order.
	 */
	public boolean validate();
	public boolean validateOrder(AscendingDescendingChoice order);

}
