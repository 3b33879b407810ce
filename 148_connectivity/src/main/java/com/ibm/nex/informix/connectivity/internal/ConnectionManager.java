/*
 * Keeps the connections the factory made, grouped by descriptor, in descriptor insertion order.
 * Every method is synchronized on the instance, and the getters return copies, so the heart beat
 * thread can walk the connections while other threads add or remove them.
 */
package com.ibm.nex.informix.connectivity.internal;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the open connections the factory made, grouped by their descriptor.
 */
public class ConnectionManager {

	/**
	 * Each key maps to a non-empty list without duplicates: addConnection stores a list only with
	 * its first entry, and removeConnection drops a key once its list is empty.
	 */
	private Map<ConnectionDescriptor, List<Connection>> connections = new LinkedHashMap<ConnectionDescriptor, List<Connection>>();

	public synchronized List<ConnectionDescriptor> getConnectionDescriptors() {
		// Returns a copy, so callers may remove connections while they iterate over it.
		return new ArrayList<ConnectionDescriptor>(connections.keySet());
	}

	public synchronized boolean hasConnection(ConnectionDescriptor connectionDescriptor) {
		return connections.containsKey(connectionDescriptor);
	}

	/**
	 * Gets the connections of a descriptor.
	 * 
	 * @return a copy of the connections, or <code>null</code> if the descriptor has none.
	 */
	public synchronized List<Connection> getConnections(ConnectionDescriptor connectionDescriptor) {
		List<Connection> list = connections.get(connectionDescriptor);
		return list == null ? null : new ArrayList<Connection>(list);
	}

	public synchronized void addConnection(ConnectionDescriptor connectionDescriptor, Connection connection) {
		List<Connection> list = connections.get(connectionDescriptor);
		if (list == null) {
			list = new ArrayList<Connection>();
			connections.put(connectionDescriptor, list);
		}
		// A connection added twice is kept once; List.contains compares with equals.
		if (!list.contains(connection)) {
			list.add(connection);
		}
	}

	/**
	 * Does nothing for an unknown descriptor; removing the last connection also removes the
	 * descriptor.
	 */
	public synchronized void removeConnection(ConnectionDescriptor connectionDescriptor, Connection connection) {
		List<Connection> list = connections.get(connectionDescriptor);
		if (list == null) {
			return;
		}
		list.remove(connection);
		if (list.isEmpty()) {
			connections.remove(connectionDescriptor);
		}
	}
}
