package com.ibm.nex.jaxb.filemeta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataModelDigest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataModelDigest", propOrder = {
    "tableDigest",
    "columnDigest",
    "columnDatatypeDigest"
})
public class DataModelDigest
{

    // The propOrder on the class fixes the element order: table digest, then column digests, then
    // datatype digests.
    @XmlElement(name = "TableDigest")
    protected String tableDigest;
    // Each entry is written as its own repeated ColumnDigest element, in list order.
    @XmlElement(name = "ColumnDigest")
    protected List<ColumnDigestNameValueEntry> columnDigest;
    @XmlElement(name = "ColumnDatatypeDigest")
    protected List<ColumnDigestNameValueEntry> columnDatatypeDigest;

    /**
     * Gets the value of the tableDigest property.
     */
    public String getTableDigest() {
        return tableDigest;
    }

    /**
     * Sets the value of the tableDigest property.
     */
    public void setTableDigest(String value) {
        this.tableDigest = value;
    }

    /**
     * Gets the value of the columnDigest property; the live list, created on first access.
     */
    public List<ColumnDigestNameValueEntry> getColumnDigest() {
        // There is no setter, so the list is filled through this getter. With no entries it
        // returns an empty list, never null, so absent and empty look the same.
        if (columnDigest == null) {
            columnDigest = new ArrayList<ColumnDigestNameValueEntry>();
        }
        return this.columnDigest;
    }

    /**
     * Gets the value of the columnDatatypeDigest property; the live list, created on first access.
     */
    public List<ColumnDigestNameValueEntry> getColumnDatatypeDigest() {
        // As with the column digests, the list is created here on first call and never returned as
        // null.
        if (columnDatatypeDigest == null) {
            columnDatatypeDigest = new ArrayList<ColumnDigestNameValueEntry>();
        }
        return this.columnDatatypeDigest;
    }

}
