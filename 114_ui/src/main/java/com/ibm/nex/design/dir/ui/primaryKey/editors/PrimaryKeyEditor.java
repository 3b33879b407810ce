package com.ibm.nex.design.dir.ui.primaryKey.editors;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.ui.editors.PropertyContextSharedHeaderFormEditorDetailProvider;
import com.ibm.nex.design.dir.model.optim.entity.PrimaryKeyModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.ui.DataModelEditorUIInfo;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor;
import com.ibm.nex.model.oim.distributed.PrimaryKey;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * The editor of a primary key of the directory: the key's columns, chosen among the columns of its
 * table and ordered, and its description. The key is stored by the new primary key wizard;
 * saving writes its columns into its primary key policy, and a key with columns is complete.
 */
public class PrimaryKeyEditor extends AbstractDesignDirectoryEditor<PrimaryKeyModelEntity> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	// Name of the primary key model class.
	private static final String PRIMARY_KEY_MODEL_NAME = PrimaryKey.class.getName();

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// The tab shows the editor input's name.
		setPartName(input.getName());
	}

	@Override
	public void createDesignDirectoryEntity(IProgressMonitor monitor, PrimaryKeyModelEntity modelEntity)
			throws SQLException, IOException {
		// Nothing to create: the new primary key wizard stores the key.
	}

	@Override
	public void saveDesignDirectoryEntity(IProgressMonitor monitor, PrimaryKeyModelEntity modelEntity)
			throws SQLException, IOException, CoreException {
		OptimPrimaryKey primaryKey = modelEntity.getDesignDirectoryEntity();
		// Uses the column names the page set: a key with no columns is saved as incomplete, one
		// with any columns as ready to run.
		ObjectState state = modelEntity.getColumnNames().isEmpty() ? ObjectState.INCOMPLETE_OBJECT : ObjectState.READY_TO_RUN;
		primaryKey.setObjectState(state.getLiteral());
		// The state is set before this call, so the stored key carries it.
		modelEntity.updateInsert();
	}

	@Override
	public PropertyContextSharedHeaderFormEditorDetailProvider getEditorDetailProvider() {
		// Looked up once by the model class name and reused; on a CoreException it is logged, null
		// is returned and the next call tries again.
		if (editorDetailProvider == null) {
			try {
				editorDetailProvider = DataModelEditorUIInfo.getInstance().getDataModelEditorDetailProvider(PRIMARY_KEY_MODEL_NAME);
				editorDetailProvider.setEditorInput(getEditorInput());
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e.getMessage(), e);
			}
		}
		return editorDetailProvider;
	}

	public String getHelpID() {
		return "com.ibm.nex.design.dir.ui.PrimaryKeyEditor"; //$NON-NLS-1$
	}

	@Override
	public String getEditorID() {
		return "com.ibm.nex.design.dir.ui.primaryKey.editors.PrimaryKeyEditor"; //$NON-NLS-1$
	}
}
