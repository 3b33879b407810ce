package com.ibm.nex.design.dir.ui.util;

import java.util.EventListener;

/**
 * Listens for changes of the connection status of the data stores a {@link DataStoreCacheManager}
 * caches.
 */
public interface DataStoreCacheListener extends EventListener {

	/**
	 * Receives the name of the data store and the status of its connection.
	 */
	void datastoreConnectionStatusChanged(DataStoreCacheEvent event);
}
