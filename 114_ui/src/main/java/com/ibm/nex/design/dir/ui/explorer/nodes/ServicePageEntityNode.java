/*
 * Tree-table node showing one service as a row: icon in the first column, then name, type label,
 * description, folder path, last modifier and modification time. Each getter reads the wrapped
 * service and returns null when no service is set. The icon and the type label are both chosen
 * from the service type string, where the distributed and z/OS variants of each request kind map
 * to the same result.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;

public class ServicePageEntityNode extends AbstractTableNode<Service> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	private Service service;
	
	/**
	 * Fetched from the UI plug-in's entity service manager when the node is constructed, so that
	 * singleton must already be available; only getServiceModelEntity uses it.
	 */
	private DesignDirectoryEntityService persistenceMangaer = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
	
	/**
	 * @param model the service shown by this node
	 */
	public ServicePageEntityNode(Service model)
	{
		this.service = model; 
	}
	
	@Override
	public Image getImage(int columnIndx)
	{
		// Only the first column has an icon. Every other column, and a service with no type,
		// returns null.
		if (columnIndx == 0)
		{
			String serviceType = getServiceType();	
			
			if (serviceType != null)
			{
				// A type matching none of the six request kinds falls through to the generic
				// service image, so a known row always gets some icon.
				if ("com.ibm.nex.model.oim.distributed.DeleteRequest".equals(serviceType)    || 
				    "com.ibm.nex.model.oim.zos.DeleteRequest".equals(serviceType)               ) 
				     return DesignDirectoryUI.getImage("icons/small/deleteRequest.gif");
				else if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceType) || 
				    "com.ibm.nex.model.oim.zos.ExtractRequest".equals(serviceType)              )
				     return DesignDirectoryUI.getImage("icons/small/extractRequest.gif");
				else if ("com.ibm.nex.model.oim.distributed.ArchiveRequest".equals(serviceType)    ||
					"com.ibm.nex.model.oim.zos.ArchiveRequest".equals(serviceType)               )
					 return DesignDirectoryUI.getImage("icons/small/archiveRequest.gif");
				else if ("com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceType)    ||
						"com.ibm.nex.model.oim.zos.InsertRequest".equals(serviceType)               )
						 return DesignDirectoryUI.getImage("icons/small/insertRequest.gif");
				else if ("com.ibm.nex.model.oim.distributed.LoadRequest".equals(serviceType)    ||
						"com.ibm.nex.model.oim.zos.LoadRequest".equals(serviceType)               )
						 return DesignDirectoryUI.getImage("icons/small/loadRequest.gif");
				else if ("com.ibm.nex.model.oim.distributed.ConvertRequest".equals(serviceType)    ||
						"com.ibm.nex.model.oim.zos.ConvertRequest".equals(serviceType)               )
						 return DesignDirectoryUI.getImage("icons/small/convertRequest.gif");
				else 
				return DesignDirectoryUI.getImage(ImageDescription.SERVICE);
			}
		}
		
		return null;
	}

	@Override
	public String getName() {
		if (service != null)
		{
			return service.getName();
		}
		
		return null;
	}
	
	/**
	 * Columns 0 to 5 map to name, type label, description, folder path, modifier and modification
	 * time; any other index gives null.
	 */
	public String getText(int columnIndx)
	{
		switch (columnIndx)
		{
		case 0:
			return getName();
		case 1:
		{
			// Unlike getImage, an unrecognised type has no fallback here and yields null, so the
			// type cell is left blank.
			String serviceType = getServiceType();
			if (serviceType != null)			
			{
				if ("com.ibm.nex.model.oim.distributed.DeleteRequest".equals(serviceType) ||
					"com.ibm.nex.model.oim.zos.DeleteRequest".equals(serviceType)        )
				{
					return Messages.ServicePage_DeleteService;
				}
				else if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceType) ||
						 "com.ibm.nex.model.oim.zos.ExtractRequest".equals(serviceType)           )
				{
					return Messages.ServicePage_ExtractService;
				}
				else if ("com.ibm.nex.model.oim.distributed.ArchiveRequest".equals(serviceType) ||
					     "com.ibm.nex.model.oim.zos.ArchiveRequest".equals(serviceType)           )
				{
					return Messages.ServicePage_ArchiveService;
				} 
				else if ("com.ibm.nex.model.oim.distributed.LoadRequest".equals(serviceType) ||
					     "com.ibm.nex.model.oim.zos.LoadRequest".equals(serviceType)           )
				{
					return Messages.ServicePage_LoadService;
				}
				else if ("com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceType) ||
						 "com.ibm.nex.model.oim.zos.InsertRequest".equals(serviceType)           )
				{
					return Messages.ServicePage_InsertService;
				}
				else if ("com.ibm.nex.model.oim.distributed.ConvertRequest".equals(serviceType) ||
						 "com.ibm.nex.model.oim.zos.ConvertRequest".equals(serviceType)           )
				{
					return Messages.ServicePage_ConvertService;
				}
			}
			
			return null;	
		}
		case 2:
			return getDescription();
		case 3:
			return getFolderPath();
		case 4:
			return getModifiedBy();
		case 5:
			return getModifiedDate() ;			
		}
		
		return null;
	}

	@Override
	public String getToolTipsString(int columnIndex) {
		return null;
	}

	/**
	 * Does nothing; the icon is always derived from the service type.
	 */
	@Override
	public void setImage(Image image, int columnIndex) {
		
	}

	/**
	 * Does nothing; the name always comes from the wrapped service.
	 */
	@Override
	public void setName(String name) {
		
	}

	public String getServiceType(){
		if (service != null)
		{
			return service.getServiceType();
		}
		
		return null;
	}

	public String getDescription() {
		if (service != null)
		{
			return service.getDescription();
		}
		
		return null;
	}

	/**
	 * Resolves the model entity through the persistence service. Null is returned both when no
	 * service is set and when the lookup fails, so callers cannot tell the two apart.
	 */
	public ServiceModelEntity getServiceModelEntity(){
		if (service != null)
		{
			try {
				return ServiceModelEntity.getServiceModelEntity(persistenceMangaer, service);
			} catch (SQLException e) {
				// SQL and I/O failures are logged the same way and the method falls through to
				// return null.
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
					"Cannot get serivce model entity for " + service.getName(), e); //$NON-NLS-1$
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
					"Cannot get serivce model entity for " + service.getName(), e); //$NON-NLS-1$
			}
		}
		
		return null;
	}
	
	/**
	 * @return the service
	 */
	public Service getService() {
		return service;
	}

	/**
	 * @param service the service to set
	 */
	public void setService(Service service) {
		this.service = service;
	}

	public String getFolderPath(){
		if (service != null)
		{
			// Appends the services folder name to the service's own path, for example "/Sales"
			// becomes "/Sales/" followed by Messages.ServicesFolderName.
			return service.getFolderPath() + "/" + Messages.ServicesFolderName; //$NON-NLS-1$
		}
		
		return null;
	}

	public String getModifiedBy() {
		if (service != null)
			return service.getUpdateUser();
		
		return null;
	}

	public String getModifiedDate() {
		// The update time is formatted with its own toString.
		if (service != null)
			return service.getUpdateTime().toString();
		
		return null;
	}
}
