package com.ibm.nex.xml.schema.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Entities complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Entities", propOrder = {
    "entity"
})
public class Entities
{

    protected List<EntityMetadata> entity;

    /**
     * Gets the value of the entity property; the live list, created on first access.
     */
    public List<EntityMetadata> getEntity() {
        // Lazy creation means callers never see null. There is no setter, so add or remove entries
        // on the returned list itself.
        if (entity == null) {
            entity = new ArrayList<EntityMetadata>();
        }
        return this.entity;
    }

}
