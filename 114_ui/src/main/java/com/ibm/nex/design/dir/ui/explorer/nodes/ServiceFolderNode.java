/*
 * Base for explorer folders that group services of one service type under a parent folder node;
 * subclasses supply the repository object type and descriptor id. When change notifications
 * arrive, refreshFolder looks up each changed id as a Service. It refreshes this node once, at the
 * first service that is not local, lives in the parent node's folder and has this folder's service
 * type.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.ServiceFolder;
import com.ibm.nex.ois.repository.ObjectType;

import java.sql.SQLException;
import java.util.List;

public abstract class ServiceFolderNode extends AbstractDesignDirectoryVirtualFolderNode<ServiceFolder> implements
		NotificationListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011 © Copyright UNICOM® Systems, Inc. 2017"; //$NON-NLS-1$

	public abstract ObjectType getObjectType();
	
	public abstract String getSerivceTypeDescriptorId();
	
	/**
	 * Stays null unless given to the constructor or setter, and refreshFolder compares each
	 * changed service's type against it.
	 */
	protected String serviceType;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public ServiceFolderNode(Object parent, ServiceFolder element) {
		super(ServiceFolder.class, parent, element);
	}

	public ServiceFolderNode(Object parent, ServiceFolder element, String serviceType) {
		this(parent, element);
		this.serviceType = serviceType;
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	protected void refreshFolder(List<String> changedEntityIds) {
		for (String id : changedEntityIds) {
			try {
				// A failing lookup is logged and the loop moves on to the next id; an id with no
				// service is skipped.
				Service service = getDesignDirecotryEntityService().queryEntity(Service.class, "getById", id);
				if (service == null) {
					continue;
				}
				if (service.isLocal()) {
					continue;
				}
				String folderId = service.getFolderId();
				// Without a parent folder node there is no folder id to compare against.
				if (!(getParent() instanceof FolderNode)) {
					continue;
				}
				String parentFolderId = ((FolderNode) getParent()).getElement().getId();
				if (!folderId.equals(parentFolderId)) {
					continue;
				}
				if(!service.getServiceType().equals(getServiceType())){
					continue;
				}
				// One refresh covers every change, so the loop stops at the first match.
				refresh();
				return;
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}
		}
	}

}
