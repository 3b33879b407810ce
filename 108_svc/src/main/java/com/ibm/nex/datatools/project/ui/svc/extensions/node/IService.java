/*
 * Declares a model node type that also gives access to the SQL objects at the root of a service.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.node;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Defines a type for any model.
 * 
 */
public interface IService
		extends IModel {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public SQLObject[] getServiceRoots();

}
