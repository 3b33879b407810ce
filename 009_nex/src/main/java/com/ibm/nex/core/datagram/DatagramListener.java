package com.ibm.nex.core.datagram;

import java.util.EventListener;

/**
 * Told of each datagram a {@link Receiver} receives.
 */
public interface DatagramListener extends EventListener {

	public void datagramReceived(DatagramEvent event);
}
