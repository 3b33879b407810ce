package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.editors.PropertyContextSharedHeaderFormEditorDetailProvider;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.rec.ChangeRecord;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The column map editor: the column assignments of a column map of the directory, from the
 * columns of its source table to those of its target table, with their procedures, policies and
 * classifications. Saving writes the assignments back into the column map and stores it; a named
 * column map is imported into the directory as well, a local one goes with the table map that
 * holds it.
 */
public class ColumnMapEditor extends AbstractDesignDirectoryEditor<ColumnMapModelEntity> {

	private ColumnMapEditorDetailProvider columnMapProvider;

	/**
	 * A single context is shared by the editor and its detail provider.
	 */
	private ColumnMapEditorPropertyContext propertyContext = new ColumnMapEditorPropertyContext();

	public ColumnMapEditor() {
		setPropertyContext(propertyContext);
		columnMapProvider = new ColumnMapEditorDetailProvider();
	}

	@Override
	public PropertyContextSharedHeaderFormEditorDetailProvider getEditorDetailProvider() {
		// Input and context are set again on each call, because the editor input is not known when
		// the constructor runs.
		columnMapProvider.setEditorInput(getEditorInput());
		columnMapProvider.setPropertyContext(propertyContext);
		return columnMapProvider;
	}

	/**
	 * Opens the column map; a map whose source or target the table map has changed is first
	 * matched to the tables it now has, which makes the editor dirty.
	 */
	@Override
	protected void createPages() {
		ColumnMapEditorInput editorInput = (ColumnMapEditorInput) getEditorInput();
		ColumnMapModelEntity modelEntity = editorInput.getModelEntity();
		try {
			// The map is first matched to its dependent objects, and to the new table only when a
			// new source was chosen.
			List<ChangeRecord> reconcileRecords = modelEntity.updateBasedOnDependentObjects();
			if (editorInput.isUseNewSource()) {
				reconcileRecords.addAll(modelEntity.updateBasedOnDependentTable());
			}
			// Choosing a new source marks the editor dirty even when there are no change records.
			if (editorInput.isUseNewSource() || reconcileRecords.size() > 0) {
				editorInput.setDirty(true);
			}
			setReconcileRecords(reconcileRecords);
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		setModelEntity(modelEntity);
		columnMapProvider.setEditorInput(editorInput);
		columnMapProvider.setPropertyContext(propertyContext);
		columnMapProvider.setModelEntity(modelEntity);
		// Must come last, because the page is built from the provider, which needs the input,
		// context and entity first.
		super.createPages();
	}

	@Override
	public void createDesignDirectoryEntity(IProgressMonitor monitor, ColumnMapModelEntity modelEntity)
			throws SQLException, IOException, CoreException {
		// The rows are written into the map first; otherwise insert would store the map as it was
		// before the edits.
		writeAssignments(monitor);
		modelEntity.insert();
	}

	/**
	 * Stores the column map; a named one is imported into the directory first, and stored only
	 * once that succeeded. A failure is told (by the editor's save) and leaves the editor dirty.
	 */
	@Override
	public void saveDesignDirectoryEntity(IProgressMonitor monitor, ColumnMapModelEntity modelEntity)
			throws SQLException, IOException, CoreException {
		writeAssignments(monitor);
		// Local maps are not imported. An import result at or above EXIT_ERROR is a failure, while
		// lower results let the store go ahead.
		if (!modelEntity.isLocal() && importModelEntity(monitor, modelEntity) >= OIMRootObjectImporter.EXIT_ERROR) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", //$NON-NLS-1$
					MessageFormat.format(Messages.DesignDirectoryUI_podImportErrordMessage, modelEntity.getDesignDirectoryEntity().getName())));
		}
		// A false result counts as a failure and leaves the editor dirty.
		if (!modelEntity.updateInsert()) {
			throw new SQLException("The column map entity can't be updated."); //$NON-NLS-1$
		}
	}

	/**
	 * The master block writes the rows of the editor back into the column map.
	 */
	private void writeAssignments(IProgressMonitor monitor) {
		ColumnMapMasterBlock masterBlock = columnMapProvider.getMasterBlock();
		// Null when the page was never built; nothing is written then.
		if (masterBlock != null) {
			masterBlock.doSave(monitor);
		}
	}

	public String getHelpID() {
		return "com.ibm.nex.design.dir.ui.ColumnMapEditor"; //$NON-NLS-1$
	}

	@Override
	public String getEditorID() {
		return ColumnMapEditorConstants.EDITOR_ID;
	}

	@Override
	public void foucusOnHeader() {
		columnMapProvider.setFocus();
	}
}
