package com.ibm.nex.design.dir.ui.wizards.imp;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Tree node whose children are the given columns, placed under the given parent.
 */
public class ColumnsNode extends VirtualNode<Column> {

	/**
	 * The columns become the children; the parent only places this node in the tree.
	 */
	public ColumnsNode(Object parent, List<Column> columns) {
		super(parent, columns);
	}
}
