/*
 * Second DRA level: a set sits under a DRADatabase and holds DRAView children.
 */
package com.ibm.nex.core.models.dra;

/**
 * A representation of a DRA Set
 * 
 * 
 */
public class DRASet extends AbstractDRACollection<DRADatabase, DRAView> {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public DRASet(int id, String name) {
		super(id, name, DRADatabase.class, DRAView.class);
	}

}
