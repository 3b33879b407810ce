/*
 * Maps the XML strings N, NULL and Y to enum constants and back: value() returns the string bound
 * to a constant, and fromValue checks every constant's string for an exact match.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for YesNoChoice simple type.
 */
@XmlType(name = "YesNoChoice")
@XmlEnum
public enum YesNoChoice {

    @XmlEnumValue("N")
    N("N"),
    @XmlEnumValue("NULL")
    NULL("NULL"),
    @XmlEnumValue("Y")
    Y("Y");

    private final String value;

    YesNoChoice(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is case-sensitive, so "y" or a null argument throws IllegalArgumentException.
     */
    public static YesNoChoice fromValue(String v) {
        for (YesNoChoice c: YesNoChoice.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
