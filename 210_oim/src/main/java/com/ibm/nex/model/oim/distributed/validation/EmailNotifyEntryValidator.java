package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.EmailSendType;

/**
 * A validator for the model object '<em><b>Email Notify Entry</b></em>'.
 *
 */
public interface EmailNotifyEntryValidator {
	/**
	 * Checks one notification entry, made up of its send type and its address.
	 */
	public boolean validate();
	public boolean validateSendType(EmailSendType sendType);
	public boolean validateEmailAddress(String emailAddress);

}
