package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

/**
 * The model object EmailNotifyEntry of the distributed model.
 */
public interface EmailNotifyEntry extends OIMObject {

	/**
	 * The send type's NULL constant has value 0 and is not a Java null.
	 */
	EmailSendType getSendType();

	void setSendType(EmailSendType value);

	String getEmailAddress();

	void setEmailAddress(String value);

}
