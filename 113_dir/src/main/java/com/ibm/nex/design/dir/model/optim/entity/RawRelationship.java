package com.ibm.nex.design.dir.model.optim.entity;

/**
 * A foreign key relationship between two tables of data stores, as read from the database catalog.
 */
public class RawRelationship extends com.ibm.nex.design.dir.model.entity.RawRelationship {

	/**
	 * Adds no state; the name passes unchanged to the base class.
	 */
	public RawRelationship(String name) {
		super(name);
	}

}
