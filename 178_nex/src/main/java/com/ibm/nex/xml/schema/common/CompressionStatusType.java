/*
 * Maps the XML simple type CompressionStatusType to two constants, each holding the exact text
 * used in XML; value() returns that text and fromValue turns text back into a constant.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompressionStatusType simple type.
 */
@XmlType(name = "CompressionStatusType")
@XmlEnum
public enum CompressionStatusType {

    @XmlEnumValue("Enabled")
    ENABLED("Enabled"),
    @XmlEnumValue("Auto Disabled")
    AUTO_DISABLED("Auto Disabled");

    private final String value;

    CompressionStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declared order using case-sensitive equals, so "Auto Disabled"
     * returns AUTO_DISABLED, while "auto disabled" or null throws IllegalArgumentException.
     */
    public static CompressionStatusType fromValue(String v) {
        for (CompressionStatusType c: CompressionStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
