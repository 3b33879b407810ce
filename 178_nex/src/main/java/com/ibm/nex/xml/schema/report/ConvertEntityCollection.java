package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConvertEntityCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertEntityCollection", propOrder = {
    "entity"
})
public class ConvertEntityCollection
{

    protected List<ConvertEntity> entity;

    /**
     * Gets the value of the entity property; the live list, created on first access.
     */
    public List<ConvertEntity> getEntity() {
        // Created on first read and returned live. Entities are added to the returned list, which
        // is never null once read.
        if (entity == null) {
            entity = new ArrayList<ConvertEntity>();
        }
        return this.entity;
    }

}
