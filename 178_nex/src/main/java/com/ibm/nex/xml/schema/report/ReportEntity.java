/*
 * Adds per-entity skipped and failed counts, as optional XML attributes, to the entity fields
 * inherited from BaseEntity. The @XmlSeeAlso list makes the context also bind the four entity
 * types named there whenever this class is bound.
 */
package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.BaseEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportEntity")
@XmlSeeAlso({
    CompareEntity.class,
    ExtractReportEntity.class,
    ColumnMapEntity.class,
    DeleteEntity.class
})
public class ReportEntity
    extends BaseEntity
{

    // Boxed Long lets null stand for an absent attribute, which a primitive zero could not. The
    // getters return null in that case.
    @XmlAttribute(name = "skipped")
    protected Long skipped;
    @XmlAttribute(name = "failed")
    protected Long failed;

    public Long getSkipped() {
        return skipped;
    }

    public void setSkipped(Long value) {
        this.skipped = value;
    }

    public Long getFailed() {
        return failed;
    }

    public void setFailed(Long value) {
        this.failed = value;
    }

}
