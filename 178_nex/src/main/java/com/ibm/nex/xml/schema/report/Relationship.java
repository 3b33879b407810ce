package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Relationship complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Relationship", propOrder = {
    "accessStrategy"
})
public class Relationship
{

    // The three names are attributes and so stay out of propOrder. A null name leaves its
    // attribute out of the XML.
    @XmlAttribute(name = "relationshipName")
    protected String relationshipName;
    @XmlAttribute(name = "parentName")
    protected String parentName;
    @XmlAttribute(name = "childName")
    protected String childName;
    // This is the only child element, which is why it alone appears in propOrder. It may be null,
    // and is then omitted.
    protected RelationshipAccessStrategy accessStrategy;

    /**
     * Gets the value of the relationshipName property.
     */
    public String getRelationshipName() {
        return relationshipName;
    }

    /**
     * Sets the value of the relationshipName property.
     */
    public void setRelationshipName(String value) {
        this.relationshipName = value;
    }

    /**
     * Gets the value of the parentName property.
     */
    public String getParentName() {
        return parentName;
    }

    /**
     * Sets the value of the parentName property.
     */
    public void setParentName(String value) {
        this.parentName = value;
    }

    /**
     * Gets the value of the childName property.
     */
    public String getChildName() {
        return childName;
    }

    /**
     * Sets the value of the childName property.
     */
    public void setChildName(String value) {
        this.childName = value;
    }

    /**
     * Gets the value of the accessStrategy property.
     */
    public RelationshipAccessStrategy getAccessStrategy() {
        return accessStrategy;
    }

    /**
     * Sets the value of the accessStrategy property.
     */
    public void setAccessStrategy(RelationshipAccessStrategy value) {
        // This stores the given strategy object itself. Changes made to it later are reflected
        // when this relationship is marshalled.
        this.accessStrategy = value;
    }

}
