package com.ibm.nex.designer.console.mgr;

/**
 * The designer console's manager of services, registered as an OSGi service; the console UI
 * reaches it through the service registry.
 */
public interface ServiceManager {

	/**
	 * Carries out a service action the console's browser asks for by URL.
	 */
	void invokeServiceAction(String serviceActionURL);
}
