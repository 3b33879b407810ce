package com.ibm.nex.service.instance.management;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;

import java.util.EventListener;

/**
 * This is the base ServiceInstanceEventListener class containing the data
 * associated with a service instance event listener.
 * 
 */
public interface ServiceInstanceEventListener extends EventListener {

	/**
	 * This interface method is meant to be overridden in order to handle end of
	 * service execution logic.
	 * 
	 * @param event
	 *            the ServiceInstanceEvent containing the relevant execution
	 *            information
	 * @throws ServiceInstanceManagementException
	 * 
	 */
	public void serviceEnded(ServiceInstanceEvent event)
			throws ServiceInstanceManagementException, ErrorCodeException;

}
