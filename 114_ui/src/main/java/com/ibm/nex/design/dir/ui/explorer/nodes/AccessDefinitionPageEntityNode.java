/*
 * A table-row node that shows one OptimAccessDefinition in four text columns: name, description,
 * last updating user and update time, with an image in column 0 only. The constructor takes the
 * entity service from the UI plugin's model entity service manager, if one exists.
 * getDataAccessPlanModelEntity passes that service, together with the definition's name and folder
 * id, to a lookup that loads the matching model entity. While no definition is set, every text
 * accessor and the lookup return null.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

import org.eclipse.swt.graphics.Image;

public class AccessDefinitionPageEntityNode extends AbstractTableNode<Service> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	private OptimAccessDefinition dap;
	/**
	 * Stays null when the plugin has no model entity service manager; in that case null is still
	 * handed to the lookup in getDataAccessPlanModelEntity.
	 */
	private DesignDirectoryEntityService persistenceManager;
	
	public AccessDefinitionPageEntityNode(OptimAccessDefinition dap) {
		this.dap =dap;
		ModelEntityServiceManager modelService = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
		if (modelService != null) {
			persistenceManager = modelService.getEntityService();	
		}
	}

	@Override
	public Image getImage(int columnIndx) {
		if (columnIndx == 0) {
			return DesignDirectoryUI.getImage(ImageDescription.DATA_ACCESS_PLAN);
		}
		return null;
	}

	@Override
	public String getName() {
		if (dap != null) {
			return dap.getName();
		}
		return null;
	}

	@Override
	public String getText(int columnIndx) {
		switch (columnIndx) {
		case 0:
			return getName();
		case 1:
			return getDescription();
		case 2:
			return getModifiedBy();
		case 3:
			return getModifiedDate();
		default:
			return null;
		}
	}

	@Override
	public String getToolTipsString(int columnIndex) {
		return null;
	}

	@Override
	public void setImage(Image image, int columnIndex) {
	}

	@Override
	public void setName(String name) {
	}

	public String getDescription() {
		if (dap != null) {
			return dap.getDescription();
		}
		return null;
	}

	public AccessDefinitionModelEntity getDataAccessPlanModelEntity() {
		if (dap != null) {
			try {
				// Any exception from the lookup is logged under the UI plugin id with the
				// definition's name and becomes null, so null here can mean either no definition
				// or a failed lookup.
				return AccessDefinitionModelEntity.getDataAccessPlanModelEntity(persistenceManager, dap.getName(), dap.getFolderId());
			} catch (Exception e) {
				DesignDirectoryUI
						.getDefault()
						.log("com.ibm.nex.design.dir.ui",
								"Cannot get data access plan model entity for " + dap.getName(), e);
				return null;
			}
		}

		return null;
	}

	public OptimAccessDefinition getDap() {
		return dap;
	}
	
	/**
	 * Only the wrapped definition changes; the entity service captured at construction is kept.
	 */
	public void setDap(OptimAccessDefinition dap) {
		this.dap = dap;
	}

	public String getModifiedBy() {
		if (dap != null) {
			return dap.getUpdateUser();
		}
		return null;
	}
	
	public String getModifiedDate() {
		if (dap != null) {
			return dap.getUpdateTime().toString();
		}
		return null;		
	}
}
