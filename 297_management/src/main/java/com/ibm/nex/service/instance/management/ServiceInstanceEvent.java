package com.ibm.nex.service.instance.management;

import com.ibm.nex.service.instance.management.api.ServiceInstanceManager;

import java.util.EventObject;

/**
 * This is the base ServiceInstanceEvent class containing the data associated
 * with a service instance event.
 * 
 */
public class ServiceInstanceEvent extends EventObject {

	/**
	 * Constant string held for the class itself; it is not part of the event data.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private static final long serialVersionUID = 1863511502557851606L;

	/**
	 * The only event type defined here. Listeners get events through serviceEnded, so this is the
	 * value expected in type.
	 */
	public static final int SERVICE_ENDED = 1;

	private int type;
	private String serviceExecutionId;
	/**
	 * Defaults to false until setHasEndedSuccessfully is called. An event published before the
	 * outcome is set therefore reads as unsuccessful.
	 */
	private boolean hasEndedSuccessfully;

	public int getType() {
		return type;
	}

	public String getServiceExecutionId() {
		return serviceExecutionId;
	}

	public boolean getHasEndedSuccessfully() {
		return hasEndedSuccessfully;
	}

	public void setHasEndedSuccessfully(boolean hasEndedSuccessfully) {
		this.hasEndedSuccessfully = hasEndedSuccessfully;
	}

	/**
	 * Create a ServiceInstanceEvent
	 * 
	 * @param serviceInstanceManager
	 *            the ServiceInstanceManager creating the event
	 * @param type
	 *            the type of event
	 * @param serviceExecutionId
	 *            the service instance id for the service instance creating the
	 *            event
	 */
	public ServiceInstanceEvent(
			ServiceInstanceManager serviceInstanceManager, int type,
			String serviceExecutionId) {
		// EventObject rejects a null source with IllegalArgumentException, so a manager is
		// required to build an event.
		super(serviceInstanceManager);
		this.type = type;
		this.serviceExecutionId = serviceExecutionId;
	}

	/**
	 * Get the ServiceInstanceManager that created the ServiceInstanceEvent
	 * 
	 * @return ServiceInstanceManager that created the ServiceInstanceEvent
	 */
	public ServiceInstanceManager getServiceInstanceManager() {
		// The cast cannot fail, because the only constructor accepts nothing but a
		// ServiceInstanceManager as the source.
		return (ServiceInstanceManager) getSource();
	}

}
