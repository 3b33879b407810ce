/*
 * Wraps a design directory content entity as a tree-table node, supplying per-column text and, for
 * service entities, an icon. Column 0 shows the entity name and column 1 its description. Column 2
 * shows a datastore.schema.name string only for entity policies, looked up through the entity
 * service. Folder lookups go through the same service: getFolder fetches one folder by id, and
 * getFolderPath walks parent ids upward, stacking folders, then pops them to build a root-first,
 * slash-separated path. The name field is kept apart from the entity and changes only through
 * setName.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import java.sql.SQLException;
import java.util.Stack;

import org.eclipse.swt.graphics.Image;

public class AbstractDesignDirectoryEntityDataItem extends AbstractTableNode<AbstractDesignDirectoryContentEntity> {
	public static final String COPYRIGHT = "\u00a9 Copyright Acme Software Co. 2012";

	private AbstractDesignDirectoryContentEntity entity;
	private String name;

	public AbstractDesignDirectoryEntityDataItem(AbstractDesignDirectoryContentEntity entity) {
		this.setEntity(entity);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getName()
	 */
	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Only column 0 of a Service entity gets an icon. The service type id picks a request-specific
	 * image, and both variants of each request type share one image. Any other non-null type falls
	 * back to the generic service image. A null type, another column or a non-Service entity
	 * yields null.
	 */
	public Image getImage(int columnIndx) {
		if (entity instanceof Service)
		{
			if (columnIndx != 0)
			{
				return null;
			}
			String serviceTypeId = ((Service)entity).getServiceType();
			if (serviceTypeId != null)
			{
				if ("com.ibm.nex.model.oim.distributed.DeleteRequest".equals(serviceTypeId) ||
						"com.ibm.nex.model.oim.zos.DeleteRequest".equals(serviceTypeId))
				{
					return DesignDirectoryUI.getImage("icons/small/deleteRequest.gif");
				}
				else if ("com.ibm.nex.model.oim.distributed.ExtractRequest".equals(serviceTypeId) ||
						"com.ibm.nex.model.oim.zos.ExtractRequest".equals(serviceTypeId))
				{
					return DesignDirectoryUI.getImage("icons/small/extractRequest.gif");
				}
				else if ("com.ibm.nex.model.oim.distributed.ArchiveRequest".equals(serviceTypeId) ||
						"com.ibm.nex.model.oim.zos.ArchiveRequest".equals(serviceTypeId))
				{
					return DesignDirectoryUI.getImage("icons/small/archiveRequest.gif");
				}
				else if ("com.ibm.nex.model.oim.distributed.InsertRequest".equals(serviceTypeId) ||
						"com.ibm.nex.model.oim.zos.InsertRequest".equals(serviceTypeId))
				{
					return DesignDirectoryUI.getImage("icons/small/insertRequest.gif");
				}
				else if ("com.ibm.nex.model.oim.distributed.LoadRequest".equals(serviceTypeId) ||
						"com.ibm.nex.model.oim.zos.LoadRequest".equals(serviceTypeId))
				{
					return DesignDirectoryUI.getImage("icons/small/loadRequest.gif");
				}
				else if ("com.ibm.nex.model.oim.distributed.ConvertRequest".equals(serviceTypeId) ||
						"com.ibm.nex.model.oim.zos.ConvertRequest".equals(serviceTypeId))
				{
					return DesignDirectoryUI.getImage("icons/small/convertRequest.gif");
				}
				else 
				{
					return DesignDirectoryUI.getImage(ImageDescription.SERVICE);
				}
			}
			
		}
		
		return null;
	}

	public void setImage(Image image, int columnIndx) { }

	@Override
	public String getText(int columnIndx) {
		// With no entity every column returns null; with an entity, any column above 2 also falls
		// out of the switch and returns null.
		if (this.entity != null) {
			switch (columnIndx) {
			case 0:
				return this.entity.getName();
			case 1:
				return this.entity.getDescription();
			case 2:
				if (this.entity instanceof EntityPolicy)
				{
					EntityPolicy entityPolicy = (EntityPolicy) this.entity;

					String entityId = entityPolicy.getEntityId();
					// Starts empty so that a failed lookup, which is only logged, shows a blank
					// cell instead of letting the SQLException escape getText.
					String displayString = "";
					try {
						displayString = getThreePartNameForEntityId(entityId);
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().logException("Error getting OPTIM_ENTITY for " + entityId, e);
					}
					return displayString;
				}
				else
				{
					return "";
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns an empty string when no entity service is available or no OptimEntity matches the
	 * id. Otherwise datastore D, schema S and name T give "D.S.T".
	 */
	private String getThreePartNameForEntityId(String entityId) throws SQLException {
		OptimEntity optimEntity = null;

		DesignDirectoryUI ui = DesignDirectoryUI.getDefault();
		DesignDirectoryEntityService entityService = ui.getModelEntityServiceManager().getEntityService();
		if (entityService == null) {
			return "";
		}
		optimEntity = entityService.queryEntity(OptimEntity.class, "getById",
				new Object[] { entityId });

		if (optimEntity != null) {
			return (optimEntity.getDatastoreName()
					+ "." + optimEntity.getSchemaName() + "." + optimEntity.getName());
		} else {
			return "";
		}
	}

	public String getToolTipsString(int columnIndx) {
		return null;
	}

	public void setEntity(AbstractDesignDirectoryContentEntity entity) {
		this.entity = entity;
	}
	
	public AbstractDesignDirectoryContentEntity getEntity() {
		return entity;
	}
	
	/**
	 * Rejects a null id and returns null when no entity service is available. Otherwise it returns
	 * whatever the getFolderByID query yields, which may itself be null.
	 */
	public Folder getFolder(String folderId) throws SQLException {
		if (folderId == null) {
			throw new IllegalArgumentException("The argument 'folderId' is null");
		}
		
		Folder folder = null;
		
		DesignDirectoryUI ui = DesignDirectoryUI.getDefault();
		DesignDirectoryEntityService entityService = ui.getModelEntityServiceManager().getEntityService();
		if (entityService == null) {
			return null;
		}
		folder = entityService.queryEntity(Folder.class, "getFolderByID", new Object[] {folderId});
		
		return folder;
	}
	
	/**
	 * Returns null when the starting folder cannot be found.
	 */
	public String getFolderPath(String folderId) throws SQLException {
		if (folderId == null) {
			throw new IllegalArgumentException("The argument 'folderId' is null");
		}
		
		Stack<Folder> folderStack = new Stack<Folder>();
		
		Folder folder = getFolder(folderId);
		if (folder == null) {
			return null;
		}
		folderStack.push(folder);
		
		String targetFolder = folderId;
		String currentFolder = targetFolder;
		String parentFolder = null;
		
		// Stops at a folder with no parent id, at one whose parent id equals its own id ignoring
		// case, or when a parent cannot be loaded. For example, C with parent B and B with parent
		// A, where A has no parent, pushes C, B and then A.
		while (folder != null) {
			parentFolder = folder.getParentId();
			if (parentFolder == null) {
				break;
			}
			if (currentFolder.equalsIgnoreCase(parentFolder)) {
				break;
			}
			currentFolder = parentFolder;
			folder = getFolder(parentFolder);
			if (folder != null) {
				folderStack.push(folder);
			}
		}
		
		StringBuffer stringBuffer = new StringBuffer(47);
		
		// Popping reverses the push order, so the example builds "A/B/C/" with the root first.
		while (!folderStack.empty()) {
			folder = folderStack.pop();
			stringBuffer.append(folder.getName());
			stringBuffer.append('/');
		}
		
		// Drops the trailing slash. A lone folder with an empty name leaves only "/", which fails
		// this length check and raises the IllegalStateException.
		if (stringBuffer.length() > 1) {
			return stringBuffer.substring(0, stringBuffer.length() - 1);
		} else {
			throw new IllegalStateException("Unable to compute folder path");
		}
	}
}
