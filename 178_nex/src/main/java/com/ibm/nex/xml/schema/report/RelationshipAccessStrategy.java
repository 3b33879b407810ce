package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RelationshipAccessStrategy complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipAccessStrategy", propOrder = {
    "parentAccess",
    "childAccess"
})
public class RelationshipAccessStrategy
{

    // These are written as child elements in propOrder order, parent first and child second.
    // Either may be null and is then skipped.
    protected TableAccessStrategyType parentAccess;
    protected TableAccessStrategyType childAccess;

    /**
     * Gets the value of the parentAccess property.
     */
    public TableAccessStrategyType getParentAccess() {
        return parentAccess;
    }

    /**
     * Sets the value of the parentAccess property.
     */
    public void setParentAccess(TableAccessStrategyType value) {
        // This stores the reference without copying it.
        this.parentAccess = value;
    }

    /**
     * Gets the value of the childAccess property.
     */
    public TableAccessStrategyType getChildAccess() {
        return childAccess;
    }

    /**
     * Sets the value of the childAccess property.
     */
    public void setChildAccess(TableAccessStrategyType value) {
        this.childAccess = value;
    }

}
