package com.ibm.nex.design.dir.persistence;

import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;

import java.io.IOException;
import java.util.List;

/**
 * Models the entity responsible for providing an implementation of
 * {@link PersistenceManager}s that are appropriate for the context calling
 * this API.
 */
public interface PersistenceManagerRegistry {

	/**
	 * Returns the list of {@link PersistenceManager}s known to this
	 * {@link PersistenceManagerRegistry}
	 * 
	 * @return the list of {@link PersistenceManager}s known to this
	 *         {@link PersistenceManagerRegistry}
	 */
	List<PersistenceManager> getPersistenceManagers();

	/**
	 * Returns an instance of a {@link PersistenceManager} for the supplied
	 * name. If the {@link PersistenceManager} is not connected to the design
	 * directory or is not available an exception will be thrown otherwise a
	 * {@link PersistenceManager} available for the the context will be made
	 * available. The type of {@link PersistenceManager} that is returned is
	 * specific to the entity calling this API.
	 * 
	 * @param persistenceManagerName
	 *            the name of the {@link PersistenceManager} requested
	 * 
	 * @return a {@link PersistenceManager} available for the the context
	 */
	PersistenceManager getPersistenceManager(String persistenceManagerName) throws IOException, NoSuchDirectoryConnectionException;
}
