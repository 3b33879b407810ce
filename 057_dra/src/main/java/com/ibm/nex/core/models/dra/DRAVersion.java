/*
 * Fourth DRA level: a version sits under a DRAView and holds DRAGroup children via addChild.
 */
package com.ibm.nex.core.models.dra;

/**
 * A representation of a DRA Version
 * 
 * 
 */
public class DRAVersion extends AbstractDRACollection<DRAView, DRAGroup> {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public DRAVersion(int id, String name) {
		super(id, name, DRAView.class, DRAGroup.class);
	}

}
