/*
 * Explorer node for an MDS model, giving access to its MdsInstance objects as an array.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.node;

import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.nex.model.mds.MdsInstance;

public interface IMdsModel extends IModel {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	MdsInstance[] getMdsInstance();
}
