package com.ibm.nex.designer.console.mgr;

import java.util.EventListener;

/**
 * Is told by the service manager when the projects and the services in them come and go or change,
 * and when the console asks for a service action.
 */
public interface ServiceManagementListener extends EventListener {

	/**
	 * Each project and service event comes as a ServiceManagementEvent; the console asks for an
	 * action through serviceAction, the others report changes.
	 */
	void projectAvailable(ServiceManagementEvent event);

	void projectUnavailable(ServiceManagementEvent event);

	void serviceAvailable(ServiceManagementEvent event);

	void serviceUnavailable(ServiceManagementEvent event);

	void serviceChanged(ServiceManagementEvent event);

	void serviceAction(ServiceManagementEvent event);
}
