package com.ibm.nex.service.instance.options;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.service.instance.options.beans.InstanceOptions;

import java.util.List;
import java.util.Locale;

/**
 * Service that includes methods that get/add/remove service instance options
 */
public interface ServiceInstanceOptionsService {
	/**
	 * Registration name for this service; it is the fully qualified interface name, so renaming or
	 * moving the interface without updating it breaks lookups by this key.
	 */
	String SERVICE_INSTANCE_OPTION_SERVICE = "com.ibm.nex.service.instance.options.ServiceInstanceOptionsService";
	
	/**
	 * Add the given service instance options
	 * 
	 * @param instanceID
	 *            the instance id
	 * @param options
	 *            the service instance options
	 * @exception ErrorCodeException
	 *                Throws exception is something goes wrong
	 */
	public void addServiceInstanceOptions(String instanceID, InstanceOptions options) throws ErrorCodeException;

	/**
	 * Retrieve service instance options
	 * 
	 * @param instanceID
	 *            the instance ID
	 * @param locale
	 *            the locale
	 * @return the service instance options
	 * @exception ErrorCodeException
	 *                Throws exception is something goes wrong
	 */
	public InstanceOptions getServiceInstanceOptions(String instanceID, Locale locale) throws ErrorCodeException;

	/**
	 * Remove the service instance options
	 * 
	 * @param instanceID
	 *            the instance ID
	 * @exception ErrorCodeException
	 *                Throws exception is something goes wrong
	 */
	public void removeServiceInstanceOptions(String instanceID) throws ErrorCodeException;

	/**
	 * Add the set of service instance options based on the Service Request and
	 * the set of Override Values
	 * 
	 * @param instanceID
	 *            the service instance id
	 * @param serviceRequest
	 *            the service request
	 * @param overrideList
	 *            the list of override values
	 * @exception ErrorCodeException
	 *                Throws exception is something goes wrong
	 */
	public void addServiceInstanceOptions(String instanceID, ServiceRequest serviceRequest, List<OverrideValue> overrideList)
			throws ErrorCodeException;
}
