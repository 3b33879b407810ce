package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.EmailNotifyEntry;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Email Notify Settings</b></em>'.
 *
 */
public interface EmailNotifySettingsValidator {
	/**
	 * Checks the notification settings, made up of a silent-mode flag and a list of entries.
	 */
	public boolean validate();
	public boolean validateSilentModeOnly(boolean silentModeOnly);
	public boolean validateEmailNotifyEntries(EList<EmailNotifyEntry> emailNotifyEntries);

}
