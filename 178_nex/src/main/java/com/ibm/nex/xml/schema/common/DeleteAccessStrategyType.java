/*
 * Binds XML text to a one-constant enum, FORCED_SCAN, stored as "Forced Scan"; fromValue turns the
 * text into the constant and value() turns it back.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeleteAccessStrategyType simple type.
 */
@XmlType(name = "DeleteAccessStrategyType")
@XmlEnum
public enum DeleteAccessStrategyType {

    /**
     * The annotation string is what the XML carries and must stay equal to the constructor
     * argument, or fromValue and the XML binding would accept different text.
     */
    @XmlEnumValue("Forced Scan")
    FORCED_SCAN("Forced Scan");

    private final String value;

    DeleteAccessStrategyType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static DeleteAccessStrategyType fromValue(String v) {
        for (DeleteAccessStrategyType c: DeleteAccessStrategyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
