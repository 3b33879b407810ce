/*
 * Binds the schema strings "Index" and "Table" to constants and stores each label, so value() and
 * fromValue() convert between a constant and its XML text.
 */
package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImpactAnalysisType simple type.
 */
@XmlType(name = "ImpactAnalysisType")
@XmlEnum
public enum ImpactAnalysisType {

    @XmlEnumValue("Index")
    INDEX("Index"),
    @XmlEnumValue("Table")
    TABLE("Table");

    private final String value;

    ImpactAnalysisType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Does a case-sensitive linear scan, so null or any other string, such as "INDEX", throws
     * IllegalArgumentException with that input as its message.
     */
    public static ImpactAnalysisType fromValue(String v) {
        for (ImpactAnalysisType c: ImpactAnalysisType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
