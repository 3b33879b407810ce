/*
 * Top of the package tree. Callers fill its live, initially empty list of package wrappers through
 * getChildren.
 */
package com.ibm.nex.datatools.models.ui;

import java.util.ArrayList;
import java.util.List;

public class PackageWrapperTreeRoot {
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	private List<PackageWrapperTreeNode> packages = new ArrayList<PackageWrapperTreeNode>();

	public List<PackageWrapperTreeNode> getChildren() {
		return this.packages;
	}
}
