package com.ibm.nex.jaxb.filemeta;

import com.ibm.nex.xml.schema.common.RelationshipMetaData;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Relationships complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Relationships", propOrder = {
    "relationship"
})
public class Relationships
{

    // Each item is written as its own "relationship" element; the class propOrder lists it by this
    // field name.
    protected List<RelationshipMetaData> relationship;

    /**
     * Gets the value of the relationship property; the live list, created on first access.
     */
    public List<RelationshipMetaData> getRelationship() {
        // There is no setter; callers add to the list this returns, and it is never null.
        if (relationship == null) {
            relationship = new ArrayList<RelationshipMetaData>();
        }
        return this.relationship;
    }

}
