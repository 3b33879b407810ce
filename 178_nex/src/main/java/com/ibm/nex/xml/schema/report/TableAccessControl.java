/*
 * Describes access control for one table. The single child element is accessStrategy, which is
 * required; name, keyLimit, isCompare and includeLOB are optional attributes. Every field is boxed
 * or a reference, so null means the attribute or element is missing, and the accessors store and
 * return values unchecked.
 */
package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableAccessControl", propOrder = {
    "accessStrategy"
})
public class TableAccessControl {

    @XmlElement(required = true)
    protected TableAccessStrategy accessStrategy;
    @XmlAttribute(name = "name")
    protected String name;
    // Integer rather than int, so an absent keyLimit reads back as null instead of zero.
    @XmlAttribute(name = "keyLimit")
    protected Integer keyLimit;
    @XmlAttribute(name = "isCompare")
    protected Boolean isCompare;
    @XmlAttribute(name = "includeLOB")
    protected Boolean includeLOB;

    public TableAccessStrategy getAccessStrategy() {
        return accessStrategy;
    }

    public void setAccessStrategy(TableAccessStrategy value) {
        this.accessStrategy = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Integer getKeyLimit() {
        return keyLimit;
    }

    public void setKeyLimit(Integer value) {
        this.keyLimit = value;
    }

    // This returns a boxed Boolean that is null when the attribute is absent. Unboxing it straight
    // into a boolean would throw a NullPointerException.
    public Boolean isIsCompare() {
        return isCompare;
    }

    public void setIsCompare(Boolean value) {
        this.isCompare = value;
    }

    /**
     * Gets the value of the includeLOB property.
     *
     */
    public Boolean isIncludeLOB() {
        return includeLOB;
    }

    public void setIncludeLOB(Boolean value) {
        this.includeLOB = value;
    }

}
