/*
 * Binds the two schema status strings to constants. value() gives back the XML text and
 * fromValue() turns it into a constant, so each label must stay identical in the annotation and
 * the constructor argument.
 */
package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImpactAnalysisStatus simple type.
 */
@XmlType(name = "ImpactAnalysisStatus")
@XmlEnum
public enum ImpactAnalysisStatus {

    @XmlEnumValue("Full")
    FULL("Full"),
    @XmlEnumValue("Partial")
    PARTIAL("Partial");

    private final String value;

    ImpactAnalysisStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only exact matches succeed: "Full" gives FULL, while "full" or null throws
     * IllegalArgumentException.
     */
    public static ImpactAnalysisStatus fromValue(String v) {
        for (ImpactAnalysisStatus c: ImpactAnalysisStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
