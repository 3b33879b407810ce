package com.ibm.nex.console.mds.managers;

import com.ibm.nex.console.mds.managers.beans.MdsInstance;
import com.ibm.nex.console.mds.managers.beans.MdsServiceContainer;
import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;
import java.util.List;

/**
 * Operations against metadata services, each addressed by the URL of the metadata service client.
 */
public interface MDSManager {

	/**
	 * Gets the metadata service directory from the metadata service
	 * 
	 * @return String
	 * @throws IOException
	 * @throws HttpClientException 
	 */
	String getMDSDirectory(String mdsClientUrl) throws IOException, HttpClientException;
	/**
	 * Gets the list of metadata services from the metadata server directory
	 * 
	 * @return List<MdsInstance>
	 * @throws IOException
	 * @throws HttpClientException 
	 */
	List<MdsInstance> getMDSInstances(String mdsClientUrl) throws IOException, HttpClientException;

	/**
	 * Deletes a metadata service proxy
	 * @throws HttpClientException 
	 */
	void deleteMDSInstance(String mdsClientUrl, String instancePath) throws IOException, HttpClientException;

	/**
	 * Adds an Mds instance
	 * @param mdmsLocation
	 * @param mdmsName
	 */
	String addMdsInstance(String mdmsLocation, String mdmsName, String mdsClientUrl);
	/**
	 * Assigns a service to a container under an Omds proxy
	 * @param MdsServiceContainer mdsServiceContainer
	 * @param com.ibm.db.models.logical.Package ldm
	 * @return String
	 */
	String assignServiceToContainer(String mdsClientUrl, MdsServiceContainer mdsServiceContainer, com.ibm.db.models.logical.Package ldm);
}
