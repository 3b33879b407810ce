/*
 * Editor input for a data access plan model entity that decides whether the plan still exists in
 * the persistence store. exists() runs the "getById" query for DataAccessPlan with the id of the
 * entity's design directory entity. It answers true only for a non-null result. A missing manager,
 * persistence manager or entity, a null result, or an SQLException gives false, and the exception
 * is logged.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.entity.DataAccessPlan;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.ModelPersistenceManager;

import java.sql.SQLException;

public class DataAccessPlanEditorInput extends
		DesignDirectoryEditorInput<DataAccessPlanModelEntity> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * @param dataAccessPlan
	 * @param modelPersistenceManager
	 */
	public DataAccessPlanEditorInput(DataAccessPlanModelEntity dataAccessPlan, ModelPersistenceManager modelPersistenceManager) {
		super(dataAccessPlan, modelPersistenceManager);
	}
	
	@Override
	public boolean exists() {
		ModelPersistenceManager modelPersistenceManager = getModelPersistenceManager();
		if (modelPersistenceManager != null) {
			PersistenceManager persistenceManager = modelPersistenceManager.getPersistenceManager();
			DataAccessPlanModelEntity modelEntity = getModelEntity();
			if (persistenceManager!= null && modelEntity != null) {
				try {
					DataAccessPlan dap = persistenceManager.queryEntity(DataAccessPlan.class, "getById", modelEntity.getDesignDirectoryEntity().getId()); //$NON-NLS-1$
					if (dap == null) {
						return false;
					}
					else {
						return true;
					}
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		}
		return false;
	}

}
