package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeleteEntityCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteEntityCollection", propOrder = {
    "entity"
})
public class DeleteEntityCollection
{

    protected List<DeleteEntity> entity;

    /**
     * Gets the value of the entity property; the live list, created on first access.
     */
    public List<DeleteEntity> getEntity() {
        // Never returns null. There is no setter, so entities are added or removed through the
        // returned list itself.
        if (entity == null) {
            entity = new ArrayList<DeleteEntity>();
        }
        return this.entity;
    }

}
