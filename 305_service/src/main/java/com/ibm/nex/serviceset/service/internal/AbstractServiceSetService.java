/*
 * Gives its subclasses directory entity services bound to the connection they were given, along
 * with the HTTP client factory and a proxy check. Each manager getter goes through
 * getDirectoryEntityService with its own id, so the lookup happens on every call rather than once.
 */
package com.ibm.nex.serviceset.service.internal;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.manager.common.ManagerUtils;
import com.ibm.nex.manager.serviceset.ServiceSetDBManager;
import com.ibm.nex.rest.client.utils.HttpClientFactory;
import com.ibm.nex.service.assignment.IServiceAssignmentProvider;
import com.ibm.nex.service.instance.management.local.internal.LocalServiceInstanceManager;
import com.ibm.nex.service.instance.management.remote.internal.RemoteServiceInstanceManager;
import com.ibm.nex.serviceset.service.Activator;

/**
 * Base of the service set services: they work on the directory of their database connection,
 * through the directory entity services registered for it. Without a usable connection the
 * entity services are null.
 */
public abstract class AbstractServiceSetService extends AbstractLifecycle {

	private DatabaseConnection databaseConnection;

	public DatabaseConnection getDatabaseConnection() {
		return databaseConnection;
	}

	public void setDatabaseConnection(DatabaseConnection databaseConnection) {
		this.databaseConnection = databaseConnection;
	}

	/**
	 * Returns null when no connection is set or it holds no JDBC connection. Otherwise it asks the
	 * entity service manager tracked by the bundle activator, whose getter throws
	 * IllegalStateException when none is registered.
	 */
	private Object getDirectoryEntityService(String directoryEntityServiceId) {
		if (databaseConnection == null || databaseConnection.getConnection() == null) {
			return null;
		}
		DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
		return entityServiceManager.getDirectoryEntityService(databaseConnection, directoryEntityServiceId);
	}

	protected ServiceSetInstanceDBManager getServiceSetInstanceDBManager() {
		return (ServiceSetInstanceDBManager) getDirectoryEntityService(ServiceSetInstanceDBManager.SERVICESET_INSTANCE_ID);
	}

	protected RemoteServiceInstanceManager getRemoteServiceInstanceManager() {
		// The remote and local instance managers are looked up by literal ids rather than by a
		// constant.
		return (RemoteServiceInstanceManager) getDirectoryEntityService("com.ibm.nex.service.instance.management.remote.RemoteServiceInstanceManager"); //$NON-NLS-1$
	}

	protected LocalServiceInstanceManager getLocalServiceInstanceManager() {
		return (LocalServiceInstanceManager) getDirectoryEntityService("com.ibm.nex.service.instance.management.local.LocalServiceInstanceManager"); //$NON-NLS-1$
	}

	protected IServiceAssignmentProvider getServiceAssignmentProvider() {
		return (IServiceAssignmentProvider) getDirectoryEntityService(IServiceAssignmentProvider.SERVICE_ASSIGNMENT_SERVICE_ID);
	}

	protected ServiceSetDBManager getServiceSetDBManager() {
		return (ServiceSetDBManager) getDirectoryEntityService(ServiceSetDBManager.SERVICESET_SERVICE_ID);
	}

	/**
	 * Not tied to the database connection; it is null when no factory service is tracked.
	 */
	protected HttpClientFactory getHttpClientFactory() {
		return Activator.getDefault().getHttpClientFactory();
	}

	/**
	 * Delegates to ManagerUtils, so subclasses can replace the check by overriding this method.
	 */
	protected boolean isProxyRunning(String proxyURL) {
		return ManagerUtils.isProxyRunning(proxyURL);
	}
}
