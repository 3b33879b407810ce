package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TableAccessStrategyType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableAccessStrategyType")
public class TableAccessStrategyType
{

    /**
     * An int, so a limit that is never set reads as 0 and is still written into the XML as
     * keyLimit="0".
     */
    @XmlAttribute(name = "keyLimit")
    protected int keyLimit;

    /**
     * Gets the value of the keyLimit property.
     */
    public int getKeyLimit() {
        return keyLimit;
    }

    /**
     * Sets the value of the keyLimit property.
     */
    public void setKeyLimit(int value) {
        this.keyLimit = value;
    }

}
