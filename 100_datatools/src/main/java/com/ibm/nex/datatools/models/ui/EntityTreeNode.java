/*
 * Wraps a logical Entity as a tree node and, while being built, creates one AttributeTreeNode
 * child for each of the entity's attributes, in the entity's order, with each child's parent set
 * to this node. The package wrapper is held as a separate reference and is not part of the child
 * list.
 */
package com.ibm.nex.datatools.models.ui;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.List;

/**
 * 
 * The <code>SQLObjectTreeNode</code> implementation for an 
 * {@link com.ibm.db.models.logical.Entity} object.  
 *
 */
public class EntityTreeNode extends AbstractSQLObjectTreeNode<Entity> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	private PackageWrapperTreeNode packageWrapper;
	
	/**
	 * Constructor
	 * 
	 * @param entity
	 * @param packageWrapper
	 */
	public EntityTreeNode(Entity entity, PackageWrapperTreeNode packageWrapper) {
		// Runs the one-argument constructor first, so all attribute children exist before the
		// wrapper is stored.
		this(entity);
		this.packageWrapper = packageWrapper;
	}
	
	/**
	 * Constructor
	 * 
	 * @param entity
	 */
	public EntityTreeNode(Entity entity) {
		super(entity, Entity.class);
		// The entity must not be null here. Children reflect the attributes at this moment only;
		// attributes added to the entity later get no node.
		List<Attribute> attributes = entity.getAttributes();
		
		for (Attribute attribute : attributes) {
			AttributeTreeNode attributeNode = new AttributeTreeNode(attribute);
			attributeNode.setParent(this);
			getChildren().add(attributeNode);
		}
	}
	
	@Override
	public Entity getSQLObject() {
		return super.getSQLObject();
	}

	/**
	 * @return the packageWrapper
	 */
	public PackageWrapperTreeNode getPackageWrapper() {
		return packageWrapper;
	}

	/**
	 * @param packageWrapper the packageWrapper to set
	 */
	public void setPackageWrapper(PackageWrapperTreeNode packageWrapper) {
		this.packageWrapper = packageWrapper;
	}

}
