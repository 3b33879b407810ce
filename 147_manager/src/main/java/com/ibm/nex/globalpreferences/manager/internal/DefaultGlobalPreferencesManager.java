/*
 * Reads and writes the global preferences record through inherited directory entity service calls,
 * and builds deprecated registry and repository addresses from system properties. Both
 * getGlobalPreferences and updateGlobalPreferences load the record with the named query
 * findGlobalPreferences, which takes no parameters. The update copies the caller's values onto the
 * loaded record and saves it. registerEntities adds the GlobalPreferences entity only outside
 * embedded mode. Database failures surface as ErrorCodeException IOQMA 5016 with the argument
 * global_preferences.
 */
package com.ibm.nex.globalpreferences.manager.internal;

import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.globalpreferences.manager.entity.GlobalPreferences;
import com.ibm.nex.manager.common.ManagerUtils;

import java.io.IOException;
import java.sql.SQLException;

public class DefaultGlobalPreferencesManager extends
		DefaultDirectoryEntityService implements GlobalPreferencesManager {

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	@Override
	public GlobalPreferences getGlobalPreferences() throws ErrorCodeException {
		
		// Left unassigned here because every path out of the try either assigns it or throws, so
		// the return only ever sees a query result.
		GlobalPreferences globalPreferences;
		try {
			globalPreferences = queryEntity(GlobalPreferences.class, "findGlobalPreferences", new Object[0]); //$NON-NLS-1$
		} catch (SQLException e) {
			throw new ErrorCodeException("IOQMA", 5016, new String[] {"global_preferences"});
		}
		return globalPreferences;
	
	}

	/*
	 * This method has been deprecated
	 */
	@Override
	@Deprecated
	public String getRegistryAddress() throws ErrorCodeException {
		
		return getServerAddress() + "/registry"; //$NON-NLS-1$
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager#getRepositoryAddress()
	 * This method has been deprecated
	 */
	@Override
	@Deprecated
	public String getRepositoryAddress() throws ErrorCodeException {
		
		return getServerAddress() + "/repository"; //$NON-NLS-1$
		
	}

	/**
	 * The HTTP service the manager runs in, which serves the registry and repository resources, as
	 * the manager's schema validator makes the registry location: the protocol and host of the
	 * registry properties, the HTTP service's port.
	 */
	private String getServerAddress() {
		// Only a property equal to https, ignoring case, selects https; an unset property or any
		// other value gives http. With no properties set, the result joins http, localhost and
		// port 8088, and getRegistryAddress then appends /registry.
		String protocol = "https".equalsIgnoreCase(System.getProperty("com.ibm.nex.optim.registry.protocol")) ? "https" : "http"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return protocol + "://" + System.getProperty("com.ibm.nex.optim.registry.host", "localhost") + ":" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ System.getProperty("org.osgi.service.http.port", "8088"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void updateGlobalPreferences(GlobalPreferences globalPreferences)
			throws ErrorCodeException {
		try {
			// The loaded record, not the argument, is passed to updateDirectoryEntity, so the
			// argument contributes only the eight values copied below.
			GlobalPreferences updateGlobalPreferences = queryEntity(GlobalPreferences.class, "findGlobalPreferences", new Object[0]);
			// copy the attributes over
			updateGlobalPreferences.setActionTimeoutTime(globalPreferences.getActionTimeoutTime());
			// The flag passes through a boolean, so a stored value other than t or f is read as
			// false and written back as f.
			updateGlobalPreferences.setAdminFirstTime(globalPreferences.isAdminFirstTime());
			updateGlobalPreferences.setConsoleRefreshTime(globalPreferences.getConsoleRefreshTime());
			updateGlobalPreferences.setEnableServiceGroups(globalPreferences.isEnableServiceGroups());
			updateGlobalPreferences.setLogLevel(globalPreferences.getLogLevel());
			updateGlobalPreferences.setMessageRefreshTime(globalPreferences.getMessageRefreshTime());
			updateGlobalPreferences.setServerSecurity(globalPreferences.getServerSecurity());
			updateGlobalPreferences.setTempDirLocation(globalPreferences.getTempDirLocation());
			updateDirectoryEntity(updateGlobalPreferences);

		} catch (SQLException e) {
			throw new ErrorCodeException("IOQMA", 5016, new String[] {"global_preferences"});
		} catch (IOException e) {
			throw new ErrorCodeException("IOQMA", 5016, new String[] {"global_preferences"});
		}
	}
	
	@Override
    protected void registerEntities() throws SQLException {
        super.registerEntities();
        // super.registerEntities runs first; in embedded mode the GlobalPreferences entity is not
        // registered.
        if(!ManagerUtils.isEmbedded()) {
        	registerEntity(GlobalPreferences.class);
        }

    }

}
