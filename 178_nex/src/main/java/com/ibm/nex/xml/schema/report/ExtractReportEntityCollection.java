package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExtractReportEntityCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtractReportEntityCollection", propOrder = {
    "entity"
})
public class ExtractReportEntityCollection
{

    protected List<ExtractReportEntity> entity;

    /**
     * Gets the value of the entity property; the live list, created on first access.
     */
    public List<ExtractReportEntity> getEntity() {
        // Never returns null. There is no setter, so entities are added or removed through the
        // returned list, and its order is the order written to XML.
        if (entity == null) {
            entity = new ArrayList<ExtractReportEntity>();
        }
        return this.entity;
    }

}
