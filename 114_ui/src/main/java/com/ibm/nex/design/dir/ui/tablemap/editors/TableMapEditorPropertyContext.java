package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.model.oim.distributed.TableMap;

/**
 * Property context of the table map editor; it holds the table map being edited and hands out the
 * data store cache the editor validates tables against.
 */
public class TableMapEditorPropertyContext extends PropertyContext {

	private TableMapModelEntity modelEntity;

	public TableMapModelEntity getModelEntity() {
		return modelEntity;
	}

	public void setModelEntity(TableMapModelEntity modelEntity) {
		this.modelEntity = modelEntity;
	}

	/**
	 * The table map of the model entity, or null while there is none.
	 */
	public TableMap getTableMap() {
		if (modelEntity != null) {
			return (TableMap) modelEntity.getModelEntity();
		}
		return null;
	}

	public DataStoreCacheManager getDataStoreCacheManager() {
		return DataStoreCacheManager.getInstance();
	}
}
