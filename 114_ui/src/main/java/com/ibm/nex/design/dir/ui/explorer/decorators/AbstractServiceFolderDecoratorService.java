package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.DesignDirectoryContentProvider;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PSTObjectNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceFolderNode;
import com.ibm.nex.ois.repository.ObjectType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * Implements the base service to decorate the display of a ServiceFolderNode.
 */
public abstract class AbstractServiceFolderDecoratorService extends AbstractDecorationService {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * Folder label suffix, for example 3 children gives " (3)".
	 */
	private static final String SUFFIX_SF_NUM = " (%d)"; //$NON-NLS-1$

	/**
	 * Returns the suffix to be added to the specified ServiceFolderNode.
	 * @param serviceFolderNode The ServiceFolderNode to which to add the suffix.
	 * @return The suffix that was added to the specified ServiceFolderNode.
	 */
	private String getSuffixDecoration(ServiceFolderNode serviceFolderNode) {
		// Every failure path returns an empty suffix so decoration never throws.
		DesignDirectoryContentProvider contentProvider = new DesignDirectoryContentProvider();

		if (contentProvider != null) {
			try {
				List<String> children = getChildrenList(serviceFolderNode);

				if (children == null) {
					return ""; //$NON-NLS-1$
				}

				return String.format(SUFFIX_SF_NUM, children.size());
			} catch (SQLException e) {			
				DesignDirectoryUI.getDefault().logException(e);
				
				return ""; //$NON-NLS-1$
			}
		}
		
		return ""; //$NON-NLS-1$
	}

	/**
	 * Returns a list of deleted services.
	 * @param entityService  Design directory service.
	 * @param objectType  Object type for deleted services to return.
	 * @param serviceType  Service type for deleted services to return.
	 * @param folderId  Folder ID for deleted services to return.
	 */
	private List<String> getDeletedServices(DesignDirectoryEntityService entityService, String objectType,
			String serviceType, String folderId) {

		// Deleted services are read through the default directory connection, not through the
		// node's own entity service; any failure yields an empty list, so nothing is treated as
		// deleted.
		DatabaseConnectionManager directoryConnectionManager = DesignDirectoryUI.getDefault()
				.getDatabaseConnectionManager();
		if (directoryConnectionManager != null) {
			DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
			try {
				if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {
					OIMTransformService oimTransformService = DesignDirectoryUI.getDefault()
							.getEntityServiceManager().getDirectoryEntityService(directoryConnection,
									"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class); //$NON-NLS-1$					

					if (oimTransformService != null && directoryConnection != null) {
						// The shared transform service is rebound when it points at a different
						// connection object, compared by identity.
						if (oimTransformService.getTransformSource() == null
								|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
							oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
									directoryConnection.getConnection());
						}
						try {
							return oimTransformService.getSourceStatements().getDeletedServicesForFolder(objectType,
									serviceType, folderId);
						} catch (Exception e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
				}
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}

		return new ArrayList<String>();
	}

	/**
	 * Returns a list of children contained in the specified ServiceFolderNode.
	 * @param parentFolderNode The ServiceFolderNode for which to retrieve the
	 * list of children.
	 * @return The list of children contained in the specified
	 * ServiceFolderNode.
	 * @throws SQLException  The SQL exception.
	 */
	private List<String> getChildrenList(ServiceFolderNode parentFolderNode) throws SQLException {
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<String> svcNames = new ArrayList<String>();

		if (parentFolderNode.getParent() instanceof FolderNode) {
			FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
			// Notification is turned off while counting and is always turned back on
			// afterwards.
			parentFolderNode.disableNotification();
			try {
			String serviceType = parentFolderNode.getServiceType();
			ObjectType objectType = parentFolderNode.getObjectType();
			List<String> deletedSVCs = new ArrayList<String>();
			if (serviceType != null && objectType != null) {
				deletedSVCs = getDeletedServices(entityService, objectType.getType(), serviceType,
						folderNode.getElement().getId());
			}
			// Guards a null list from getSourceStatements so the contains checks below cannot
			// fail.
			if (deletedSVCs == null) {
				deletedSVCs = new ArrayList<>();
			}
			String folderId = folderNode.getElement().getId();
			List<Service> services = entityService.queryEntities(Service.class, "getNamedServiceByTypeAndFolderId", //$NON-NLS-1$
					new Object[] { parentFolderNode.getServiceType(), folderId, "f" }); //$NON-NLS-1$
			for (Service service : services) {
				// Local services are not counted; names are compared in upper case because the
				// deleted list is matched that way.
				if (!service.isLocal()) { // check this is a name service
					if (!deletedSVCs.contains(service.getName().toUpperCase())) {
						svcNames.add(service.getName().toUpperCase());
					} else {
						// A service marked deleted is still counted if it is ready to run but in
						// dependent-object error state.
						if (service.getObjectState().equals(ObjectState.READY_TO_RUN.getLiteral())
								&& service.getServiceState().equals(ServiceState.DEPENDENT_OBJECT_ERROR.getLiteral())) {
							svcNames.add(service.getName().toUpperCase());
						}
					}
				}
			}

			// Unsaved new objects in this folder are added after the stored ones; the stored names
			// are passed in, presumably so they are not counted twice.
			List<PSTObjectNode> newObjectList = DesignDirectoryContentProvider.getNewPSTObjects(parentFolderNode,
					folderNode.getElement().getName().toUpperCase(), parentFolderNode.getObjectType(), svcNames);
			for (PSTObjectNode svc : newObjectList) {
				svcNames.add(svc.getText().toUpperCase());
			}
			} finally {
				parentFolderNode.enableNotification();
			}
		}
		return svcNames;
	}

	/**
	 * Returns the service type.
	 * @return The service type.
	 */
	protected abstract String getServiceType();

	/**
	 * Decorates the specified service folder node.
	 * @param element The element. 
	 * @param decoration The decoration.
	 */
	@Override
	public void decorate(Object element, IDecoration decoration) {

		// Only service folders directly under a FolderNode get a count suffix.
		if (element instanceof ServiceFolderNode) {
			ServiceFolderNode serviceFolderNode = (ServiceFolderNode) element;

			if (serviceFolderNode.getParent() instanceof FolderNode) {
				decoration.addSuffix(getSuffixDecoration(serviceFolderNode));

			}
		}
	}

}
