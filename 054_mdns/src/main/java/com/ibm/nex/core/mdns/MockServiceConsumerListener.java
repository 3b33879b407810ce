/*
 * Routes all three consumer callbacks into one event list through addEvent. Tests can therefore
 * tell registration, update and unregistration events apart only by ServiceEvent.getType() and by
 * the order in which they arrive.
 */
package com.ibm.nex.core.mdns;

public class MockServiceConsumerListener extends
		AbstractEventListener<ServiceEvent> implements ServiceConsumerListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.mdns.ServiceConsumerListener#serviceHasBeenRegistered
	 * (com.ibm.nex.core.mdns.ServiceEvent)
	 */
	@Override
	public void serviceHasBeenRegistered(ServiceEvent event) {
		addEvent(event);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.mdns.ServiceConsumerListener#serviceHasBeenUpdated(
	 * com.ibm.nex.core.mdns.ServiceEvent)
	 */
	@Override
	public void serviceHasBeenUpdated(ServiceEvent event) {
		addEvent(event);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.mdns.ServiceConsumerListener#serviceHasBeenUnregistered
	 * (com.ibm.nex.core.mdns.ServiceEvent)
	 */
	@Override
	public void serviceHasBeenUnregistered(ServiceEvent event) {
		addEvent(event);
	}
}
