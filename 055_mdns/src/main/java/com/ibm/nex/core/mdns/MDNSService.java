/*
 * Operations of the Multi-Cast DNS service: register and find named services, and subscribe per
 * name to provider-side timeout events or consumer-side lifecycle events.
 */
package com.ibm.nex.core.mdns;

/**
 * This interface defines the service for Multi-Cast DNS.
 *
 */
public interface MDNSService {
	
	void addServiceProviderListener(String name, ServiceProviderListener serviceProviderListener);
	
	void removeServiceProviderListener(String name, ServiceProviderListener serviceProviderListener);

	void addServiceConsumerListener(String name, ServiceConsumerListener serviceConsumerListener);
	
	void removeServiceConsumerListener(String name, ServiceConsumerListener serviceConsumerListener);

	void registerService(ServiceInformation serviceInformation);
	
	void unregisterService(ServiceInformation serviceInformation);

	void unregisterService(String name);
	
	boolean hasService(String name);
	
	ServiceInformation getService(String name);
	
	/**
	 * Waits up to the given number of milliseconds while repeatedly asking the network; returns
	 * null if nothing answers.
	 */
	ServiceInformation discoverService(String name, long timeout);
	
}
