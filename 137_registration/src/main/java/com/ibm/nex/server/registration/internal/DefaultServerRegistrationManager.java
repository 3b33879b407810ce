/*
 * Stores and reads server registrations as directory entities: registerEntities makes
 * ServerRegistration known to the base service, after which inserts, updates, deletes and queries
 * go through the inherited helpers by id or by named query.
 */
package com.ibm.nex.server.registration.internal;

import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.server.registration.ServerRegistrationManager;
import com.ibm.nex.server.registration.entity.ServerRegistration;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

/**
 * The directory entity service of the server registrations
 * (<code>com.ibm.nex.server.registration.defaultServerRegistration</code>).
 */
public class DefaultServerRegistrationManager extends AbstractEntityService implements ServerRegistrationManager {

	@Override
	protected void registerEntities() throws SQLException {
		registerEntity(ServerRegistration.class);
	}

	public void registerServer(ServerRegistration serverRegistration) throws SQLException, IOException {
		if (serverRegistration == null) {
			throw new IllegalArgumentException("The argument 'serverRegistration' is null"); //$NON-NLS-1$
		}
		// A caller-supplied id is kept; otherwise a random UUID string is written into the
		// caller's object before the insert, so the caller sees the new id afterwards.
		if (serverRegistration.getId() == null) {
			serverRegistration.setId(UUID.randomUUID().toString());
		}
		insertAbstractEntity(serverRegistration);
	}

	public List<ServerRegistration> getServerRegistrations() throws SQLException {
		return queryEntities(ServerRegistration.class, "getAll"); //$NON-NLS-1$
	}

	public ServerRegistration getServerRegistration(String id) throws SQLException {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}
		// A probe holding only the id is queried; when queryEntity reports a match the probe
		// itself is returned, carrying whatever it loaded.
		ServerRegistration serverRegistration = new ServerRegistration();
		serverRegistration.setId(id);
		return queryEntity(serverRegistration) ? serverRegistration : null;
	}

	/**
	 * Arguments go to getByNameAndRsiUrl in that order; unlike the lookup by id, neither is
	 * checked for null.
	 */
	public ServerRegistration getServerRegistration(String serverName, String rsiUrl) throws SQLException {
		return queryEntity(ServerRegistration.class, "getByNameAndRsiUrl", serverName, rsiUrl); //$NON-NLS-1$
	}

	public void updateServerRegistration(ServerRegistration serverRegistration) throws SQLException, IOException {
		if (serverRegistration == null) {
			throw new IllegalArgumentException("The argument 'serverRegistration' is null"); //$NON-NLS-1$
		}
		updateAbstractEntity(serverRegistration);
	}

	public void unregisterServer(String id) throws SQLException {
		// An unknown id makes this a no-op, while a null id throws IllegalArgumentException from
		// the lookup.
		ServerRegistration serverRegistration = getServerRegistration(id);
		if (serverRegistration != null) {
			deleteAbstractEntity(serverRegistration);
		}
	}
}
