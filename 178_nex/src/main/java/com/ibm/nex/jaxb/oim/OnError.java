/*
 * Maps four XML tokens to constants for JAXB, with value() and fromValue converting in opposite
 * directions.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OnError simple type.
 */
@XmlType(name = "OnError")
@XmlEnum
public enum OnError {

    @XmlEnumValue("NULL")
    NULL("NULL"),
    @XmlEnumValue("PROCESS")
    PROCESS("PROCESS"),
    @XmlEnumValue("SKIP")
    SKIP("SKIP"),
    @XmlEnumValue("STOP")
    STOP("STOP");

    private final String value;

    OnError(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the first constant whose token equals v exactly. Unmatched or null input throws
     * IllegalArgumentException carrying v as its message.
     */
    public static OnError fromValue(String v) {
        for (OnError c: OnError.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
