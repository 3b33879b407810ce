/*
 * Explorer node for an access definition. It opens the access definition editor with an input
 * built from an AccessDefinitionModelEntity, and shows every local definition under one fixed
 * label. A local definition leaves both the upgrade check and the upgrade runnable to its parent
 * ServiceNode. A named one is checked by comparing checksums with the directory and is upgraded
 * with an UpgradePSTObjectRunnable.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.dap.editors.AccessDefinitionEditorInput;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradePSTObjectRunnable;
import com.ibm.nex.design.dir.ui.explorer.actions.UpgradeRunnable;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;

/**
 * The AccessDefinitionNode class is an AbstractEditableElementNode for an
 * access definition, opened in the access definition editor.
 * 
 *
 */
public class AccessDefinitionNode extends AbstractEditableElementNode<OptimAccessDefinition> {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011" //$NON-NLS-1$
			+ " © Copyright UNICOM® Systems, Inc. 2019";  //$NON-NLS-1$
	
	/**
	 * Instantiates a new access definition node.
	 * 
	 * @param parent the parent
	 * @param ad the ad
	 */
	public AccessDefinitionNode(Object parent, OptimAccessDefinition ad) {
		
		// This editor id is used both to open the editor and to match editors that are already
		// open.
		super(OptimAccessDefinition.class, "com.ibm.nex.design.dir.ui.dap.editors.AccessDefinitionEditor", parent, ad); //$NON-NLS-1$
		
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.DATA_ACCESS_PLAN);
	}

	@Override
	public String getText() {
		
		// Local definitions all share one label, so their own names are not displayed.
		if(getElement().isLocal()) {
			return Messages.LocalAccessDefinition;
		} else {
			return getElement().getName();
		}
		
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_AccessDefintion;
	}

	@Override
	public boolean canDelete() {
		return true;
	}

	@Override
	public boolean onDelete() {
		return deleteIfNamedElement();
	}

	@Override
	public AccessDefinitionEditorInput getEditorInput() {
		
		try {
			ModelEntityServiceManager modelPersistenceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
			// The shared manager takes this node's entity service only when it has none yet; a
			// service already set is kept.
			if ( modelPersistenceManager.getEntityService() == null ) {
				modelPersistenceManager.setEntityService(this.getDesignDirecotryEntityService());
			}
			AccessDefinitionModelEntity modelEntity = this.getModelEntity();
			return new AccessDefinitionEditorInput(modelEntity, modelPersistenceManager);
		} catch (Exception e1) {
			DesignDirectoryUI.getDefault().logException(e1);
		}
		
		return null;
	}

	/**
	 * @throws SQLException 
	 * @throws IOException 
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#getModelEntity()
	 */
	@Override
	public AccessDefinitionModelEntity getModelEntity() throws SQLException, IOException {
		
		OptimAccessDefinition dapPersistenceEntity = 
				this.getElement();
		
		// The model entity is loaded by the element's id through this node's entity service.
		return AccessDefinitionModelEntity.getDataAccessPlanModelEntity(this.getDesignDirecotryEntityService(), dapPersistenceEntity.getId());
		
	}
	
	@Override
	public UpgradeRunnable getUpgradeRunnable(){

		OptimAccessDefinition accessDefinition = this.getElement();
		
		if (accessDefinition != null ) {

			if (accessDefinition.isLocal()) {
				// For a local definition the parent must be a ServiceNode, whose runnable is used.
				return ((ServiceNode)this.getParent()).getUpgradeRunnable();
			} else {
				
				String formattedName = this.getText();
				if(formattedName != null) {
					// The node text must split into exactly two dot-separated parts. For example
					// SALES.AD1 gives SALES and AD1 to the runnable, while A.B.C or a name without
					// a dot yields null, so upgrade fails.
					String[] nameParts = formattedName.split("\\."); //$NON-NLS-1$
					
					if(nameParts != null && nameParts.length == 2) {
						DatabaseConnection directoryConnection = DesignDirectoryUI.getDefault().getDefaultConnection();
						return new UpgradePSTObjectRunnable(directoryConnection, nameParts[0],nameParts[1], ObjectType.ACCESS_DEFINITION);
					}
				}
			}

		}
		return null;
	}
	
	@Override
	public boolean isUpgradeRequired() {
		 // The checksum comparison runs only when the object-state check found no need; a nonzero
		 // result means the stored definition differs. An exception is logged and leaves required
		 // false.
		 boolean required =  super.isUpgradeRequired();
		 
		 if (!required) {
			 try {
				OptimAccessDefinition accessDefinition = this.getElement();
				if (!accessDefinition.isLocal()) {

					required = (this.getDesignDirecotryEntityService().compareCheckSum(accessDefinition, ObjectType.ACCESS_DEFINITION) != 0);

				} else {
					// A local definition needs an upgrade exactly when its parent ServiceNode
					// does.
					required = ((ServiceNode)this.getParent()).isUpgradeRequired();
				}
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);				
			}

		 }
		 
		 return required;

	}
}
