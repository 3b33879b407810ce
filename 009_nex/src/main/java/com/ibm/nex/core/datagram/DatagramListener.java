package com.ibm.nex.core.datagram;

import java.util.EventListener;

/**
 * Told of each datagram a {@link Receiver} receives.
 */
public interface DatagramListener extends EventListener {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2011";

	public void datagramReceived(DatagramEvent event);
}
