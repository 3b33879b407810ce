package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ColumnMapColumn complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnMapColumn")
public class ColumnMapColumn
{

    /**
     * Written as the XML attribute "parentExpression". The text is kept as given, and null leaves
     * it out.
     */
    @XmlAttribute(name = "parentExpression")
    protected String parentExpression;
    /**
     * Written as the XML attribute "childExpression", with the same rules as parentExpression.
     */
    @XmlAttribute(name = "childExpression")
    protected String childExpression;

    /**
     * Gets the value of the parentExpression property.
     */
    public String getParentExpression() {
        return parentExpression;
    }

    /**
     * Sets the value of the parentExpression property.
     */
    public void setParentExpression(String value) {
        this.parentExpression = value;
    }

    /**
     * Gets the value of the childExpression property.
     */
    public String getChildExpression() {
        return childExpression;
    }

    /**
     * Sets the value of the childExpression property.
     */
    public void setChildExpression(String value) {
        this.childExpression = value;
    }

}
