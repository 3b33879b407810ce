package com.ibm.nex.xml.schema.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ColumnList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnList", propOrder = {
    "column"
})
public class ColumnList
{

    // Each entry is written as a repeated column element. Nothing here sets the list back to null.
    protected List<Column> column;

    /**
     * Gets the value of the column property; the live list, created on first access.
     */
    public List<Column> getColumn() {
        // Created lazily, so the getter never returns null. Add to the returned list to add
        // columns.
        if (column == null) {
            column = new ArrayList<Column>();
        }
        return this.column;
    }

}
