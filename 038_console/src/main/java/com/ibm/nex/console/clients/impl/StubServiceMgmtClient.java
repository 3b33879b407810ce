/*
 * Stands in for the service management REST client with canned deployment, capability and override
 * data built in memory. Deployment statuses come from createSuccessfulDeployStatus and
 * createDeployedServiceList. Both attach a runnable status that lists the same three missing
 * capabilities for ZosService. In getDeploymentStatus and the deployed list, the shared static
 * counter gates that report: the capabilities appear while counter is odd. Undeploy and
 * setServiceOverrides do nothing, and several queries return null. Override calls succeed only for
 * ExecutiveService.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.rest.client.service.management.DeploymentDescriptor;
import com.ibm.nex.rest.client.service.management.DeploymentStatus;
import com.ibm.nex.rest.client.service.management.HttpServiceManagementClient;
import com.ibm.nex.rest.client.service.management.RunnableStatus;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServiceMgmtClient implements HttpServiceManagementClient {	
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";
	
	// While odd, the stubbed ZosService reports missing capabilities
	public static int counter = 1;
	/**
	 * Returns null, unlike the descriptor overload, which builds a status.
	 */
	@Override
	public DeploymentStatus deploy(String serviceName, String serviceVersion)
			throws HttpClientException, IOException {
		
		
		return null;
	}

	@Override
	public DeploymentStatus deploy(DeploymentDescriptor deploymentDescriptor)
			throws HttpClientException, IOException {
		// The caller's descriptor is wrapped as is. Its service name must be non-null, or the
		// helper's equals call throws NullPointerException.
		DeploymentStatus deployStatus = createSuccessfulDeployStatus(deploymentDescriptor);
		
		
		return deployStatus;
	}

	@Override
	public List<DeploymentStatus> getAllDeploymentStatuses()
			throws HttpClientException, IOException {
		return createDeployedServiceList();

	}
	
	@Override
	public com.ibm.nex.model.svc.ExecutorServiceRequest getDeployedServiceRequest(
			String serviceName, String serviceVersion)
			throws HttpClientException, IOException {
		return null;
	}

	@Override
	public DeploymentStatus getDeploymentStatus(String serviceName,
			String serviceVersion) throws HttpClientException, IOException {
		// The URL constructor can throw MalformedURLException, which is an IOException and so fits
		// this method's throws clause.
		DeploymentDescriptor deployDesc = new DeploymentDescriptor();
		deployDesc.setServiceName(serviceName);
		deployDesc.setServiceVersion(serviceVersion);
		List<URL> proxies = new ArrayList<URL>();
		URL proxy1 = new URL("http://localhost:12000");
		URL proxy2 = new URL("http://proxyhost.example:12009");
		proxies.add(proxy1);
		proxies.add(proxy2);
		deployDesc.setProxies(proxies);
		
		// For ZosService the helper sets a one-entry status map. The two-proxy map set near the
		// end replaces it, so callers see both proxies.
		DeploymentStatus deployStatus = createSuccessfulDeployStatus(deployDesc);
		
		HashMap<URL,RunnableStatus> statuses = new HashMap<URL,RunnableStatus>();
		RunnableStatus status = new RunnableStatus();
		status.setProxy(proxy1);
		// A null serviceName throws NullPointerException here. Missing capabilities are reported
		// only while counter is odd. At its starting value 1 both proxies report all three; at 2
		// neither reports any.
		if(serviceName.equals("ZosService")){
		
			if (counter % 2 == 1) {
				List<String> missingCap = new ArrayList<String>();
				missingCap.add("com.ibm.nex.capability.z");
				missingCap.add("com.ibm.nex.capability.jdbc.derby.10.3.1");
				missingCap.add("com.ibm.nex.capability.nds.oracle");
				status.setMissingCapabilities(missingCap);
			}
		}
		statuses.put(proxy1, status);
		// A new RunnableStatus is needed here. Reusing the first would put the same object under
		// both keys, with proxy2 as its proxy.
		status = new RunnableStatus();
		status.setProxy(proxy2);
		if(serviceName.equals("ZosService")){
		
			if (counter % 2 == 1) {
				List<String> missingCap = new ArrayList<String>();
				missingCap.add("com.ibm.nex.capability.z");
				missingCap.add("com.ibm.nex.capability.jdbc.derby.10.3.1");
				missingCap.add("com.ibm.nex.capability.nds.oracle");
				status.setMissingCapabilities(missingCap);
			}
		}
		statuses.put(proxy2, status);
		
		deployStatus.setRunnableStatuses(statuses);
		
		return deployStatus;
	}

	@Override
	public String getManagementServerURL() {
		// A fixed address is returned and no connection is made.
		return "http://localhost:8080/server";
	}

	@Override
	public void undeploy(String serviceName, String serviceVersion)
			throws HttpClientException, IOException {

	}

	@Override
	public void undeploy(DeploymentDescriptor deploymentDescriptor)
			throws HttpClientException, IOException {

	}
	
	/**
	 * Only ZosService gets a runnable status map, keyed by the local proxy. Any other service gets
	 * a status that carries just the descriptor.
	 */
	private DeploymentStatus createSuccessfulDeployStatus(
			DeploymentDescriptor serviceDeploymentInfo) {

		DeploymentStatus deployStatus = new DeploymentStatus();

		
		deployStatus.setDeploymentDescriptor(serviceDeploymentInfo);
		if(serviceDeploymentInfo.getServiceName().equals("ZosService")){
		
			RunnableStatus status = new RunnableStatus();
			List<String> missingCap = new ArrayList<String>();
			missingCap.add("com.ibm.nex.capability.z");
			missingCap.add("com.ibm.nex.capability.jdbc.derby.10.3.1");
			missingCap.add("com.ibm.nex.capability.nds.oracle");
			status.setMissingCapabilities(missingCap);
			try {
				status.setProxy(new URL("http://localhost:12000"));
			HashMap<URL,RunnableStatus> proxyStatus = new HashMap<URL,RunnableStatus>();
			proxyStatus.put(new URL("http://localhost:12000"), status);
			deployStatus.setRunnableStatuses(proxyStatus);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

		return deployStatus;
	}
	
	/**
	 * Builds three statuses in order. The first is ZosService with two explicit proxies and
	 * autoProxy false. DistributedService and ExecutiveService follow, both with autoProxy true
	 * and no proxy list.
	 */
	private List<DeploymentStatus> createDeployedServiceList() {
		List<DeploymentStatus> serviceList = new ArrayList<DeploymentStatus>();

		
		DeploymentStatus deployStatus = new DeploymentStatus();
		DeploymentDescriptor serviceDeploymentInfo = new DeploymentDescriptor();
		serviceDeploymentInfo.setAutoProxy(new Boolean(false));
		serviceDeploymentInfo.setServiceName("ZosService");
		serviceDeploymentInfo.setServiceVersion("1.0.0");
		deployStatus.setDeploymentDescriptor(serviceDeploymentInfo);
		
		final List<URL> proxies = new ArrayList<URL>();
		URL proxy1 = null;
		URL proxy2 = null;
		try {
			proxy1 = new URL("http://localhost:12000");
			proxy2 = new URL("http://proxyhost.example:12009");
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		
		proxies.add(proxy1);
		proxies.add(proxy2);
		serviceDeploymentInfo.setProxies(proxies);
		// Unlike createSuccessfulDeployStatus, this check looks only at counter, since this
		// descriptor is always ZosService. The map covers only the first proxy, even though the
		// descriptor lists two.
		if (counter % 2 == 1) {
			
			RunnableStatus status = new RunnableStatus();
			List<String> missingCap = new ArrayList<String>();
			missingCap.add("com.ibm.nex.capability.z");
			missingCap.add("com.ibm.nex.capability.jdbc.derby.10.3.1");
			missingCap.add("com.ibm.nex.capability.nds.oracle");
			status.setMissingCapabilities(missingCap);
			try {
				status.setProxy(new URL("http://localhost:12000"));
			HashMap<URL,RunnableStatus> proxyStatus = new HashMap<URL,RunnableStatus>();
			proxyStatus.put(new URL("http://localhost:12000"), status);
			deployStatus.setRunnableStatuses(proxyStatus);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		
		serviceList.add(deployStatus);
		// A new status and descriptor are made for each entry because the list holds references.
		// Reusing them would overwrite earlier entries.
		deployStatus = new DeploymentStatus();
		
		serviceDeploymentInfo = new DeploymentDescriptor();
		serviceDeploymentInfo.setAutoProxy(new Boolean(true));
		serviceDeploymentInfo.setServiceName("DistributedService");
		serviceDeploymentInfo.setServiceVersion("1.0.0");
		
		deployStatus.setDeploymentDescriptor(serviceDeploymentInfo);
		serviceList.add(deployStatus);

		deployStatus = new DeploymentStatus();
		serviceDeploymentInfo = new DeploymentDescriptor();
		serviceDeploymentInfo.setAutoProxy(new Boolean(true));
		serviceDeploymentInfo.setServiceName("ExecutiveService");
		serviceDeploymentInfo.setServiceVersion("1.0.0");
		deployStatus.setDeploymentDescriptor(serviceDeploymentInfo);
		serviceList.add(deployStatus);

		return serviceList;

	}

	@Override
	public void deleteServiceOverride(String serviceName,
			String serviceVersion, String overrideName)
			throws ErrorCodeException {
		// Any name other than ExecutiveService raises error 3001 with the service name as its
		// first argument. The other two argument slots stay null. A null name throws
		// NullPointerException instead.
		if (!serviceName.equals("ExecutiveService")) {
			String[] args = new String[3];
			args[0]= serviceName;
			ErrorCodeException errorException = new ErrorCodeException("IOQRT", 3001, args);
			throw errorException;
		} else {
			// pretend to succeed
		}
		
	}

	@Override
	public Map<URL, List<String>> getCapabilities(List<URL> proxies)
			throws ErrorCodeException {
		System.out.println("getCapabilities()");
		// Every proxy passed in maps to the same capability1 list, so changing one entry's list
		// changes them all. An empty proxy list gives an empty map, and a null list throws
		// NullPointerException in the loop.
		Map<URL, List<String>> returnMap = new HashMap<URL, List<String>>();
		List<String> capability1 = new ArrayList<String>();
		capability1.add("com.ibm.nex.capability.executor");
		capability1.add("com.ibm.nex.capability.pr0cmnd");
		capability1.add("com.ibm.nex.capability.z");
		capability1.add("com.ibm.nex.capability.nds.oracle");
		capability1.add("com.ibm.nex.capability.nds.db2udb");
		List<String> capability2 = new ArrayList<String>();
		capability2.add("com.ibm.nex.capability.pr0cmnd");
		capability2.add("com.ibm.nex.capability.z");
		List<String> capability3 = new ArrayList<String>();
		capability3.add("com.ibm.nex.capability.z");
		for (URL proxy : proxies) {
			returnMap.put(proxy, capability1);
		}
		return returnMap;
	}

	public List<URL> getMatchingProxies(String serviceName, String serviceVersion)
			throws HttpClientException, IOException {
		
		return null;
	}

	@Override
	public List<String> getRequiredCapabilities(String serviceName,
			String serviceVersion) throws ErrorCodeException {
		
		return null;
	}

	@Override
	public List<OverrideValue> getServiceOverride(String serviceName,
			String serviceVersion, String overrideName)
			throws ErrorCodeException {
		
		// Version and overrideName are ignored. Each call gives two values with fresh random
		// UUIDs, so ids differ between calls. Other services get null, not an empty list.
		if (serviceName.equals("ExecutiveService")) {
			List<OverrideValue> values = new ArrayList<OverrideValue>();
			
			OverrideValue value = SvcFactory.eINSTANCE.createOverrideValue();
			value.setUuid(UUID.randomUUID().toString());
			value.setValue("jdbc:derby://dbhost.example:1527/OptimServerDB;create=true");
			values.add(value);
			
			value = SvcFactory.eINSTANCE.createOverrideValue();
			value.setUuid(UUID.randomUUID().toString());
			value.setValue("JDBC_TYPE");
			values.add(value);
			
			return values;
		} else {
			return null;
		}
	}

	/**
	 * The overrides are discarded, so a later getServiceOverride still returns the canned values.
	 */
	@Override
	public void setServiceOverrides(String serviceName, String serviceVersion,
			String overrideName, List<OverrideValue> overrides)
			throws ErrorCodeException {
		
		
	}

	@Override
	public List<URL> getMatchingProxies(String serviceName,
			String serviceVersion, List<URL> proxies)
			throws ErrorCodeException {
		
		return null;
	}

	/**
	 * Callers get null rather than a map and must check before use.
	 */
	@Override
	public Map<URL, List<String>> getMissingCapabilities(String serviceName,
			String serviceVersion, List<URL> proxies) throws ErrorCodeException {
		
		return null;
	}
	
}
