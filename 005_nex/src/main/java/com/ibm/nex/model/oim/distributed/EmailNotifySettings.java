package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.emf.common.util.EList;

/**
 * The model object EmailNotifySettings of the distributed model.
 */
public interface EmailNotifySettings extends OIMObject {

	boolean isSilentModeOnly();

	void setSilentModeOnly(boolean value);

	/**
	 * No setter; entries are added or removed through the returned list.
	 */
	EList<EmailNotifyEntry> getEmailNotifyEntries();

}
