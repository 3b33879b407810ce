/*
 * Declares checks for one processor entry of a restore request: validate for the whole object, the
 * request given by name or as a local request object, and two selector strings.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;

/**
 * A validator for the model object '<em><b>Restore Request Processor Entry</b></em>'.
 *
 */
public interface RestoreRequestProcessorEntryValidator {
	public boolean validate();
	public boolean validateRequestName(String requestName);
	public boolean validateLocalRequest(AbstractDistributedRequest localRequest);
	/**
	 * The two selector values are separate strings with separate checks.
	 */
	public boolean validateSelectorValue1(String selectorValue1);
	public boolean validateSelectorValue2(String selectorValue2);

}
