/*
 * Stand-in for the installation agent (com.ibm.cic, not served by any registry): a profile: an install location with its data, user data and installed offerings.
 */
package com.ibm.cic.agent.core.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IOffering;

public class Profile implements IProfile {

	private final String profileId;
	private final String installLocation;
	private final Map<String, String> data = new HashMap<String, String>();
	private final Map<String, String> userData = new HashMap<String, String>();
	private final Map<String, Map<String, String>> offeringUserData = new HashMap<String, Map<String, String>>();
	private final List<IOffering> installedOfferings = new ArrayList<IOffering>();
	private String os = "linux";
	private int bits = 64;

	public Profile(String profileId, String installLocation) {
		this.profileId = profileId;
		this.installLocation = installLocation;
	}

	public String getProfileId() {
		return profileId;
	}

	public String getInstallLocation() {
		return installLocation;
	}

	public String getOS() {
		return os;
	}

	public Profile setOS(String os) {
		this.os = os;
		return this;
	}

	public boolean is32bit() {
		return bits == 32;
	}

	public boolean is64bit() {
		return bits == 64;
	}

	public Profile setBits(int bits) {
		this.bits = bits;
		return this;
	}

	/** Agent data such as cic.appDataLocation. */
	public String getData(String key) {
		return data.get(key);
	}

	public Profile setData(String key, String value) {
		data.put(key, value);
		return this;
	}

	public String getUserData(String key) {
		return userData.get(key);
	}

	public void setUserData(String key, String value) {
		userData.put(key, value);
	}

	public String getOfferingUserData(String key, String offeringId) {
		Map<String, String> map = offeringUserData.get(offeringId);
		return map == null ? null : map.get(key);
	}

	public void setOfferingUserData(String key, String value, String offeringId) {
		Map<String, String> map = offeringUserData.get(offeringId);
		if (map == null) {
			map = new HashMap<String, String>();
			offeringUserData.put(offeringId, map);
		}
		map.put(key, value);
	}

	/** The data is kept in memory, so saving has nothing more to do. */
	public void saveUserData(IOffering offering) {
	}

	public IOffering findOffering(String offeringId) {
		for (IOffering offering : installedOfferings) {
			if (offering.getIdentity().getId().equals(offeringId)) {
				return offering;
			}
		}
		return null;
	}

	public IOffering[] getInstalledOfferings() {
		return installedOfferings.toArray(new IOffering[installedOfferings.size()]);
	}

	public Profile addInstalledOffering(IOffering offering) {
		installedOfferings.add(offering);
		return this;
	}

	public String toString() {
		return profileId;
	}
}
