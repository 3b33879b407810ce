package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.entity.DataAccessPlan;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.dap.editors.DataAccessPlanEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelPersistenceManager;

import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * This class defines an editable model viewer node for data access plans.
 * 
 */
public class DataAccessPlanNode extends AbstractEditableElementNode<DataAccessPlan> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            The parent of this viewer node.
	 * @param dataAccessPlan
	 *            The corresponding persistence entity for this viewer node.
	 */
	public DataAccessPlanNode(Object parent, DataAccessPlan dataAccessPlan) {
		super(DataAccessPlan.class, "com.ibm.nex.design.dir.ui.dap.editors.DataAccessPlanEditor", parent, dataAccessPlan); //$NON-NLS-1$

		// Registered at construction so the node reacts to notifications for its plan from
		// creation on.
		registerNotificationListener();
	}

	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.DATA_ACCESS_PLAN);
	}

	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public String getText() {
		
		// Local plans all show one fixed label instead of their own name.
		if (getElement().isLocal()) {
			return Messages.LocalAccessDefinition;
		}
		else {
		return getElement().getName();
		}
	}

	/**
	 * A convenience method that returns an access definition specific
	 * display type.
	 * 
	 * @return the display type string.
	 */
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_AccessDefintion;
	}

	@Override
	public boolean canDelete() {
		return true;
	}

	
	/**
	 * 
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public DataAccessPlanEditorInput getEditorInput() {		
		// A lookup failure is logged and null is returned, so callers must handle a missing editor
		// input.
		try {
			ModelPersistenceManager modelPersistenceManager = DesignDirectoryUI.getDefault().getModelPeristenceManager();
			DataAccessPlanModelEntity modelEntity = getModelEntity();
			DataAccessPlanEditorInput editorInput = new DataAccessPlanEditorInput(modelEntity, modelPersistenceManager);
			return editorInput;
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
			return null;
		}
	}
	
	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public DataAccessPlanModelEntity getModelEntity() throws SQLException {
		
		DataAccessPlan dataAccessPlan = getElement();
		
		// The model entity is resolved by name plus folder id, so both must identify the plan
		// uniquely.
		return DataAccessPlanModelEntity.getDataAccessPlanModelEntity(getPersistenceManager(),dataAccessPlan.getName(), dataAccessPlan.getFolderId());
	}

}
