/*
 * Editor input for a primary key model entity that decides whether the key still exists and what
 * title the editor shows. exists runs the named query "getPrimaryKeyWithEntityId" with the id of
 * the entity's design directory entity. It returns true only when a key comes back. A missing
 * manager, service or entity yields false, and so does an SQLException, which is logged first.
 */
package com.ibm.nex.design.dir.ui.primaryKey.editors;

import com.ibm.nex.design.dir.model.optim.entity.PrimaryKeyModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

import java.sql.SQLException;

public class PrimaryKeyEditorInput extends
		DesignDirectoryEditorInput<PrimaryKeyModelEntity> {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public PrimaryKeyEditorInput(PrimaryKeyModelEntity modelEntity,
			ModelEntityServiceManager modelPersistenceManager) {
		super(modelEntity, modelPersistenceManager);
	}

	@Override
	public boolean exists() {
		ModelEntityServiceManager modelPersistenceManager = getModelPersistenceManager();
		if (modelPersistenceManager != null) {
			DesignDirectoryEntityService persistenceManager = modelPersistenceManager.getEntityService();
			PrimaryKeyModelEntity modelEntity = getModelEntity();
			if (persistenceManager != null && modelEntity != null) {
				try {
					// The query takes a single argument, the design directory entity id; a null
					// result means no stored key matches it.
					OptimPrimaryKey primayKey = persistenceManager.queryEntity(OptimPrimaryKey.class, "getPrimaryKeyWithEntityId", new Object[]{modelEntity.getDesignDirectoryEntity().getId()}); //$NON-NLS-1$
					if (primayKey == null) {
						return false;
					}
					return true;
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		}
		return false;
	}

	@Override
	public String getName() {
		PrimaryKeyModelEntity modelEntity = getModelEntity();
		if (modelEntity != null) {
			try {
				// For a table named EMPLOYEE this yields the primary key label followed by "
				// (EMPLOYEE)". Any exception is logged, and the bare label below is returned
				// instead.
				return String.format("%s (%s)", Messages.DesignDirectoryNode_PrimaryKey, modelEntity.getTableName()); //$NON-NLS-1$
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		return Messages.DesignDirectoryNode_PrimaryKey;
	}
}
