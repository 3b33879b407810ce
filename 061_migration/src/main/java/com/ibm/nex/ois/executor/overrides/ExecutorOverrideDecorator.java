package com.ibm.nex.ois.executor.overrides;

import org.eclipse.core.runtime.CoreException;

import com.ibm.nex.core.models.svc.OverrideDecorator;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.ServiceRequest;

/**
 * Adds the service plan override group to an executor service request.
 */
public class ExecutorOverrideDecorator implements OverrideDecorator {

	public static final String SERVICE_PLAN_GROUP_ID = "com.ibm.nex.ois.executor.servicePlan"; //$NON-NLS-1$

	public void decorate(ServiceRequest serviceRequest) throws CoreException {
		// Only executor service requests carry a service plan; anything else is left unchanged.
		if (!(serviceRequest instanceof ExecutorServiceRequest)) {
			return;
		}
		// A null descriptor leaves the request unchanged; each call that gets one adds it again.
		OverrideGroupDescriptor servicePlanGroup = ServicePlugin.getDefault().getOverrideService().createGroupDescriptor(SERVICE_PLAN_GROUP_ID);
		if (servicePlanGroup != null) {
			serviceRequest.getOverrideGroups().add(servicePlanGroup);
		}
	}
}
