/*
 * Stand-in for the installation agent's installation profile (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IOffering;

public interface IProfile {

	String getProfileId();

	String getInstallLocation();

	/** "win32", "linux", "aix" ... as the agent names the operating system. */
	String getOS();

	String getData(String key);

	String getUserData(String key);

	void setUserData(String key, String value);

	String getOfferingUserData(String key, String offeringId);

	void setOfferingUserData(String key, String value, String offeringId);

	void saveUserData(IOffering offering);

	IOffering findOffering(String offeringId);

	IOffering[] getInstalledOfferings();

	boolean is32bit();

	boolean is64bit();
}
