/*
 * Passes every received MessageEvent to addEvent from AbstractEventListener, so tests can wait on,
 * read and clear captured messages.
 */
package com.ibm.nex.core.mdns;

public class MockMessageListener extends AbstractEventListener<MessageEvent>
		implements MessageListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.mdns.MessageListener#messageReceived(com.ibm.nex.core
	 * .mdns.MessageEvent)
	 */
	@Override
	public void messageReceived(MessageEvent event) {
		addEvent(event);
	}
}
