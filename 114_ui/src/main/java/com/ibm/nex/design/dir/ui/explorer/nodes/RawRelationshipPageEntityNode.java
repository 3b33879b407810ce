package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.model.optim.entity.RawRelationship;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * A row of the relationships of a table of a data store: the relationship's name, its type (a
 * relationship of the database), the role of the table in it (parent or child) and the table at
 * the other end.
 */
public class RawRelationshipPageEntityNode extends AbstractTableNode<RawRelationship> {

	private RawRelationship relationship;

	private boolean parent;

	/**
	 * @param parent whether the table is the parent of the relationship
	 */
	public RawRelationshipPageEntityNode(RawRelationship relationship, boolean parent) {
		this.relationship = relationship;
		this.parent = parent;
	}

	@Override
	public String getName() {
		return relationship.getRelationshipName();
	}

	/**
	 * Column 1 is always the PHYSICAL literal, since these relationships are read from the data
	 * store. Column 3 shows the other end: the child table when this table is the parent,
	 * otherwise the parent table. Indexes past 3 give null.
	 */
	@Override
	public String getText(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return relationship.getRelationshipName();
		case 1:
			return OptimRelationshipType.PHYSICAL.getLiteral();
		case 2:
			return parent ? Messages.RelationshipPageEntityNode_ParentRole : Messages.RelationshipPageEntityNode_ChildRole;
		case 3:
			return parent ? relationship.getFormattedChildTableName() : relationship.getFormattedParentTableName();
		default:
			return null;
		}
	}
}
