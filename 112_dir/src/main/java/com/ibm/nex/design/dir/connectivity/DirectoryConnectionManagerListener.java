package com.ibm.nex.design.dir.connectivity;

import java.util.EventListener;

/**
 * Hears of the directory connections a manager creates and removes.
 */
public interface DirectoryConnectionManagerListener extends EventListener {

	/**
	 * The default manager calls this after the connection is saved and stored.
	 */
	void connectionCreated(DirectoryConnectionManagerEvent event);

	void connectionRemoved(DirectoryConnectionManagerEvent event);

}
