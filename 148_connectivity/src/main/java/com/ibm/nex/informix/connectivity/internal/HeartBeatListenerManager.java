/*
 * Keeps two registries of heart beat listeners: lists bound to one descriptor, and a list of
 * listeners for any descriptor. Registration goes through the instance monitor. Firing builds its
 * target list under that monitor, then calls the listeners outside it, so a listener may add or
 * remove listeners from inside its callback without blocking. Each event takes the factory as its
 * source.
 */
package com.ibm.nex.informix.connectivity.internal;

import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.connectivity.HeartBeatEvent;
import com.ibm.nex.informix.connectivity.HeartBeatListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the heart beat listeners of a connection factory, each either bound to
 * one connection descriptor or to every descriptor, and fires the heart beats
 * to them.
 */
public class HeartBeatListenerManager {

	private ConnectionFactory connectionFactory;

	/**
	 * Each key maps to a non-empty list without duplicates or nulls: null listeners are ignored,
	 * repeats are skipped, and a list is dropped once it is empty.
	 */
	private Map<ConnectionDescriptor, List<HeartBeatListener>> listeners = new LinkedHashMap<ConnectionDescriptor, List<HeartBeatListener>>();

	private List<HeartBeatListener> anyListeners = new ArrayList<HeartBeatListener>();

	public HeartBeatListenerManager(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	public synchronized List<ConnectionDescriptor> getConnectionDescriptors() {
		return new ArrayList<ConnectionDescriptor>(listeners.keySet());
	}

	/**
	 * A null listener is ignored; a listener added twice to the same descriptor is kept once.
	 */
	public synchronized void addHeartBeatListener(ConnectionDescriptor connectionDescriptor, HeartBeatListener listener) {
		if (listener == null) {
			return;
		}
		List<HeartBeatListener> list = listeners.get(connectionDescriptor);
		if (list == null) {
			list = new ArrayList<HeartBeatListener>();
			listeners.put(connectionDescriptor, list);
		}
		if (!list.contains(listener)) {
			list.add(listener);
		}
	}

	/**
	 * Does nothing for an unknown descriptor or a null listener; removing the last listener drops
	 * the descriptor.
	 */
	public synchronized void removeHeartBeatListener(ConnectionDescriptor connectionDescriptor, HeartBeatListener listener) {
		List<HeartBeatListener> list = listeners.get(connectionDescriptor);
		if (list == null || listener == null) {
			return;
		}
		list.remove(listener);
		if (list.isEmpty()) {
			listeners.remove(connectionDescriptor);
		}
	}

	public synchronized void addHeartBeatListener(HeartBeatListener listener) {
		// Same rules as the per-descriptor list: null is ignored and repeats are kept once.
		if (listener != null && !anyListeners.contains(listener)) {
			anyListeners.add(listener);
		}
	}

	public synchronized void removeHeartBeatListener(HeartBeatListener listener) {
		anyListeners.remove(listener);
	}

	/**
	 * Tells each listener of the descriptor and each listener of every descriptor,
	 * once, of a heart beat.
	 */
	public void fireConnectionHeartBeat(ConnectionDescriptor connectionDescriptor, boolean success, int errorCode) {
		List<HeartBeatListener> targets;
		synchronized (this) {
			// The any-descriptor listeners come first, then the descriptor's own listeners not
			// already present, so a listener registered both ways is called once. Example: any [A,
			// B] and descriptor [B, C] give A, B, C.
			targets = new ArrayList<HeartBeatListener>(anyListeners);
			List<HeartBeatListener> list = listeners.get(connectionDescriptor);
			if (list != null) {
				for (HeartBeatListener listener : list) {
					if (!targets.contains(listener)) {
						targets.add(listener);
					}
				}
			}
		}
		// No event is built when nobody listens.
		if (targets.isEmpty()) {
			return;
		}
		HeartBeatEvent event = new HeartBeatEvent(connectionFactory, connectionDescriptor.getHost(),
				connectionDescriptor.getPort(), connectionDescriptor.getDatabaseName(),
				connectionDescriptor.getServer(), connectionDescriptor.getUserName(),
				connectionDescriptor.getPassword(), success, errorCode);
		// Listeners run on the calling thread, in order; an exception thrown by one reaches the
		// caller, and the listeners after it are not called.
		for (HeartBeatListener listener : targets) {
			listener.connectionHeartBeat(event);
		}
	}
}
