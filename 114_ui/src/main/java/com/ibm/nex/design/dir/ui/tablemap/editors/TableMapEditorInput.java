package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

/**
 * The input of the table map editor: a table map of the directory.
 */
public class TableMapEditorInput extends DesignDirectoryEditorInput<TableMapModelEntity> {

	/**
	 * Both flags start false and change only through their setters.
	 */
	private boolean useNewSource;

	private boolean openServiceEditor;

	public TableMapEditorInput(TableMapModelEntity tableMap, ModelEntityServiceManager modelEntityServiceManager) {
		super(tableMap, modelEntityServiceManager);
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

	/**
	 * Tells whether the service editor of the map's service is to be opened once the map is saved.
	 */
	public boolean getOpenServiceEditor() {
		return openServiceEditor;
	}

	public void setOpenServiceEditor(boolean openServiceEditor) {
		this.openServiceEditor = openServiceEditor;
	}
}
