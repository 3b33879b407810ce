package com.ibm.nex.datatools.project.ui.svc.extensions.node;

import com.ibm.datatools.project.ui.node.IModel;

/**
 * A node that represents a service access plan.
 * 
 */
public interface IServiceAccessPlan
		extends IModel {
	/**
	 * Marker type for access plan nodes under a service; it adds no members to IModel.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

}
