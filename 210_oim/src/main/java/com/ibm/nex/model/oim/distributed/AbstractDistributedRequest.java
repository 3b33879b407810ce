/*
 * Extends Request with a target server name and a nested, replaceable email notification settings
 * object.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.Request;

public interface AbstractDistributedRequest extends Request {

	String getServer();

	void setServer(String value);
	
	EmailNotifySettings getEmailNotifySettings();

	void setEmailNotifySettings(EmailNotifySettings emailNotifySettings);

}
