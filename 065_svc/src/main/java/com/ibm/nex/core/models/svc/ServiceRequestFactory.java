/*
 * Built by the lookup in ServicePlugin; turns a Service into a ServiceRequest, or fails with a
 * CoreException.
 */
package com.ibm.nex.core.models.svc;

import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceRequest;

import org.eclipse.core.runtime.CoreException;

public interface ServiceRequestFactory {
	
	public ServiceRequest createServiceRequest(Service service) throws CoreException;

}
