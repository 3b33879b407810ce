package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReportEntityCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportEntityCollection", propOrder = {
    "entity"
})
public class ReportEntityCollection
{

    // Stays null until the getter first runs. With field access, JAXB fills this field directly.
    protected List<ReportEntity> entity;

    /**
     * Gets the value of the entity property; the live list, created on first access.
     */
    public List<ReportEntity> getEntity() {
        // There is no setter: callers work on the returned live list.
        if (entity == null) {
            entity = new ArrayList<ReportEntity>();
        }
        return this.entity;
    }

}
