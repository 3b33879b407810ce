/*
 * Wraps one logical model package as a tree node. Its children start as an empty list of entity
 * nodes, and callers fill that list through getChildren.
 */
package com.ibm.nex.datatools.models.ui;

import java.util.ArrayList;
import java.util.List;

public class PackageWrapperTreeNode {
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	private com.ibm.db.models.logical.Package thePackage;
	private List<EntityTreeNode> entities;

	public PackageWrapperTreeNode(final com.ibm.db.models.logical.Package aPackage) {
		this.thePackage = aPackage;
		this.entities = new ArrayList<EntityTreeNode>();		
	}

	/**
	 * Returns the live list, not a copy, so callers add entity nodes here directly.
	 */
	public List<EntityTreeNode> getChildren() {
		return this.entities;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {

		// With no package, the label falls back to the default object string and is never null,
		// while getName returns null in the same case.
		if (this.thePackage == null) {
			return super.toString();
		} else {
			return this.thePackage.getName();
		}
	}

	public String getName() {
	
		if (this.thePackage == null) {
			return null;
		} else {
			return this.thePackage.getName();
		}
	}
	
	public com.ibm.db.models.logical.Package getPackage() {
		return this.thePackage;
	}
}
