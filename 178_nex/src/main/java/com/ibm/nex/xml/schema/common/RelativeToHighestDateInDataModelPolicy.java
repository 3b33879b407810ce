package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RelativeToHighestDateInDataModelPolicy complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelativeToHighestDateInDataModelPolicy")
public class RelativeToHighestDateInDataModelPolicy
    extends BaseRetentionPolicy
{

    /**
     * The column is held only as a name. Nothing here checks that it exists or holds dates, and
     * null omits the attribute.
     */
    @XmlAttribute(name = "retentionColumn")
    protected String retentionColumn;

    /**
     * Gets the value of the retentionColumn property.
     */
    public String getRetentionColumn() {
        return retentionColumn;
    }

    /**
     * Sets the value of the retentionColumn property.
     */
    public void setRetentionColumn(String value) {
        this.retentionColumn = value;
    }

}
