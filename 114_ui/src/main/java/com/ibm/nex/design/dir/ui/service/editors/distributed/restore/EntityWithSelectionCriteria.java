package com.ibm.nex.design.dir.ui.service.editors.distributed.restore;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.xml.schema.common.EntityMetadata;

/**
 * A table with its column selection criteria: a table of a data store (its model entity) or a
 * table of an archive file (its metadata). Its name is the three-part name the selection criteria
 * table is kept under.
 */
public class EntityWithSelectionCriteria {

	private Entity dbEntity;

	private EntityMetadata entity;

	private SelectionCriteriaTable selectionCriteriaTable;

	/**
	 * Each constructor sets one of dbEntity and entity; the other stays null.
	 */
	public EntityWithSelectionCriteria(Entity dbEntity, SelectionCriteriaTable selectionCriteriaTable) {
		this.dbEntity = dbEntity;
		this.selectionCriteriaTable = selectionCriteriaTable;
	}

	public EntityWithSelectionCriteria(EntityMetadata entity, SelectionCriteriaTable selectionCriteriaTable) {
		this.entity = entity;
		this.selectionCriteriaTable = selectionCriteriaTable;
	}

	public Entity getDBEntity() {
		return dbEntity;
	}

	public EntityMetadata getEntity() {
		return entity;
	}

	public SelectionCriteriaTable getSelectionCriteriaTable() {
		return selectionCriteriaTable;
	}

	public String getName() {
		// Archive metadata carries its own name; a data store entity gets its three-part name from
		// DatastoreModelEntity.
		if (entity != null) {
			return entity.getName();
		}
		return DatastoreModelEntity.getOptimEntityThreePartName(dbEntity);
	}
}
