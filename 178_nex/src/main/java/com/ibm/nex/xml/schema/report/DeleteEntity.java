package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeleteEntity complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteEntity")
public class DeleteEntity
    extends ReportEntity
{

    /**
     * Boxed so the attribute can be absent: null leaves notFound out of the XML entirely, while
     * false is written out.
     */
    @XmlAttribute(name = "notFound")
    protected Boolean notFound;

    /**
     * Gets the value of the notFound property.
     */
    public Boolean getNotFound() {
        return notFound;
    }

    /**
     * Sets the value of the notFound property.
     */
    public void setNotFound(Boolean value) {
        this.notFound = value;
    }

}
