package com.ibm.nex.rest.client.service.management;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Represents the Service Management Service.
 */
public interface HttpServiceManagementClient {

    /**
     * Returns the management server URL for this client.
     * @return the management server URL
     */
    String getManagementServerURL();

    /**
     * Deploys a service.
     * 
     * @param serviceName
     *            the service name
     * @param serviceVersion
     *            the service version
     * @return The DeploymentStatus
     * @throws HttpClientException
     *             if an error occurs making the http request
     * @throws IOException
     *             if an error occurs parsing the response
     */
    DeploymentStatus deploy(String serviceName, String serviceVersion)
            throws HttpClientException, IOException;

    /**
     * Deploys a service.
     * 
     * @param deploymentDescriptor
     *            the deployment descriptor
     * @return the DeploymentStatus
     * @throws HttpClientException
     *             if an error occurs making the http request
     * @throws IOException
     *             if an error occurs parsing the response
     */
    DeploymentStatus deploy(DeploymentDescriptor deploymentDescriptor)
            throws HttpClientException, IOException;

    /**
     * Undeploys a service.
     * 
     * @param serviceName
     *            the service name
     * @param serviceVersion
     *            the service version
     * @throws HttpClientException
     *             if an error occurs making the http request
     * @throws IOException
     *             if an error occurs parsing the response
     */
    void undeploy(String serviceName, String serviceVersion)
            throws HttpClientException, IOException;

    /**
     * Undeploys a service.
     * 
     * @param deploymentDescriptor
     *            the deployment descriptor
     * @throws HttpClientException
     *             if an error occurs making the http request
     * @throws IOException
     *             if an error occurs parsing the response
     */
    void undeploy(DeploymentDescriptor deploymentDescriptor)
            throws HttpClientException, IOException;

    /**
     * Returns the DeploymentStatus for a service.
     * 
     * @param serviceName
     *            the service name
     * @param serviceVersion
     *            the service version
     * @return an instance of DeploymentStatus that represents the status of the
     *         deployed service
     * @throws HttpClientException
     *             if an error occurs making the http request
     * @throws IOException
     *             if an error occurs parsing the response
     */
    DeploymentStatus getDeploymentStatus(String serviceName,
            String serviceVersion) throws HttpClientException, IOException;

    /**
     * Returns the DeploymentStatus for all services.
     * 
     * @return List of DeploymentStatus for all services
     * @throws HttpClientException
     *             if an error occurs making the http request
     * @throws IOException
     *             if an error occurs parsing the response
     */
    List<DeploymentStatus> getAllDeploymentStatuses()
            throws HttpClientException, IOException;

    /**
     * Returns the ServiceRequest model of a deployed service.
     * 
     * @param serviceName
     *            the service name
     * @param serviceVersion
     *            the service version
     * @return an instance of ServiceRequest that represents the request model
     *         for the specified service
     * @throws HttpClientException
     *             if an error occurs making the http request
     * @throws IOException
     *             if an error occurs parsing the response
     */
    ServiceRequest getDeployedServiceRequest(String serviceName,
            String serviceVersion) throws HttpClientException, IOException;

    /**
     * Sets the service overrides for a service. Overrides are settings that supplant the values set in the
     * service request model during execution.
     * @param serviceName
     *            the name of the service
     * @param serviceVersion
     *            the service version
     * @param overrideName
     *            the name of the override
     * @param overrides
     *            the override value(s)
     * @throws ErrorCodeException
     *            if an error occurs setting the overrides
     */
    void setServiceOverrides(String serviceName, String serviceVersion, String overrideName, List<OverrideValue> overrides) throws ErrorCodeException;
    
    /**
     * Returns the service overrides for a service. Overrides are settings that supplant the values set in the
     * service request model during execution.
     * @param serviceName
     *            the service name
     * @param serviceVersion
     *            the service version
     * @param overrideName
     *            the name of the override
     * @return the override values
     * @throws ErrorCodeException
     *            if an error occurs getting the overrides 
     */
    List<OverrideValue> getServiceOverride(String serviceName, String serviceVersion, String overrideName) throws ErrorCodeException;
    
    /**
     * Deletes a service override for a service. Overrides are settings that supplant the values set in the
     * service request model during execution.
     * @param serviceName
     *            the name of the service
     * @param serviceVersion
     *            the service version
     * @param overrideName
     *            the name of the override
     * @throws ErrorCodeException
     *            if an error occurs deleting the overrides
     */
    void deleteServiceOverride(String serviceName, String serviceVersion, String overrideName) throws ErrorCodeException;

    /**
     * Returns the capabilities required by a service. This is useful if you wish to analyze the capabilities
     * required by the service before choosing a compatible proxy through <code>getMatchingProxies</code>.    
     * @param serviceName
     *      the name of the service whose required capabilities you would like to obtain
     * @param serviceVersion
     *      the version of the service whose required capabilities you would like to obtain
     * @return a list of the required capability IDs
     * @throws ErrorCodeException
     *      if an error occurs getting the capabilities required by the service 
     */
    List<String> getRequiredCapabilities(String serviceName, String serviceVersion) throws ErrorCodeException;

    /**
     * Looks up the capabilities on each proxy instance, then returns any of the required capabilities (specified by serviceName and serviceVersion) not found on
     * each proxy instance.  To obtain the required capabilities of a service, you can use <code>getRequiredCapabilities</code> from this
     * class.
     * @param serviceName
     *            the name of the service whose capabilities you would like to query
     * @param serviceVersion
     *            the version of the service whose capabilities you would like to query
     * @param proxies
     *            the URLs of proxy server instances whose capabilities you would like to query
     * @return A map keyed by the proxy URL whose values are lists of strings representing the IDs of 
     *         the missing capabilities.
     * @throws ErrorCodeException
     *            if an error occurs retrieving the unmatched capabilities
     */
    Map<URL,List<String>> getMissingCapabilities(String serviceName, String serviceVersion, List<URL> proxies) throws ErrorCodeException;
    
    /**
     * Returns the capabilities of the proxy instances identified by the proxies parameter.
     * @param proxies
     *            the URLs of proxy server instances whose capabilities you would like to query
     * @return A map keyed by the proxy URL whose values are lists of strings representing the IDs of 
     *         the capabilities.
     * @throws ErrorCodeException
     *            if an error occurs retrieving the capabilities
     */
    Map<URL,List<String>> getCapabilities(List<URL> proxies) throws ErrorCodeException;
    
    /**
     * Looks up the capabilities of each proxy in a list of proxies and returns any which
     * satisfy the required capabilities of the service specified by serviceName and serviceVersion. 
     * 
     * @param serviceName
     *            the name of the service for which to find matching proxies
     * @param serviceVersion
     *            the version of the service for which to find matching proxies
     * @param proxies
     *            the URLs of the proxy servers for which you would like to retrieve capabilities and compare.
     * @return a list of the URLs of the matching proxies
     * @throws ErrorCodeException
     *            if an error occurs retrieving the matching proxies
     */
    List<URL> getMatchingProxies(String serviceName, String serviceVersion, List<URL> proxies) throws ErrorCodeException;
}
