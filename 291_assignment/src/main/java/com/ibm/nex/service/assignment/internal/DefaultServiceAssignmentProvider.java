/*
 * Stores, reads and deletes the rows that assign services to proxies, through the inherited
 * directory entity methods. Each read, the count, create and update work on the environment type
 * given by getEnvironmentType. deleteServiceAssignmentBasedOnProxyURI queries by proxy URI alone,
 * with no environment type. Each caught SQL or IO failure is logged and rethrown as
 * ErrorCodeException IOQMA 5019, which carries the cause's message. registerEntities registers
 * ServiceAssignment with the base class.
 */
package com.ibm.nex.service.assignment.internal;

import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.manager.common.ManagerUtils;
import com.ibm.nex.service.assignment.IServiceAssignmentProvider;
import com.ibm.nex.service.assignment.entity.ServiceAssignment;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Keeps the assignments of services to the proxies that run them. Each manager environment, the
 * manager embedded in the designer ("EM") and the stand-alone manager ("SM"), keeps its own
 * assignments.
 */
public class DefaultServiceAssignmentProvider extends DefaultDirectoryEntityService implements IServiceAssignmentProvider {

	private static String getEnvironmentType() {
		return ManagerUtils.isEmbedded() ? "EM" : "SM"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Logs the failure and returns the exception without throwing it, so each catch branch can end
	 * with "throw newException(e)".
	 */
	private ErrorCodeException newException(Exception cause) {
		error("Unable to access service assignments: " + cause.getMessage()); //$NON-NLS-1$
		return new ErrorCodeException("IOQMA", 5019, cause.getMessage()); //$NON-NLS-1$
	}

	public ServiceAssignment createServiceAssignment(ServiceAssignment serviceAssignment) throws ErrorCodeException {
		if (serviceAssignment == null) {
			throw new IllegalArgumentException("The argument 'serviceAssignment' is null");
		}
		// Create always overwrites the environment type. An assignment made in the embedded
		// manager is stored as EM even if the caller set SM.
		serviceAssignment.setEnvType(getEnvironmentType());
		try {
			insertAbstractEntity(serviceAssignment);
		} catch (SQLException e) {
			throw newException(e);
		} catch (IOException e) {
			throw newException(e);
		}
		return serviceAssignment;
	}

	public ServiceAssignment readServiceAssignment(String serviceId) throws ErrorCodeException {
		try {
			return queryEntity(ServiceAssignment.class, "findServiceByServiceId", serviceId, getEnvironmentType()); //$NON-NLS-1$
		} catch (SQLException e) {
			throw newException(e);
		}
	}

	public ServiceAssignment updateServiceAssignment(ServiceAssignment serviceAssignment) throws ErrorCodeException {
		if (serviceAssignment == null) {
			throw new IllegalArgumentException("The argument 'serviceAssignment' is null");
		}
		// Unlike create, update keeps an environment type that is already set and fills it in only
		// when it is null.
		if (serviceAssignment.getEnvType() == null) {
			serviceAssignment.setEnvType(getEnvironmentType());
		}
		try {
			updateAbstractEntity(serviceAssignment);
		} catch (SQLException e) {
			throw newException(e);
		}
		return serviceAssignment;
	}

	public void deleteServiceAssignment(String serviceId) throws ErrorCodeException {
		// Reads the row first, so an id with no assignment in the current environment returns
		// quietly instead of reaching the delete.
		ServiceAssignment serviceAssignment = readServiceAssignment(serviceId);
		if (serviceAssignment == null) {
			return;
		}
		try {
			deleteAbstractEntity(serviceAssignment);
		} catch (SQLException e) {
			throw newException(e);
		}
	}

	public void deleteServiceAssignmentBasedOnProxyURI(String proxyURI) throws ErrorCodeException {
		try {
			List<ServiceAssignment> serviceAssignments = queryEntities(ServiceAssignment.class, "findServiceByProxyURI", proxyURI); //$NON-NLS-1$
			// An empty result skips the delete call.
			if (!serviceAssignments.isEmpty()) {
				deleteAbstractEntities(serviceAssignments);
			}
		} catch (SQLException e) {
			throw newException(e);
		}
	}

	public List<ServiceAssignment> getAllServiceAssignments() throws ErrorCodeException {
		try {
			return queryEntities(ServiceAssignment.class, ServiceAssignment.GET_ALL_SERVICE_ASSIGNMENTS, getEnvironmentType());
		} catch (SQLException e) {
			throw newException(e);
		}
	}

	public int getServiceCount(String proxyURI) throws ErrorCodeException {
		try {
			return queryCount(ServiceAssignment.class, "getServiceCount", proxyURI, getEnvironmentType()); //$NON-NLS-1$
		} catch (SQLException e) {
			throw newException(e);
		}
	}

	@Override
	protected void registerEntities() throws SQLException {
		registerEntity(ServiceAssignment.class);
	}
}
