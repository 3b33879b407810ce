/*
 * Serves a fixed service group from memory in place of HTTP calls, so the console can run without
 * a server. Create and delete do nothing. getServiceGroup builds the same group on every call,
 * whatever name and version are passed. getServiceGroups returns null.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.serviceGroup.ServiceGroupFactory;
import com.ibm.nex.model.serviceGroup.ServiceIdentifier;
import com.ibm.nex.rest.client.servicegroup.HttpServiceGroupClient;
import com.ibm.nex.rest.client.servicegroup.ServiceGroup;

import java.util.List;

public class StubServiceGroupClient implements HttpServiceGroupClient {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";

	@Override
	public void createServiceGroup(ServiceGroup serviceGroup)
			throws HttpClientException {

	}

	@Override
	public void deleteServiceGroup(String serviceName, String serviceVersion)
			throws HttpClientException {
		
	}

	@Override
	public com.ibm.nex.model.serviceGroup.ServiceGroup getServiceGroup(String serviceName,
			String serviceVersion) throws HttpClientException {
		// A fresh group is built through the model factory on each call, so a caller that edits
		// the returned group does not affect later calls.
		com.ibm.nex.model.serviceGroup.ServiceGroup serviceGroup = ServiceGroupFactory.eINSTANCE.createServiceGroup();
		serviceGroup.setName("Test Group");
		serviceGroup.setVersion("1.0.0");
		serviceGroup.setStopOnFailure(false);
		
		ServiceIdentifier serviceIdentifier1 = ServiceGroupFactory.eINSTANCE.createServiceIdentifier();
		serviceIdentifier1.setName("ExecutiveService");
		serviceIdentifier1.setSequence(1);
		serviceIdentifier1.setVersion("1.0.0");
		
		serviceGroup.getServiceDetails().add(serviceIdentifier1);
		
		ServiceIdentifier serviceIdentifier2 = ServiceGroupFactory.eINSTANCE.createServiceIdentifier();
		serviceIdentifier2.setName("DistributedService");
		serviceIdentifier2.setSequence(2);
		serviceIdentifier2.setVersion("1.0.0");
		
		ServiceIdentifier serviceIdentifier3 = ServiceGroupFactory.eINSTANCE.createServiceIdentifier();
		serviceIdentifier3.setName("ZosService");
		serviceIdentifier3.setSequence(2);
		serviceIdentifier3.setVersion("1.0.0");
		
		// The returned group holds two identifiers in add order: ExecutiveService with sequence 1,
		// then DistributedService with sequence 2.
		serviceGroup.getServiceDetails().add(serviceIdentifier2);
		return serviceGroup;
	}

	@Override
	public List<com.ibm.nex.model.serviceGroup.ServiceGroup> getServiceGroups()
			throws HttpClientException {
		// Callers get null, not an empty list, so they must check before iterating.
		return null;
	}

}
