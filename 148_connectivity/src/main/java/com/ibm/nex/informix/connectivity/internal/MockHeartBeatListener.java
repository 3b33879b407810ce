/*
 * Records every heart beat event it receives, printing each to standard output and appending it in
 * arrival order for a test to inspect.
 */
package com.ibm.nex.informix.connectivity.internal;

import com.ibm.nex.informix.connectivity.HeartBeatEvent;
import com.ibm.nex.informix.connectivity.HeartBeatListener;

import java.util.ArrayList;
import java.util.List;

public class MockHeartBeatListener implements HeartBeatListener {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Vendor 2011"; //$NON-NLS-1$

	private List<HeartBeatEvent> events = new ArrayList<HeartBeatEvent>();
	/**
	 * Returns the live list, not a copy.
	 */
	public List<HeartBeatEvent> getEvents() {
		return events;
	}

	@Override
	public void connectionHeartBeat(HeartBeatEvent event) {
		System.out.println(event);
		this.events.add(event);
	}

}
