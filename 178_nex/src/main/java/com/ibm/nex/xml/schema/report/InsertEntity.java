package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InsertEntity complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsertEntity")
public class InsertEntity
    extends ColumnMapEntity
{

    /**
     * Long wrappers let an absent attribute stay null rather than zero. Callers must check for
     * null before unboxing, or they get a NullPointerException.
     */
    @XmlAttribute(name = "inserted")
    protected Long inserted;
    /**
     * This is set separately from inserted, and nothing here relates the two counts.
     */
    @XmlAttribute(name = "updated")
    protected Long updated;

    /**
     * Gets the value of the inserted property.
     */
    public Long getInserted() {
        return inserted;
    }

    /**
     * Sets the value of the inserted property.
     */
    public void setInserted(Long value) {
        this.inserted = value;
    }

    /**
     * Gets the value of the updated property.
     */
    public Long getUpdated() {
        return updated;
    }

    /**
     * Sets the value of the updated property.
     */
    public void setUpdated(Long value) {
        this.updated = value;
    }

}
