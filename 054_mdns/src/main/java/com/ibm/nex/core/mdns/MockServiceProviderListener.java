/*
 * Routes both provider callbacks into one event list through addEvent, so their events can be told
 * apart only by ServiceEvent.getType() and arrival order.
 */
package com.ibm.nex.core.mdns;

public class MockServiceProviderListener extends
		AbstractEventListener<ServiceEvent> implements ServiceProviderListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.mdns.ServiceProviderListener#serviceAboutToTimeOut(
	 * com.ibm.nex.core.mdns.ServiceEvent)
	 */
	@Override
	public void serviceAboutToTimeOut(ServiceEvent event) {
		addEvent(event);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.mdns.ServiceProviderListener#serviceHasTimedOut(com.
	 * ibm.nex.core.mdns.ServiceEvent)
	 */
	@Override
	public void serviceHasTimedOut(ServiceEvent event) {
		addEvent(event);
	}
}
