package com.ibm.nex.xml.schema.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PrivacyInformation complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrivacyInformation", propOrder = {
    "policy",
    "policyEnforcementLevel",
    "statistics",
    "classification"
})
public class PrivacyInformation
{

    // The expression is stored as a plain string. Nothing here parses or checks it.
    @XmlAttribute(name = "expression")
    protected String expression;
    // A primitive double, so an absent attribute reads as 0.0 and the attribute is always written.
    // The setter accepts any value, including negatives, values over 100 and NaN.
    @XmlAttribute(name = "percentDataMasked")
    protected double percentDataMasked;
    // These four elements are written in propOrder sequence: policy, policyEnforcementLevel,
    // statistics, classification. Reordering propOrder changes the XML order.
    protected PrivacyPolicy policy;
    protected PolicyEnforcementLevel policyEnforcementLevel;
    protected ClassificationStatistics statistics;
    protected List<Classification> classification;

    /**
     * Gets the value of the expression property.
     */
    public String getExpression() {
        return expression;
    }

    /**
     * Sets the value of the expression property.
     */
    public void setExpression(String value) {
        this.expression = value;
    }

    /**
     * Gets the value of the percentDataMasked property.
     */
    public double getPercentDataMasked() {
        return percentDataMasked;
    }

    /**
     * Sets the value of the percentDataMasked property.
     */
    public void setPercentDataMasked(double value) {
        this.percentDataMasked = value;
    }

    /**
     * Gets the value of the policy property.
     */
    public PrivacyPolicy getPolicy() {
        return policy;
    }

    /**
     * Sets the value of the policy property.
     */
    public void setPolicy(PrivacyPolicy value) {
        this.policy = value;
    }

    /**
     * Gets the value of the policyEnforcementLevel property.
     */
    public PolicyEnforcementLevel getPolicyEnforcementLevel() {
        return policyEnforcementLevel;
    }

    /**
     * Sets the value of the policyEnforcementLevel property.
     */
    public void setPolicyEnforcementLevel(PolicyEnforcementLevel value) {
        this.policyEnforcementLevel = value;
    }

    /**
     * Gets the value of the statistics property.
     */
    public ClassificationStatistics getStatistics() {
        return statistics;
    }

    /**
     * Sets the value of the statistics property.
     */
    public void setStatistics(ClassificationStatistics value) {
        this.statistics = value;
    }

    /**
     * Gets the value of the classification property; the live list, created on first access.
     */
    public List<Classification> getClassification() {
        // There is no setter. Callers and unmarshalling add to this same list, and it is never
        // null once read.
        if (classification == null) {
            classification = new ArrayList<Classification>();
        }
        return this.classification;
    }

}
