package com.ibm.nex.jaxb.oim;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArchiveIndex complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArchiveIndex", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", propOrder = {
    "columnNames"
})
public class ArchiveIndex
    extends OIMObject
{

    // Not an attribute, so each entry is a repeated columnNames element, placed by propOrder.
    protected List<String> columnNames;

    /**
     * Gets the value of the columnNames property; the live list, created on first access.
     */
    public List<String> getColumnNames() {
        if (columnNames == null) {
            columnNames = new ArrayList<String>();
        }
        return this.columnNames;
    }

}
