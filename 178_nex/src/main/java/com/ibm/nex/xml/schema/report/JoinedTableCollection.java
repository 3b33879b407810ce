package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for JoinedTableCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JoinedTableCollection", propOrder = {
    "joinedTable"
})
public class JoinedTableCollection
{

    // Stays null until the getter first runs. With field access, JAXB fills this field directly.
    protected List<JoinedTableType> joinedTable;

    /**
     * Gets the value of the joinedTable property; the live list, created on first access.
     */
    public List<JoinedTableType> getJoinedTable() {
        // There is no setter: the returned list is live, so callers add table entries to it.
        if (joinedTable == null) {
            joinedTable = new ArrayList<JoinedTableType>();
        }
        return this.joinedTable;
    }

}
