/*
 * Binds the three XML strings of the AscendingDescendingChoice simple type to constants named
 * after them, and value() gives the string back.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AscendingDescendingChoice simple type.
 */
@XmlType(name = "AscendingDescendingChoice")
@XmlEnum
public enum AscendingDescendingChoice {

    @XmlEnumValue("A")
    A("A"),
    @XmlEnumValue("D")
    D("D"),
    @XmlEnumValue("NULL")
    NULL("NULL");

    private final String value;

    AscendingDescendingChoice(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the input with String.equals against each stored value, so it must match exactly;
     * an unknown string becomes the exception message, and null input throws with a null message.
     */
    public static AscendingDescendingChoice fromValue(String v) {
        for (AscendingDescendingChoice c: AscendingDescendingChoice.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
