package com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;

/**
 * Model node type for this extension; it adds no behaviour to Model.
 */
public class OIMModel extends Model {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
}
