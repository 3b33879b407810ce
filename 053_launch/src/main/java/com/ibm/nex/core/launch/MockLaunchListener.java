package com.ibm.nex.core.launch;

/**
 * Mock implementation of LaunchListener.
 * 
 * 
 */
public class MockLaunchListener implements LaunchListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Each field keeps only the latest event, so a second start or end event overwrites the first.
	 */
	private LaunchEvent startEvent;
	private LaunchEvent endEvent;

	/**
	 * Ctor.
	 */
	public MockLaunchListener() {
		super();
	}

	/**
	 * @return Returns the startEvent.
	 */
	public LaunchEvent getStartEvent() {
		return startEvent;
	}

	/**
	 * @param startEvent
	 *            The startEvent to set.
	 */
	public void setStartEvent(LaunchEvent startEvent) {
		this.startEvent = startEvent;
	}

	/**
	 * @return Returns the endEvent.
	 */
	public LaunchEvent getEndEvent() {
		return endEvent;
	}

	/**
	 * @param endEvent
	 *            The endEvent to set.
	 */
	public void setEndEvent(LaunchEvent endEvent) {
		this.endEvent = endEvent;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.launch.LaunchListener#processStarted(com.ibm.nex.core.launch.LaunchEvent)
	 */
	public void processStarted(LaunchEvent event) {
		startEvent = event;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.launch.LaunchListener#processEnded(com.ibm.nex.core.launch.LaunchEvent)
	 */
	public void processEnded(LaunchEvent event) {
		endEvent = event;
	}

}
