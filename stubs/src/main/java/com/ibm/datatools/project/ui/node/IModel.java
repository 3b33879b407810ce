/*
 * Stand-in for com.ibm.datatools.project.ui.node.IModel
 * (the explorer node of a model file), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.ui.node;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IModel extends INode, IAdaptable {

	/**
	 * Returns the model file.
	 */
	IFile getModel();

	void setResource(IResource resource);

	void setParent(Object parent);

	boolean isOpen();

	void open();

	void close();

	/**
	 * Returns the root objects of the loaded model; empty while the model is closed.
	 */
	SQLObject[] getRoots();

	/**
	 * Whether the open model file holds a data model (SQL objects at its root).
	 */
	boolean isDataModel();
}
