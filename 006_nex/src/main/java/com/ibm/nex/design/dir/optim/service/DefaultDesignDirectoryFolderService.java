package com.ibm.nex.design.dir.optim.service;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.models.svc.OverrideDecorator;
import com.ibm.nex.core.models.svc.ServicePlugin;
import com.ibm.nex.core.models.svc.ServiceRequestFactory;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.service.DesignDirectoryFolderServiceErrorCodes;
import com.ibm.nex.model.svc.ServiceRequest;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.eclipse.core.runtime.CoreException;

/**
 * The folder service of the design directory, registered as a directory entity service under
 * {@link #ID}: reads services, their folders and their service requests. It works over the entity
 * service set on it, or over itself when none is set.
 */
public class DefaultDesignDirectoryFolderService extends DefaultDesignDirectoryEntityService implements
		DesignDirectoryFolderService, DesignDirectoryFolderServiceErrorCodes {

	/**
	 * Key under which this service is registered as a directory entity service. Lookups by this ID
	 * break if it changes.
	 */
	public static final String ID = "com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService"; //$NON-NLS-1$

	/**
	 * Message id prefix of every DesignDirectoryFolderServiceException thrown here.
	 */
	private static final String MESSAGE_PREFIX = "IOQRT"; //$NON-NLS-1$

	private DesignDirectoryEntityService entityService;

	/**
	 * Milliseconds spent in getServerNames, summed over calls until resetTotalTimes.
	 */
	private long totalContentTime;

	/**
	 * Number of services whose content getServerNames has read, summed over calls until
	 * resetTotalTimes.
	 */
	private long totalContentCount;

	public DesignDirectoryEntityService getEntityService() {
		return entityService;
	}

	public void setEntityService(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}

	/**
	 * Falls back to this instance, so the class works as its own entity service when none is set.
	 */
	private DesignDirectoryEntityService getDirectoryService() {
		return entityService != null ? entityService : this;
	}

	public Service getService(String serviceId) throws DesignDirectoryFolderServiceException {
		if (serviceId == null) {
			throw new IllegalArgumentException("The argument 'serviceId' is null"); //$NON-NLS-1$
		}
		try {
			return getDirectoryService().getDesignDirectoryEntityWithId(Service.class, serviceId);
		} catch (SQLException e) {
			error("Error getting service identified by %s: %s", new Object[] {serviceId, e.getMessage()}); //$NON-NLS-1$
			throw new DesignDirectoryFolderServiceException(MESSAGE_PREFIX, SQL_ERROR_GET_SERVICE, serviceId, e);
		}
	}

	/**
	 * Returns the services that are not local and have their model stored, or an empty list.
	 */
	public List<Service> getAllValidServices() throws DesignDirectoryFolderServiceException {
		try {
			return getDirectoryService().queryEntities(Service.class, Service.SERVICE_GET_VALID_SERVICES, "f"); //$NON-NLS-1$
		} catch (SQLException e) {
			error("Error getting all services: %s", new Object[] {e.getMessage()}); //$NON-NLS-1$
			throw new DesignDirectoryFolderServiceException(MESSAGE_PREFIX, SQL_ERROR_GET_ALL_SERVICES, e);
		}
	}

	/**
	 * Returns the path of the folder, its names from the root down joined by '/', or null if the
	 * folder does not exist. A root folder names itself as parent.
	 */
	public String getFolderPath(String folderId) throws DesignDirectoryFolderServiceException {
		if (folderId == null) {
			throw new IllegalArgumentException("The argument 'folderId' is null"); //$NON-NLS-1$
		}
		// A missing folder returns null before any path is built.
		Folder folder = getFolder(folderId);
		if (folder == null) {
			return null;
		}
		// The walk runs from the leaf up to the root, so popping the stack yields the names root
		// first.
		Stack<Folder> folderStack = new Stack<Folder>();
		folderStack.push(folder);
		String parentId = null;
		String currentFolderId = folderId;
		// Stops at a folder with no parent, at a missing parent, or at a folder that names itself
		// as parent, which marks a root.
		while (folder != null && (parentId = folder.getParentId()) != null) {
			if (currentFolderId.equalsIgnoreCase(parentId)) {
				break;
			}
			folder = getFolder(parentId);
			// A missing parent ends the walk, and the path then starts at the highest folder
			// found.
			if (folder != null) {
				folderStack.push(folder);
			}
			currentFolderId = parentId;
		}
		StringBuffer pathBuffer = new StringBuffer();
		while (!folderStack.empty()) {
			pathBuffer.append(folderStack.pop().getName()).append('/');
		}
		// Drops the trailing '/': names "a" then "b" give "a/b/" (4 chars) and so "a/b". A single
		// empty name gives "/", which becomes "".
		return pathBuffer.length() > 1 ? pathBuffer.substring(0, pathBuffer.length() - 1) : ""; //$NON-NLS-1$
	}

	private Folder getFolder(String folderId) throws DesignDirectoryFolderServiceException {
		try {
			return getDirectoryService().queryEntity(Folder.class, Folder.GET_FOLDER_BY_ID_QUERY, folderId);
		} catch (SQLException e) {
			error("Error getting folder identified by %s: %s", new Object[] {folderId, e.getMessage()}); //$NON-NLS-1$
			throw new DesignDirectoryFolderServiceException(MESSAGE_PREFIX, SQL_ERROR_GET_FOLDER, folderId, e);
		}
	}

	/**
	 * Returns the path of the folder holding the service, or null if the service does not exist.
	 */
	public String getServiceFolderPath(String serviceId) throws DesignDirectoryFolderServiceException {
		// getService throws IllegalArgumentException on a null id.
		Service service = getService(serviceId);
		if (service == null) {
			return null;
		}
		// Throws IllegalArgumentException if the service has a null folder id.
		return getFolderPath(service.getFolderId());
	}

	/**
	 * Builds the service request of the service from its stored model, with the overrides of its
	 * product platform applied, or returns null if the service does not exist.
	 */
	public ServiceRequest getServiceRequest(String serviceId) throws DesignDirectoryFolderServiceException {
		if (serviceId == null) {
			throw new IllegalArgumentException("The argument 'serviceId' is null"); //$NON-NLS-1$
		}
		com.ibm.nex.model.svc.Service serviceModel;
		try {
			Service service = getDirectoryService().getDesignDirectoryEntityWithContentForId(Service.class, serviceId);
			// A service stored without content is treated like a missing one.
			if (service == null || service.getDirectoryContent() == null) {
				return null;
			}
			serviceModel = service.getDirectoryContent().getContent();
		} catch (SQLException e) {
			error("Error getting service request identified by %s: %s", new Object[] {serviceId, e.getMessage()}); //$NON-NLS-1$
			throw new DesignDirectoryFolderServiceException(MESSAGE_PREFIX, SQL_ERROR_GET_SERVICE_REQUEST, serviceId, e);
		} catch (IOException e) {
			error("Error getting service request identified by %s: %s", new Object[] {serviceId, e.getMessage()}); //$NON-NLS-1$
			throw new DesignDirectoryFolderServiceException(MESSAGE_PREFIX, SQL_ERROR_GET_SERVICE_REQUEST, serviceId, e);
		}
		// A separate try so that factory and decoration failures map to ERROR_OVERRIDE_DECORATION
		// rather than to a read error.
		try {
			ServiceRequestFactory serviceRequestFactory = ServicePlugin.getDefault().getServiceRequestFactory(serviceModel);
			// A service with no factory is logged and yields null rather than an exception.
			if (serviceRequestFactory == null) {
				error("No service request factory for service %s", new Object[] {serviceId}); //$NON-NLS-1$
				return null;
			}
			ServiceRequest serviceRequest = serviceRequestFactory.createServiceRequest(serviceModel);
			OverrideDecorator overrideDecorator = ServicePlugin.getDefault().getOverrideDecorator(serviceRequest);
			// Decoration is optional; without a decorator the request is returned as the factory
			// built it.
			if (overrideDecorator != null) {
				overrideDecorator.decorate(serviceRequest);
			}
			return serviceRequest;
		} catch (CoreException e) {
			error("Error getting service request identified by %s: %s", new Object[] {serviceId, e.getMessage()}); //$NON-NLS-1$
			throw new DesignDirectoryFolderServiceException(MESSAGE_PREFIX, ERROR_OVERRIDE_DECORATION, serviceId, e);
		}
	}

	/**
	 * Returns, for each service in order, the server its model is associated with, or null where
	 * it has none.
	 */
	public List<String> getServerNames(List<Service> services) throws DesignDirectoryFolderServiceException {
		// A null list throws NullPointerException; an empty list returns an empty list.
		List<String> serverNames = new ArrayList<String>(services.size());
		long startTime = System.currentTimeMillis();
		try {
			// All contents are read in one query rather than one query per service.
			List<SQLObjectDirectoryContent<com.ibm.nex.model.svc.Service>> contents = getDirectoryService().queryDirectoryContents(services);
			for (int i = 0; i < services.size(); i++) {
				// If fewer contents come back than services, the missing positions get null.
				SQLObjectDirectoryContent<com.ibm.nex.model.svc.Service> content = i < contents.size() ? contents.get(i) : null;
				String server = null;
				if (content != null && content.getContent() != null) {
					server = AnnotationHelper.getAnnotation(content.getContent(), Service.SERVER_ASSOCIATION);
				}
				// An empty annotation counts as none, so callers need only test for null.
				serverNames.add(server == null || server.isEmpty() ? null : server);
			}
		} catch (SQLException e) {
			error("Error getting server names: %s", new Object[] {e.getMessage()}); //$NON-NLS-1$
			throw new DesignDirectoryFolderServiceException(MESSAGE_PREFIX, SQL_ERROR_GET_ALL_SERVICES, e);
		} catch (IOException e) {
			error("Error getting server names: %s", new Object[] {e.getMessage()}); //$NON-NLS-1$
			throw new DesignDirectoryFolderServiceException(MESSAGE_PREFIX, SQL_ERROR_GET_ALL_SERVICES, e);
		}
		// Only successful reads are counted; an exception leaves the totals unchanged.
		totalContentTime += System.currentTimeMillis() - startTime;
		totalContentCount += services.size();
		// Logs the running totals, not the figures for this call.
		debug("Read %d service contents in %d ms in total", new Object[] {totalContentCount, totalContentTime}); //$NON-NLS-1$
		return serverNames;
	}

	/**
	 * Starts the timing totals of the service content reads anew.
	 */
	public void resetTotalTimes() {
		totalContentTime = 0;
		totalContentCount = 0;
	}
}
