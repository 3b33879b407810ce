/*
 * Holds one SQL model object together with its runtime class, a parent link and a child list, and
 * serves as the base node that EntityTreeNode, AttributeTreeNode and PackageTreeNode extend to
 * build trees. Linking works in two separate steps: the caller adds a child to the parent's list
 * and also calls the child's setParent, because neither step does the other.
 */
package com.ibm.nex.datatools.models.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * 
 * The base implementation of the <code>SQLObjectTreeNode</code>.  
 *
 * @param <E>    The model object.
 */
public class AbstractSQLObjectTreeNode<E extends SQLObject> implements
		SQLObjectTreeNode<E> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
	
	private Class<E> type;
	
	private SQLObjectTreeNode parent;
	
	/**
	 * Created empty with the node, so it is never null, and getChildren returns this same list, so
	 * whatever callers add to it changes the node.
	 */
	private List<SQLObjectTreeNode> children = new ArrayList<SQLObjectTreeNode>();
	
	private E sqlObject;
	
	/**
	 * Constructor
	 * 
	 * @param type
	 */
	public AbstractSQLObjectTreeNode(Class<E> type) {
		super();
		this.type = type;
	}

	/**
	 * Constructor
	 * 
	 * @param sqlObject
	 * @param type
	 */
	public AbstractSQLObjectTreeNode(E sqlObject, Class<E> type) {
		super();
		this.type = type;
		// Goes through the overridable setter, so a subclass override already runs while the
		// object is being built.
		setSQLObject(sqlObject);
	}

	@Override
	public Class<E> getType() {
		return type;
	}
	
	@Override
	public List<SQLObjectTreeNode> getChildren() {
		return children;
	}
	@Override
	public void setParent(SQLObjectTreeNode parent) {
		this.parent = parent;
	}
	
	@Override
	public SQLObjectTreeNode getParent() {
		return parent;
	}

	@Override
	public E getSQLObject() {
		return sqlObject;
	}

	@Override
	public void setSQLObject(E sqlObject) {
		this.sqlObject = sqlObject;
	}
}
