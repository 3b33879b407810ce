package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RelationshipCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipCollection", propOrder = {
    "relationship"
})
public class RelationshipCollection
{

    protected List<Relationship> relationship;

    /**
     * Gets the value of the relationship property; the live list, created on first access.
     */
    public List<Relationship> getRelationship() {
        if (relationship == null) {
            relationship = new ArrayList<Relationship>();
        }
        return this.relationship;
    }

}
