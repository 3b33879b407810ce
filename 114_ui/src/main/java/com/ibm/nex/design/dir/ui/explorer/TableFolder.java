package com.ibm.nex.design.dir.ui.explorer;

/**
 * Plain virtual folder for tables, with no entity type.
 */
public class TableFolder extends VirtualFolder {

	public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012";

	public TableFolder(String name) {
		super(name);
	}
}
