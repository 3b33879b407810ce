/*
 * Keeps one DefaultPersistenceManager per directory connection name, creating each one on first
 * request and caching it in a map that every method locks by synchronizing on the map itself. A
 * notification center and a directory connection manager must be set before init. doInit checks
 * both and registers the registry as a listener, so that connectionRemoved drops the cached
 * manager for a removed connection. doDestroy unregisters the listener, destroys every cached
 * manager, empties the map and releases both collaborators.
 */
package com.ibm.nex.design.dir.persistence.internal;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionManager;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionManagerEvent;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionManagerListener;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.notification.NotificationCenter;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.persistence.PersistenceManagerRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the default implementation of the {@link PersistenceManagerRegistry}
 * interface.
 * 
 */
public class DefaultPersistenceManagerRegistry extends
		AbstractLifecycle implements PersistenceManagerRegistry,
		DirectoryConnectionManagerListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private NotificationCenter notificationCenter;
	private DirectoryConnectionManager directoryConnectionManager;
	/**
	 * Keyed by directory connection name; the map object is also the lock for all reads and
	 * writes.
	 */
	private Map<String, DefaultPersistenceManager> persistenceManagers;

	/**
	 * The default constructor.
	 */
	public DefaultPersistenceManagerRegistry() {
		persistenceManagers = new HashMap<String, DefaultPersistenceManager>();
	}

	/**
	 * Returns the notification center.
	 * 
	 * @return the notification center.
	 */
	public NotificationCenter getNotificationCenter() {
		return notificationCenter;
	}

	/**
	 * Sets the notification center.
	 * 
	 * @param notificationCenter
	 *            the notification center.
	 */
	public void setNotificationCenter(NotificationCenter notificationCenter) {
		this.notificationCenter = notificationCenter;
	}

	/**
	 * Returns the directory connection manager.
	 * 
	 * @return the directory connection manager.
	 */
	public DirectoryConnectionManager getDirectoryConnectionManager() {
		return directoryConnectionManager;
	}

	/**
	 * Sets the directory connection manager.
	 * 
	 * @param directoryConnectionManager
	 *            the directory connection manager.
	 */
	public void setDirectoryConnectionManager(
			DirectoryConnectionManager directoryConnectionManager) {
		this.directoryConnectionManager = directoryConnectionManager;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<PersistenceManager> getPersistenceManagers() {
		List<PersistenceManager> persistenceManagers = new ArrayList<PersistenceManager>();

		// The managers are copied into a new list while the lock is held, so later puts or
		// removals do not change the caller's list; the order follows HashMap iteration, not
		// creation order.
		synchronized (this.persistenceManagers) {
			for (String name : this.persistenceManagers.keySet()) {
				DefaultPersistenceManager persistenceManager = this.persistenceManagers
						.get(name);
				persistenceManagers.add(persistenceManager);
			}

			return persistenceManagers;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PersistenceManager getPersistenceManager(String name)
			throws IOException, NoSuchDirectoryConnectionException {
		ensureIsInitialized();
		
		if (name == null ) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		
		// The lock covers lookup, creation, init and put, so two threads asking for the same name
		// get the same instance; the second waits until the first has stored it.
		synchronized(persistenceManagers) {
			DefaultPersistenceManager persistenceManager = persistenceManagers.get(name);
			
			// If were found, return it.
			if ( persistenceManager != null ) {
				return persistenceManager;
			}
			
			// The connection is resolved before anything is built, so if it throws
			// NoSuchDirectoryConnectionException nothing is cached and a later call tries again.
			DirectoryConnection directoryConnection = directoryConnectionManager.getDirectoryConnection(name);

			// If no persistence manager was found, create one and save it.
			persistenceManager = new DefaultPersistenceManager();
			persistenceManager.setNotificationCenter(notificationCenter);
			persistenceManager.setDirectoryConnection(directoryConnection);
			// init runs before put, so a manager whose init throws is never stored in the map.
			persistenceManager.init();
			persistenceManagers.put(name, persistenceManager);
			
			return persistenceManager;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void connectionCreated(DirectoryConnectionManagerEvent event) {
		// Ignore.
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void connectionRemoved(DirectoryConnectionManagerEvent event) {
		synchronized(persistenceManagers) {
			// Only the map entry is dropped; destroy is not called on the removed manager here,
			// and a later request for the same name builds a fresh one.
			persistenceManagers.remove(event.getName());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doInit() {
		if (notificationCenter == null) {
			throw new IllegalStateException(
					"A notification center has not been set");
		}

		if (directoryConnectionManager == null) {
			throw new IllegalStateException(
					"A directory connection manager has not been set");
		}

		// Registration comes only after both checks pass, so a failed init leaves no listener
		// behind.
		directoryConnectionManager.addDirectoryConnectionManagerListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doDestroy() {
		// Unregistering first stops connectionRemoved events from arriving while the map is being
		// emptied below.
		directoryConnectionManager.removeDirectoryConnectionManagerListener(this);

		synchronized(persistenceManagers) {
			for (String name : persistenceManagers.keySet()) {
				DefaultPersistenceManager persistenceManager = persistenceManagers.get(name);
				persistenceManager.destroy();
			}
			
			persistenceManagers.clear();
		}
		
		// With both fields nulled, a later doInit throws IllegalStateException until the setters
		// are called again.
		directoryConnectionManager = null;
		notificationCenter = null;
	}
}
