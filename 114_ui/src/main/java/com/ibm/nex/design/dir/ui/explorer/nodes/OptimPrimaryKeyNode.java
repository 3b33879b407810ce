/*
 * Labels a primary key by its entity id and opens it through the editor id handed to the
 * superclass. Deleting goes through deleteIfNamedElement. getEditorInput builds the input from
 * getModelEntity, which looks the model entity up by the key's id in the node's entity service. A
 * SQLException is logged and, like a missing model entity, yields a null input.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.model.optim.entity.PrimaryKeyModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.primaryKey.editors.PrimaryKeyEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * The node of a primary key that the directory holds, named by its table
 * ("data store alias.creator.table"), opened in the primary key editor.
 */
public class OptimPrimaryKeyNode extends AbstractEditableElementNode<OptimPrimaryKey> {

	/**
	 * Passed to the superclass constructor; it has to match the id under which the primary key
	 * editor is registered for the node to open in it.
	 */
	private static final String EDITOR_ID = "com.ibm.nex.design.dir.ui.primaryKey.editors.PrimaryKeyEditor"; //$NON-NLS-1$

	public OptimPrimaryKeyNode(Object parent, OptimPrimaryKey primaryKey) {
		super(OptimPrimaryKey.class, EDITOR_ID, parent, primaryKey);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.PRIMARYKEY);
	}

	@Override
	public String getText() {
		return getElement().getEntityId();
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_PrimaryKey;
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
	public PrimaryKeyEditorInput getEditorInput() {
		try {
			PrimaryKeyModelEntity modelEntity = getModelEntity();
			// With no model entity found there is nothing to edit, so the method falls through and
			// returns null.
			if (modelEntity != null) {
				return new PrimaryKeyEditorInput(modelEntity, DesignDirectoryUI.getDefault().getModelEntityServiceManager());
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return null;
	}

	@Override
	public PrimaryKeyModelEntity getModelEntity() throws SQLException {
		// The entity is looked up again on every call, and nothing is cached in the node, so each
		// editor input sees the directory's current state.
		return PrimaryKeyModelEntity.getPrimaryKeyModelEntity(getDesignDirecotryEntityService(), getElement().getId());
	}
}
