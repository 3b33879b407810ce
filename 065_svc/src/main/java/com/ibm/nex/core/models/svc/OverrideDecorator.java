package com.ibm.nex.core.models.svc;

import org.eclipse.core.runtime.CoreException;

import com.ibm.nex.model.svc.ServiceRequest;

/**
 * Adds to a service request the override descriptors of its product platform and request type.
 */
public interface OverrideDecorator {

	/**
	 * Adds the descriptors to the given request itself; nothing new is returned.
	 */
	public void decorate(ServiceRequest serviceRequest) throws CoreException;
}
