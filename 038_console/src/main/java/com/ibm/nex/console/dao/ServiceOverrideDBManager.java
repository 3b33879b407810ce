/*
 * Declares set, read, update and delete for service overrides; reads and deletes use name and
 * version, and a read returns a single String.
 */
package com.ibm.nex.console.dao;

import com.ibm.nex.console.services.managers.beans.ServiceOverrideData;

public interface ServiceOverrideDBManager {

	void setServiceOverrides(ServiceOverrideData serviceOverrideData);

	String  getServiceOverrides(String name, String version);

	void updateServiceOverrides(ServiceOverrideData serviceOverrideData);

	void deleteServiceOverrides(String name, String version);

}
