/*
 * Mutable holder that pairs a logical-model Entity with a constraint name. The no-argument
 * constructor leaves both fields null until their setters run.
 */
package com.ibm.nex.execution.plan;

import com.ibm.db.models.logical.Entity;

public class CircularEntityInfo {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Entity entity;
	private String constraintName;

	public CircularEntityInfo() {

	}

	/**
	 * Neither argument is checked, so null values are stored as given.
	 */
	public CircularEntityInfo(Entity entity, String constraintName) {
		this.entity = entity;
		this.constraintName = constraintName;
	}

	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public String getConstraintName() {
		return constraintName;
	}

	public void setConstraintName(String constraintName) {
		this.constraintName = constraintName;
	}
}
