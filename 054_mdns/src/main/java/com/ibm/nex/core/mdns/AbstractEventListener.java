package com.ibm.nex.core.mdns;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

/**
 * Collects events of type E, for example from listener callbacks, so a caller can block until
 * enough have arrived. The events list is also the monitor for every access and for wait and
 * notify.
 */
public abstract class AbstractEventListener<E extends EventObject> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private List<E> events;

	/**
	 * Creates a new event listener
	 */
	public AbstractEventListener() {
		events = new ArrayList<E>();
	}

	/**
	 * Clears the collected events from this event listener
	 */
	public void clear() {
		synchronized (events) {
			events.clear();
			// Wakes any thread in waitForEvents so it can re-check the count against its deadline.
			events.notifyAll();
		}
	}

	/**
	 * Returns a List copy of the collected events
	 * 
	 * @return A copy of the collected events
	 */
	public List<E> getEvents() {
		synchronized (events) {
			return new ArrayList<E>(events);
		}
	}

	/**
	 * Adds a new event to this event listener
	 * 
	 * @param event
	 *            The new event that occurred
	 */
	public void addEvent(E event) {
		synchronized (events) {
			events.add(event);
			// Every add wakes all waiters, and each waiter re-checks its own count.
			events.notifyAll();
		}
	}

	/**
	 * Waits for at least the given number of events to be received, for as much as the given time
	 * 
	 * @param num
	 *            The number of events to wait for
	 * @param millis
	 *            How many milliseconds to wait for more events to happen
	 */
	public void waitForEvents(final int num, final long millis) {
		final long callTime = System.currentTimeMillis();
		// A millis of 0 or less returns at once unless the count is already met. A huge millis can
		// overflow and make endTime negative, which also returns at once.
		final long endTime = callTime + millis;
		synchronized (events) {
			while (true) {
				if (events.size() >= num)
					return;
				final long now = System.currentTimeMillis();
				long time = endTime - now;
				if (time <= 0L)
					return;
				try {
					// A wakeup may come early or with no reason, so the loop re-checks both the
					// count and the deadline. An interrupt is swallowed and the wait resumes until
					// the end time.
					events.wait(time);
				} catch (InterruptedException interruptedException) {
					// Ignore
				}
				if (events.size() >= num)
					return;
				if (System.currentTimeMillis() >= endTime)
					return;
			}
		}
	}

}
