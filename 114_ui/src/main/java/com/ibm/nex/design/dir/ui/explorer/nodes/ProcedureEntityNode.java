/*
 * Shows an EntityPolicy, an entity linked to a column map procedure, and opens or deletes it. open
 * loads the EntityPolicyModelEntity on the UI thread and keeps its PolicyBinding in a field. It
 * then hands that binding and the element name to ColumnMapProcedureFolderNode.openProcedure, and
 * calls super.open afterwards. Deletion removes the policy from the Optim directory before the
 * inherited delete runs. getThreePartEntityName looks up the linked OptimEntity by id and builds a
 * dotted datastore.schema.entity name.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.model.optim.entity.EntityPolicyModelEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OptimDirectoryMaintenanceHelper;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This element node represents an entity linked to a column map procedure
 *
 * 
 */
public class ProcedureEntityNode extends AbstractEditableElementNode<EntityPolicy> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	private final static String EDITOR_ID = "com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditor"; //$NON-NLS-1$

	/**
	 * Written only inside open, so it holds the binding of the most recent open and is null before
	 * that.
	 */
	private PolicyBinding policyBinding;

	public ProcedureEntityNode(Object parent, EntityPolicy procedure) {
		super(EntityPolicy.class, EDITOR_ID, parent, procedure);
	}

	@Override
	public Image getImage() {
		return super.getImage(ImageDescription.POINT_AND_SHOOT);
	}
	
	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public <I extends DesignDirectoryEditorInput<AbstractModelEntity>> I getEditorInput() {
		// No editor input is supplied; open instead passes the procedure to
		// ColumnMapProcedureFolderNode.openProcedure.
		return null;
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_ColumnMapProcedure;	}
	
	@Override
	public boolean canDelete() {
		return true;
	}
	
	@Override
	public boolean onDelete() {
		boolean deleted = false;
		
		// The inherited delete runs only if directory removal succeeded, and the result is true
		// only when both steps succeed.
		if (OptimDirectoryMaintenanceHelper.removeFromOptimDirectory(getElement())) {
			if (super.onDelete()) {
				deleted = true;
			}
		}

		return deleted;
	}
	
	public String getThreePartEntityName() {		
		
		EntityPolicy entityPolicy = getElement();
		
		String entityId = entityPolicy.getEntityId();
		
		String name = "";//$NON-NLS-1$
		
		try {
			name = getThreePartNameForEntityId(entityId);			
		} catch (SQLException e) {
			// A failed lookup is logged with the entity id, and the name falls back to the empty
			// string.
			DesignDirectoryUI.getDefault().logException("Error getting OPTIM_ENTITY for " + entityId, e);
			name = "";//$NON-NLS-1$
		}
		
		return name;
	}
	
	private String getThreePartNameForEntityId(String entityId) throws SQLException {
		DesignDirectoryEntityService entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
		
		String datastoreName = "";//$NON-NLS-1$
		String schemaName = "";//$NON-NLS-1$
		String entityName = "";//$NON-NLS-1$ 
		
		String name = "";//$NON-NLS-1$
		
		if (entityService != null) {
			
			// Runs the "getById" named query with the entity id as its only parameter.
			OptimEntity optimEntity = entityService.queryEntity(OptimEntity.class, "getById", new Object[] {entityId});//$NON-NLS-1$ 
			
			if (optimEntity != null) {
				datastoreName = optimEntity.getDatastoreName();
				schemaName = optimEntity.getSchemaName();
				entityName = optimEntity.getName();
				// For example, datastore DS1, schema SCH and entity CUST give "DS1.SCH.CUST"; a
				// null part is joined as the text "null".
				name = datastoreName + "." +schemaName + "." + entityName;//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		} 
		
		// The result is empty when no service is available or no entity matches the id.
		return name;
	}

	@Override
	public void open(IWorkbenchPage page) {
		
		Display display = Display.getDefault();
		
		// syncExec runs the block on the UI thread and waits for it, so policyBinding is set
		// before super.open runs.
		display.syncExec(new Runnable() {
			public void run() {
				try {
					
					EntityPolicyModelEntity modelEntity = getModelEntity();
					
					policyBinding = modelEntity.getModelEntity();					
					
					String luaFileName = getElement().getName();
					
					ColumnMapProcedureFolderNode.openProcedure(luaFileName, policyBinding);
					
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);
				} 
			}
		});
		
		super.open(page);
		
	}

	@Override
	public EntityPolicyModelEntity getModelEntity() throws SQLException {
		EntityPolicyModelEntity entityPolicyModelEntity = null;
		
		try {
			// An IOException is logged and the method returns null; a SQLException propagates to
			// the caller.
			entityPolicyModelEntity = EntityPolicyModelEntity.getEntityPolicyModelEntity(getDesignDirecotryEntityService(), getElement().getId());
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		
		return entityPolicyModelEntity;
	}

}
