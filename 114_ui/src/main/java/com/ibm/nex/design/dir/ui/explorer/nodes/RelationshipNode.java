package com.ibm.nex.design.dir.ui.explorer.nodes;

import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.relationship.editors.RelationshipEditorInput;

/**
 * The node of a relationship of the design directory, opened in the relationship editor. The
 * names of its child and parent tables come from its model entity.
 */
public class RelationshipNode extends AbstractEditableElementNode<Relationship> {

	private static final String EDITOR_ID = "com.ibm.nex.design.dir.ui.relationship.editors.RelationshipEditor"; //$NON-NLS-1$

	public RelationshipNode(Object parent, Relationship relationship) {
		super(Relationship.class, EDITOR_ID, parent, relationship);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.ENTITY);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	@Override
	public boolean canDelete() {
		return true;
	}

	@Override
	public boolean onDelete() {
		return deleteIfNamedElement();
	}

	/**
	 * Null when the model entity is missing or cannot be read. The SQLException is logged and no
	 * editor opens.
	 */
	@Override
	public RelationshipEditorInput getEditorInput() {
		try {
			RelationshipModelEntity modelEntity = getModelEntity();
			if (modelEntity != null) {
				return new RelationshipEditorInput(modelEntity, DesignDirectoryUI.getDefault().getModelEntityServiceManager());
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return null;
	}

	@Override
	public RelationshipModelEntity getModelEntity() throws SQLException {
		// Unlike the primary key node, this lookup takes the whole relationship rather than its
		// id.
		return RelationshipModelEntity.getRelationshipModelEntity(getDesignDirecotryEntityService(), getElement());
	}

	/**
	 * Returns the name of the child table, or <code>null</code> if it cannot be read.
	 */
	public String getChildEntityName() {
		// Reads the model entity afresh on each call. Any exception, including one from a null
		// entity, is logged and yields null.
		try {
			return getModelEntity().getChildEntityName();
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			return null;
		}
	}

	/**
	 * Returns the name of the parent table, or <code>null</code> if it cannot be read.
	 */
	public String getParentEntityName() {
		// Same as getChildEntityName: a fresh read, and null with a log entry on any failure.
		try {
			return getModelEntity().getParentEntityName();
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			return null;
		}
	}
	/**
	 * Tells whether the relationship is one of the directory (logical or generic), not one of the
	 * database.
	 */
	public boolean isOptimRelationship() {
		// A null type does not count as the directory's own. Only a set type other than PHYSICAL
		// does.
		Integer relationshipType = getElement().getRelationshipType();
		return relationshipType != null && relationshipType.intValue() != OptimRelationshipType.PHYSICAL.getValue();
	}
}
