package com.ibm.nex.datatools.project.ui.policy.extensions.node;

import com.ibm.datatools.project.ui.node.IModel;

/**
 * Interface used by the project explorer to display a data access plan.
 *
 */
public interface IDataAccessPlan extends IModel {
	
	/**
	 * Marker interface with no members of its own; explorer code can tell a data access plan node
	 * by this type.
	 */
	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";
	
}
