/*
 * Declares three boolean checks: an argument-free validate, one for a server string, and one for
 * EmailNotifySettings.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.EmailNotifySettings;

public interface AbstractDistributedRequestValidator {

	boolean validate();

	boolean validateServer(String server);

	boolean validateEmailNotifySettings(EmailNotifySettings emailNotifySettings);

}
