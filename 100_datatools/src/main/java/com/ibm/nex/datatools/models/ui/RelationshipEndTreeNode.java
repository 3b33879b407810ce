/*
 * Tree node for one end of a relationship. It hands its type token to the shared abstract base,
 * and both overrides only forward to the base class with the type fixed to RelationshipEnd.
 */
package com.ibm.nex.datatools.models.ui;

import com.ibm.db.models.logical.RelationshipEnd;

public class RelationshipEndTreeNode extends
		AbstractSQLObjectTreeNode<RelationshipEnd> {
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	public RelationshipEndTreeNode(RelationshipEnd relationshipEnd) {
		super(relationshipEnd, RelationshipEnd.class);
	}

	@Override
	public RelationshipEnd getSQLObject() {
		return super.getSQLObject();
	}

	@Override
	public void setSQLObject(RelationshipEnd sqlObject) {
		super.setSQLObject(sqlObject);
	}
}
