/*
 * Contract for tree nodes that wrap a SQL schema object of type E. Each node exposes its type
 * token, its children and a settable parent link, which the package tree content provider
 * navigates.
 */
package com.ibm.nex.datatools.models.ui;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface SQLObjectTreeNode<E extends SQLObject> {

	String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	Class<E> getType();
	
	E getSQLObject();
	
	void setSQLObject(E sqlObject);
	
	List<SQLObjectTreeNode> getChildren();
	
	SQLObjectTreeNode getParent();

	void setParent(SQLObjectTreeNode parent);
}
