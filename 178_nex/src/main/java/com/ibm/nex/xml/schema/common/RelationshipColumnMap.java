package com.ibm.nex.xml.schema.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RelationshipColumnMap complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipColumnMap", propOrder = {
    "column"
})
public class RelationshipColumnMap
{

    protected List<ColumnMapColumn> column;

    /**
     * Gets the value of the column property; the live list, created on first access.
     */
    public List<ColumnMapColumn> getColumn() {
        // Lazily created and returned live. Changes to the returned list change this map, and it
        // is never null once read.
        if (column == null) {
            column = new ArrayList<ColumnMapColumn>();
        }
        return this.column;
    }

}
