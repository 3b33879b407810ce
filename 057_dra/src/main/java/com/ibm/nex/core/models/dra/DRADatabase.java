/*
 * Root DRA level: a database holds DRASet children through addChild, with NullDRACollection
 * filling the parent type.
 */
package com.ibm.nex.core.models.dra;

/**
 * A representation of a DRA Database.
 * 
 * 
 */
public class DRADatabase extends AbstractDRACollection<NullDRACollection, DRASet> {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public DRADatabase(int id, String name) {
		super(id, name, NullDRACollection.class, DRASet.class);
	}

}
