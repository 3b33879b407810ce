package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

/**
 * The input of the column map editor: a column map of the directory.
 */
public class ColumnMapEditorInput extends DesignDirectoryEditorInput<ColumnMapModelEntity> {

	/**
	 * False unless set. When true, the editor matches the map to the table's current table on
	 * opening and starts dirty.
	 */
	private boolean useNewSource;

	public ColumnMapEditorInput(ColumnMapModelEntity columnMap, ModelEntityServiceManager modelEntityServiceManager) {
		super(columnMap, modelEntityServiceManager);
	}

	/**
	 * Tells whether the map is to be opened on a new source, chosen because its old one is gone.
	 */
	public boolean isUseNewSource() {
		return useNewSource;
	}

	public void setUseNewSource(boolean useNewSource) {
		this.useNewSource = useNewSource;
	}
}
