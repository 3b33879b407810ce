/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider
 * (the content provider of data projects and their model files in the project explorer), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.ui.navigator.CommonViewer;

import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IModel;

public interface IDataContentProvider extends ITreeContentProvider {

	void addDatabaseProject(IDatabaseProject project);

	void removeProject(IDatabaseProject project);

	IDatabaseProject getRootProject(IProject project);

	Object[] getRootNodeList();

	/**
	 * Adds the model to the list unless a model of the same file is there; tells whether it was
	 * added.
	 */
	boolean addModel(List list, IModel model);

	void removeModel(IModel model);

	IModel getModel(IFile file);

	List getModels();

	IModel getRegisteredModel(List list, IResource resource);

	IModel getRootModel(SQLObject root);

	CommonViewer getViewer();

	/**
	 * Tells whether this provider shows the data project explorer rather than the resource
	 * navigator.
	 */
	boolean isDPE();

	void maintainProjectIntegrity(IProject oldProject, IProject newProject);
}
