/*
 * Fakes service monitoring with generated execution records instead of REST calls.
 * createServiceExecutionStatus builds two fresh records per call, with return codes 0 and 8.
 * getAllServiceStatuses returns both records. getServiceStatus returns the first record,
 * relabelled with the requested id. Every id is a new random UUID, so the ids from
 * getAllServiceExecutionIds are unrelated to those in the status records.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.rest.client.service.monitoring.HttpServiceMonitorClient;
import com.ibm.nex.rest.client.service.monitoring.ServiceExecutionStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StubServiceMonitorClient implements HttpServiceMonitorClient {

	@Override
	public List<String> getAllServiceExecutionIds() throws HttpClientException {
		// Two new random ids are made per call, so repeated calls return different ids.
		List<String> serviceExecutionIds = new ArrayList<String>();
		serviceExecutionIds.add(UUID.randomUUID().toString());
		serviceExecutionIds.add(UUID.randomUUID().toString());
		return serviceExecutionIds;
	}

	@Override
	public List<ServiceExecutionStatus> getAllServiceStatuses()
			throws HttpClientException {

		return createServiceExecutionStatus();
	}

	@Override
	public ServiceExecutionStatus getServiceStatus(String serviceExecutionId)
			throws HttpClientException {

		List<ServiceExecutionStatus>  serviceExecutionStatusList = createServiceExecutionStatus();
		// The helper always adds two records, so this branch always runs and the null return is
		// not reached.
		if (serviceExecutionStatusList.size() > 0) {
			ServiceExecutionStatus serviceExecutionStatus = serviceExecutionStatusList.get(0);
			// The name was built from the original random id, so after this overwrite the name no
			// longer matches the returned id.
			serviceExecutionStatus.setServiceExecutionId(serviceExecutionId);
			return serviceExecutionStatus;
		}
		return null;
	}

	private List<ServiceExecutionStatus> createServiceExecutionStatus() {

		List<ServiceExecutionStatus> serviceExecutionStatusList = new ArrayList<ServiceExecutionStatus>();
		ServiceExecutionStatus serviceExecutionStatus = new ServiceExecutionStatus();
		
		// Start and end come from two separate clock reads, so they may differ slightly and the
		// duration is near zero.
		serviceExecutionStatus.setStartTime(System.currentTimeMillis());
		serviceExecutionStatus.setEndTime(System.currentTimeMillis());
		serviceExecutionStatus.setReturnCode(0);
		serviceExecutionStatus.setServiceExecutionId(UUID.randomUUID().toString());
		serviceExecutionStatus.setServiceName("Test Service" + serviceExecutionStatus.getServiceExecutionId());
		serviceExecutionStatus.setServiceId("service-id-90293203920932392");
		serviceExecutionStatus.setServiceType("com.ibm.nex.ois.runtime.productplatform.distributed");
		serviceExecutionStatus.setServiceRequestType("com.ibm.nex.model.oim.distributed.ExtractRequest");
		
		serviceExecutionStatusList.add(serviceExecutionStatus);

		// The second record has return code 8, a folder path and no service id, and is typed as an
		// archive request.
		serviceExecutionStatus = new ServiceExecutionStatus();
		serviceExecutionStatus.setStartTime(System.currentTimeMillis());
		serviceExecutionStatus.setEndTime(System.currentTimeMillis());
		serviceExecutionStatus.setReturnCode(8);
		serviceExecutionStatus.setServiceExecutionId(UUID.randomUUID().toString());
		serviceExecutionStatus.setServiceName("Test Service" + serviceExecutionStatus.getServiceExecutionId());
		serviceExecutionStatus.setFolderPath("/path/to/service/folder");
		serviceExecutionStatus.setServiceType("com.ibm.nex.ois.runtime.productplatform.distributed");
		serviceExecutionStatus.setServiceRequestType("com.ibm.nex.model.oim.distributed.ArchiveRequest");
		serviceExecutionStatusList.add(serviceExecutionStatus);
		return serviceExecutionStatusList; 
	}

}
