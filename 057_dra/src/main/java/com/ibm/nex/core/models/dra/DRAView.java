/*
 * Third DRA level: a view sits under a DRASet and holds DRAVersion children, linking sets to
 * versions.
 */
package com.ibm.nex.core.models.dra;

/**
 * A representation of a DRA View
 * 
 * 
 */
public class DRAView extends AbstractDRACollection<DRASet, DRAVersion> {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    public DRAView(int id, String name) {
        super(id, name, DRASet.class, DRAVersion.class);
    }

}
