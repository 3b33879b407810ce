package com.ibm.nex.distributed.configuration.service;

import java.io.IOException;

/**
 * Base of the platform configuration services. A server's default directory is its data
 * directory; the subclasses read the directories from the platform's own configuration.
 */
public abstract class AbstractDistributedConfigurationService implements DistributedConfigurationService {

	/**
	 * Subclasses may override this to keep the default directory apart from the data directory.
	 */
	public String getServerDefaultDirectory() throws IOException {
		return getServerDataDirectory();
	}

	public String getLocalServerDefaultDirectory() throws IOException {
		return getLocalServerDataDirectory();
	}
}
