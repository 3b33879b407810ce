package com.ibm.nex.core.rest.filemeta.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Entities complex type: the entities of a file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Entities", propOrder = {
    "entity"
})
public class Entities {

    protected List<Entity> entity;

    /**
     * Gets the value of the entity property; the live list, created on first access.
     */
    public List<Entity> getEntity() {
        // Created on first access, so a document without entity elements still gives an empty
        // list; adding to it changes this object.
        if (entity == null) {
            entity = new ArrayList<Entity>();
        }
        return this.entity;
    }
}
