/*
 * Service page of the data access plan editor. It takes its services from the model entity of a
 * DataAccessPlanEditorInput and returns whatever that entity reports as referenced. It returns
 * null when the input is of another type, when the input has no entity, or when the lookup throws
 * an SQLException, which is logged. The page description comes from
 * Messages.ServicePage_Description.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.design.dir.entity.Service;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.ServicePage;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.List;

public class DataAccessPlanEditorServicePage extends ServicePage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * @param id
	 * @param title
	 */
	public DataAccessPlanEditorServicePage(String id, String title) {
		super(id, title);
	}

	/**
	 * @param id
	 * @param title
	 * @param propertyContext
	 */
	public DataAccessPlanEditorServicePage(String id, String title,
			PropertyContext propertyContext) {
		super(id, title, propertyContext);
	}

	@Override
	public List<Service> getReferencedServiceEntities() {
		// The cast below depends on this check, because other editor inputs carry no data access
		// plan entity.
		if (getEditorInput() instanceof DataAccessPlanEditorInput) {
			DataAccessPlanEditorInput dapInput = (DataAccessPlanEditorInput)getEditorInput();
			DataAccessPlanModelEntity modelEntity = dapInput.getModelEntity();
			if (modelEntity != null) {
				try {
					return modelEntity.getReferencedServiceEntities();
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				}
			}
		}
		return null;
	}

	@Override
	public String getDescriptionText() {
		return Messages.ServicePage_Description;
	}
}
