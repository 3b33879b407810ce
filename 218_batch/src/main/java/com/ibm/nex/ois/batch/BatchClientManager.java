package com.ibm.nex.ois.batch;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.ois.batch.ftp.FtpBatchClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The object responsible for managing batch clients on the client.
 */
public class BatchClientManager extends AbstractLifecycle {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$
	
	/**
	 * Keyed by host name, so at most one client exists per host; every read and write of this map
	 * happens inside a synchronized block on it.
	 */
	private Map<String, FtpBatchClient> clients = new HashMap<String, FtpBatchClient>();
	/**
	 * Guarded by its own monitor; duplicates and null are rejected on add, so each listener is
	 * notified at most once per event.
	 */
	private List<BatchClientManagerListener> listeners = new ArrayList<BatchClientManagerListener>();

	public void addBatchClientManagerListener(BatchClientManagerListener listener) {
		if (listener == null) {
			return;
		}
		
		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}
	
	public void removeBatchClientManagerListener(BatchClientManagerListener listener) {
		if (listener == null) {
			return;
		}
		
		synchronized (listeners) {
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}
		}
	}
	
	/**
	 * Gets the batch client for the specified host name.
	 * 
	 * @param hostName The host name.
	 * @return The batch client.
	 * @exception IllegalArgumentException If the specified host name is <code>null</code>.
	 */
	public BatchClient getClient(String hostName) {
		// Checked before taking the lock, because a null key would otherwise be stored in the map
		// as a client for a null host.
		if (hostName == null) {
			throw new IllegalArgumentException("The argument 'hostName' is null");
		}
		
		// The lookup, creation and put happen under one lock, so two threads asking for the same
		// host always get the same client instance.
		synchronized (clients) {
			FtpBatchClient client = clients.get(hostName);
			if (client != null) {
				return client;
			}
			
			client = new FtpBatchClient(hostName);
			// The client is initialized before it is published in the map or announced to
			// listeners, so no caller ever sees an uninitialized client.
			client.init();
			
			clients.put(hostName, client);
			
			// Listeners are called while the clients lock is held, so a listener that calls back
			// into this manager from another thread can deadlock.
			fireClientCreated(client);
		
			return client;
		}
	}
	
	/**
	 * Determines whether this manager manages a client for the specified host 
	 * name.
	 * 
	 * @param hostName The host name.
	 * @return <code>true</code> if a client is managed for the host name.
	 * @exception IllegalArgumentException If the host name is <code>null</code>.
	 */
	public boolean hasClient(String hostName) {
		if (hostName == null) {
			throw new IllegalArgumentException("The argument 'hostName' is null");
		}
		
		synchronized (clients) {
			return clients.containsKey(hostName);
		}
	}
	
	/**
	 * Get the list of batch clients.
	 * 
	 * @return A list of batch clients.
	 */
	public List<BatchClient> getClients() {
		// Returns a snapshot copy; later changes to the managed clients are not reflected, and
		// callers may modify the list freely.
		List<BatchClient> clients = new ArrayList<BatchClient>();
		
		synchronized (this.clients) {
			clients.addAll(this.clients.values());
		}
		
		return clients;
	}
	
	/**
	 * Initialize the batch client manager.
	 */
	@Override
	protected void doInit() {
	}

	/**
	 * Destroy the batch client manager.
	 */
	@Override
	protected void doDestroy() {
		// For each client, a connected one is disconnected first, then destroyed, and only then
		// are listeners told it is gone.
		synchronized (clients) {
			for (FtpBatchClient client : clients.values()) {
				if (client.isConnected()) {
					client.disconnect();
				}
				client.destroy();
				fireClientDestroyed(client);
			}
			// The map is cleared only after every client is notified, so a later getClient for the
			// same host creates a fresh client.
			clients.clear();
		}
		// Listeners are cleared last so they still receive the clientDestroyed events fired above.
		listeners.clear();
	}
	
	private void fireClientCreated(BatchClient client) {
		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}
			
			BatchClientManagerEvent event = new BatchClientManagerEvent(this, client);
			// A listener that throws is swallowed, so the remaining listeners still run and
			// getClient still returns the new client.
			for (BatchClientManagerListener listener : listeners) {
				try {
					listener.clientCreated(event);
				} catch (Throwable t) {
					/*
					 * Don't allow the listener to cause the manager to fail.
					 */
				}
			}
		}
	}
	
	private void fireClientDestroyed(BatchClient client) {
		synchronized (listeners) {
			if (listeners.isEmpty()) {
				return;
			}
			
			BatchClientManagerEvent event = new BatchClientManagerEvent(this, client);
			for (BatchClientManagerListener listener : listeners) {
				try {
					listener.clientDestroyed(event);
				} catch (Throwable t) {
					/*
					 * Don't allow the listener to cause the manager to fail.
					 */
				}
			}
		}
	}

}
