/*
 * Lowest DRA level: a group's parent is a DRAVersion, and NullDRACollection fills the child type.
 */
package com.ibm.nex.core.models.dra;

/**
 * A representation of a DRA group.
 * 
 * 
 */
public class DRAGroup extends AbstractDRACollection<DRAVersion, NullDRACollection> {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public DRAGroup(int id, String name) {
		super(id, name, DRAVersion.class, NullDRACollection.class);
	}

}
