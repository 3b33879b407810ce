package com.ibm.nex.ois.batch.ui;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The <code>BatchManager</code> class is a data structure that holds host
 * configurations and the jobs that belong to each host configuration.
 */
public class BatchManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Keyed by host name and sorted by it, so getHosts returns hosts in name order and a host with
	 * an existing name replaces the previous one.
	 */
	private SortedMap<String, BatchHost> hosts;

	/**
	 * Creates a new instance of the <code>BatchManager</code> class.
	 */
	public BatchManager() {
		this.hosts = new TreeMap<String, BatchHost>();
	}

	/**
	 * Determines if this batch manager contains any hosts.
	 * 
	 * @return <code>true</code> if this batch manager does not contain any
	 *         hosts; <code>false</code> otherwise.
	 */
	public boolean isEmpty() {
		synchronized (hosts) {
			return this.hosts.isEmpty();
		}
	}

	/**
	 * Adds a batch host to this batch manager.
	 * 
	 * @param host The batch host to add.
	 * @throws The argument 'host' is <code>null</code>.
	 */
	public void addHost(BatchHost host) {
		if (host == null) {
			throw new IllegalArgumentException(
					"The argument 'host' is null"); //$NON-NLS-1$
		}

		synchronized (hosts) {
			// The back-reference is set under the lock so the manager link and map entry change
			// together; a replaced host keeps its manager reference.
			host.setManager(this);
			this.hosts.put(host.getName(), host);
		}
	}

	/**
	 * Removes a host with the specified name from this batch manager.
	 * 
	 * @param name The name of the host to remove.
	 * @throws The argument 'name' is <code>null</code>.
	 */
	public void removeHost(String name) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null"); //$NON-NLS-1$
		}

		synchronized (hosts) {
			// An unknown name is ignored; only a host that was actually removed has its manager
			// reference cleared.
			BatchHost host = this.hosts.remove(name);

			if (host != null) {
				host.setManager(null);
			}
		}
	}
	
	/**
	 * Removes the specified batch host.
	 * 
	 * @param host The batch host to remove.
	 * @throws The argument 'host' is <code>null</code>.
	 */
	public void removeHost(BatchHost host) {
		if (host == null) {
			throw new IllegalArgumentException(
					"The argument 'host' is null"); //$NON-NLS-1$
		}
		
		// Removal goes by name, so any host with the same name is removed.
		removeHost(host.getName());
	}

	/**
	 * Determines if this batch manager has a host with the specified name.
	 * 
	 * @param name The name of the host.
	 * @return <code>true</code> if this batch manager has a host with the
	 *         specified name; <code>false</code> otherwise.
	 * @throws The argument 'name' is <code>null</code>.
	 */
	public boolean hasHost(String name) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null"); //$NON-NLS-1$
		}

		synchronized (hosts) {
			return this.hosts.containsKey(name);
		}
	}

	/**
	 * Gets the host with the specified name.
	 * 
	 * @param name The name of the host.
	 * @return The host with the specified name or <code>null</code> if there is
	 *         no host with the specified name.
	 * @throws The argument 'name' is <code>null</code>.
	 */
	public BatchHost getHost(String name) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null"); //$NON-NLS-1$
		}

		synchronized (hosts) {
			return this.hosts.get(name);
		}
	}

	/**
	 * Gets all of the hosts contained by this batch manager.
	 * 
	 * @return An array of all of the hosts contained by this batch manager.
	 */
	public BatchHost[] getHosts() {
		synchronized (this.hosts) {
			// Snapshot array in host name order, taken under the lock.
			return this.hosts.values().toArray(
					new BatchHost[this.hosts.size()]);
		}
	}

}
