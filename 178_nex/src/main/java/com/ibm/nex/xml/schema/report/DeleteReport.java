package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeleteReport complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteReport", propOrder = {
    "entities",
    "impactAnalysisResults",
    "statistics"
})
public class DeleteReport
    extends BaseReport
{

    // Primitive, unlike the other report values, so it is always written. A missing attribute
    // reads as 0, which makes absent and zero indistinguishable.
    @XmlAttribute(name = "totalImpact")
    protected int totalImpact;
    // These three are child elements, written in the propOrder sequence entities,
    // impactAnalysisResults, statistics. Renaming one of these fields means updating propOrder
    // too, or JAXB rejects the class.
    protected DeleteEntityCollection entities;
    protected ImpactAnalysisCollection impactAnalysisResults;
    protected DeleteReportStatisticsCollection statistics;

    /**
     * Gets the value of the totalImpact property.
     */
    public int getTotalImpact() {
        return totalImpact;
    }

    /**
     * Sets the value of the totalImpact property.
     */
    public void setTotalImpact(int value) {
        this.totalImpact = value;
    }

    /**
     * Gets the value of the entities property.
     */
    public DeleteEntityCollection getEntities() {
        return entities;
    }

    /**
     * Sets the value of the entities property.
     */
    public void setEntities(DeleteEntityCollection value) {
        this.entities = value;
    }

    /**
     * Gets the value of the impactAnalysisResults property.
     */
    public ImpactAnalysisCollection getImpactAnalysisResults() {
        return impactAnalysisResults;
    }

    /**
     * Sets the value of the impactAnalysisResults property.
     */
    public void setImpactAnalysisResults(ImpactAnalysisCollection value) {
        this.impactAnalysisResults = value;
    }

    /**
     * Gets the value of the statistics property.
     */
    public DeleteReportStatisticsCollection getStatistics() {
        return statistics;
    }

    /**
     * Sets the value of the statistics property.
     */
    public void setStatistics(DeleteReportStatisticsCollection value) {
        this.statistics = value;
    }

}
