/*
 * A tree node holding a list of foreign keys under a parent object; everything beyond fixing the
 * element type comes from VirtualNode.
 */
package com.ibm.nex.design.dir.ui.wizards.imp;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;

public class RelationshipsNode extends VirtualNode<ForeignKey> {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public RelationshipsNode(Object parent, List<ForeignKey> foreignKeys) {
		super(parent, foreignKeys);
	}
}
