/*
 * Tree node for a relationship. At construction it adds one end node as a child for each end the
 * relationship lists.
 */
package com.ibm.nex.datatools.models.ui;

import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.List;

public class RelationshipTreeNode extends
		AbstractSQLObjectTreeNode<Relationship> {
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	public RelationshipTreeNode(Relationship relationship) {
		super(relationship, Relationship.class);
		List<RelationshipEnd> ends = relationship.getRelationshipEnds();
		// Children are created once, from the ends present at construction; ends added to the
		// relationship later get no node.
		for (RelationshipEnd end : ends) {
			RelationshipEndTreeNode node = new RelationshipEndTreeNode(end);
			getChildren().add(node);
		}
	}
	
	@Override
	public Relationship getSQLObject() {
		return super.getSQLObject();
	}
}
