/*
 * Mutable row model for one entity's sampling settings: the entity name, an every-Nth interval and
 * a row limit. Null numbers mean unset. The editing support stores null for a blank cell, and the
 * label provider shows both null and zero as blank.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;

public class DataSampling {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";
	
	/** The entity name. */
	private String entityName;
	private Long everyNth;
	private Long rowLimit;
	
	public DataSampling() {
	}
	
	public DataSampling(String entityName) {
		this.entityName = entityName;
	}
	
	public DataSampling(String Entity, Long everyNth, Long rowLimit ) {
		this.entityName = Entity;
		this.everyNth = everyNth;
		this.rowLimit = rowLimit;
	}

	public String getEntityName() {
		return entityName;
	}

	/**
	 * The raw name stays available from getEntityName; only this method returns the formatted
	 * form.
	 */
	public String getEntityDisplayName() {
		return DatastoreModelEntity.getFormattedEntityName(entityName);
	}
	
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public Long getEveryNth() {
		return everyNth;
	}

	public void setEveryNth(Long everyNth) {
		this.everyNth = everyNth;
	}

	public Long getRowLimit() {
		return rowLimit;
	}

	public void setRowLimit(Long rowLimit) {
		this.rowLimit = rowLimit;
	}


}
