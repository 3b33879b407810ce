package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InsertEntityCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsertEntityCollection", propOrder = {
    "entity"
})
public class InsertEntityCollection
{

    // Stays null until the getter first runs. With field access, JAXB fills this field directly.
    protected List<InsertEntity> entity;

    /**
     * Gets the value of the entity property; the live list, created on first access.
     */
    public List<InsertEntity> getEntity() {
        // There is no setter: the returned list is live, and changes to it are written out.
        if (entity == null) {
            entity = new ArrayList<InsertEntity>();
        }
        return this.entity;
    }

}
