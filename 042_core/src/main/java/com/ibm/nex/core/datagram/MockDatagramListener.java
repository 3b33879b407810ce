/*
 * Test listener that appends each DatagramEvent to a list. getEvents returns that same list, so
 * tests can count and inspect what was delivered.
 */
package com.ibm.nex.core.datagram;

import java.util.ArrayList;
import java.util.List;

public class MockDatagramListener implements DatagramListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private List<DatagramEvent> events = new ArrayList<DatagramEvent>();
	
	public List<DatagramEvent> getEvents() {
		return events;
	}

	public void datagramReceived(DatagramEvent event) {
		events.add(event);
	}
	
}
