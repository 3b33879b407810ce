package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImpactAnalysisCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImpactAnalysisCollection", propOrder = {
    "impactAnalysis"
})
public class ImpactAnalysisCollection
{

    // Stays null until the getter first runs. With field access, JAXB fills this field directly
    // when unmarshalling.
    protected List<ImpactAnalysis> impactAnalysis;

    /**
     * Gets the value of the impactAnalysis property; the live list, created on first access.
     */
    public List<ImpactAnalysis> getImpactAnalysis() {
        // There is no setter, so callers add or remove items on the returned list itself.
        if (impactAnalysis == null) {
            impactAnalysis = new ArrayList<ImpactAnalysis>();
        }
        return this.impactAnalysis;
    }

}
