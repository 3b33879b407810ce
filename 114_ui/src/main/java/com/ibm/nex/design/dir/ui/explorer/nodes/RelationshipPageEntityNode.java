package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * A row of the relationships of an entity: the relationship's name, its type, the role of the
 * entity in it (parent or child) and the table at the other end.
 */
public class RelationshipPageEntityNode extends AbstractTableNode<Relationship> {

	private Relationship relationship;

	private boolean parent;

	/**
	 * @param parent whether the entity is the parent of the relationship
	 */
	public RelationshipPageEntityNode(Relationship relationship, boolean parent) {
		this.relationship = relationship;
		this.parent = parent;
	}

	@Override
	public String getName() {
		return relationship.getName();
	}

	@Override
	public String getText(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return relationship.getName();
		// An unset type shows as an empty string. A set type is looked up in OptimRelationshipType
		// by its integer value.
		case 1:
			return relationship.getRelationshipType() == null ? "" //$NON-NLS-1$
					: OptimRelationshipType.get(relationship.getRelationshipType().intValue()).getLiteral();
		case 2:
			return parent ? Messages.RelationshipPageEntityNode_ParentRole : Messages.RelationshipPageEntityNode_ChildRole;
		case 3:
			// Names the other end: the child table when this entity is the parent, otherwise the
			// parent table.
			return parent ? relationship.getChildTableName() : relationship.getParentTableName();
		default:
			return null;
		}
	}
}
