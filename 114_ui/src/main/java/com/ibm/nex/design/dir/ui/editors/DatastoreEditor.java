/*
 * Form editor for a DatastoreModelEntity that takes its pages from a DatastoreEditorDetailProvider
 * and stores the entity held in its editor input. createPages hands the editor input to the
 * provider before the base class builds the pages, and both create and save write the input's
 * entity through updateInsert.
 */
package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.ui.editors.PropertyContextSharedHeaderFormEditorDetailProvider;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

@Deprecated
public class DatastoreEditor extends AbstractDesignDirectoryEditor<DatastoreModelEntity>{
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private DatastoreEditorDetailProvider datastoreEditorProvider = new DatastoreEditorDetailProvider();
	
	@Override
	public void doSaveAs() {
		
	}

	@Override
	protected void createPages() {
		// The provider must receive the input before super.createPages asks it for pages, so those
		// pages can read the entity.
		datastoreEditorProvider.setEditorInput(getEditorInput());
		super.createPages();
	}

	@Override
	protected DesignDirectoryEditorInput<DatastoreModelEntity> getDesignDirectoryEditorInput() {
		// Unchecked cast that narrows the base input to the datastore type, assuming the editor
		// was opened with one.
		return (DesignDirectoryEditorInput<DatastoreModelEntity>) super.getDesignDirectoryEditorInput();
	}
	
	@Override
	public void createDesignDirectoryEntity(IProgressMonitor monitor,
			DatastoreModelEntity entity) throws SQLException, IOException,
			CoreException {
		DesignDirectoryEditorInput<DatastoreModelEntity> editorInput = getDesignDirectoryEditorInput();
		// Works on the entity from the editor input rather than the entity parameter; create and
		// save both end in the same updateInsert call.
		editorInput.getModelEntity().updateInsert();
	}

	@Override
	public void saveDesignDirectoryEntity(IProgressMonitor monitor,
			DatastoreModelEntity entity) throws SQLException, IOException,
			CoreException {
		DesignDirectoryEditorInput<DatastoreModelEntity> editorInput = getDesignDirectoryEditorInput();
		editorInput.getModelEntity().updateInsert();		
	}

	@Override
	public PropertyContextSharedHeaderFormEditorDetailProvider getEditorDetailProvider() {
		return datastoreEditorProvider;
	}

	@Override
	public String getHelpID() {
		return null;
	}

	@Override
	public String getEditorID() {
		return null;
	}
}
