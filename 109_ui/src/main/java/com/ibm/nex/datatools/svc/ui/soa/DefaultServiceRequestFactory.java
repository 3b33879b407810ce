/*
 * Builds a ServiceRequest for a Service: ServiceModelUIHelper creates the request from the
 * service's access plan, then the service's product platform and type are copied onto it, and its
 * name is copied only if the helper left none.
 */
package com.ibm.nex.datatools.svc.ui.soa;

import com.ibm.nex.core.models.svc.ServiceRequestFactory;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.ServiceRequest;

import org.eclipse.core.runtime.CoreException;

public class DefaultServiceRequestFactory implements ServiceRequestFactory {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	@Override
	/**
	 * @see com.ibm.nex.core.models.svc.ServiceRequestFactory#createServiceRequest(com.ibm.nex.model.svc.Service)
	 */
	public ServiceRequest createServiceRequest(Service service)
			throws CoreException {
		if (service == null) {
			throw new IllegalArgumentException("The argument 'service' is null");
		}
		
		// The access plan is cast to ServiceAccessPlan, so a service whose plan is of another type
		// fails here with a ClassCastException.
		ServiceRequest serviceRequest = ServiceModelUIHelper.createServiceRequest((ServiceAccessPlan) service.getAccessPlan(), false);
		if (serviceRequest.getName() == null) {
			serviceRequest.setName(service.getName());
		}
		serviceRequest.setProductPlatform(service.getProductPlatform());
		serviceRequest.setType(service.getType());
		return serviceRequest;
	}
}
