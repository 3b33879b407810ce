/*
 * Binds the LeftCenterRightChoice XML simple type to Java constants: value() gives each constant's
 * token for output, and fromValue resolves a token that was read by scanning values().
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LeftCenterRightChoice simple type.
 */
@XmlType(name = "LeftCenterRightChoice")
@XmlEnum
public enum LeftCenterRightChoice {

    @XmlEnumValue("C")
    C("C"),
    @XmlEnumValue("L")
    L("L"),
    @XmlEnumValue("NULL")
    NULL("NULL"),
    @XmlEnumValue("R")
    R("R");

    private final String value;

    LeftCenterRightChoice(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "c" or " C" falls through to the throw, and so
     * does null, because equals(null) is false for every constant.
     */
    public static LeftCenterRightChoice fromValue(String v) {
        for (LeftCenterRightChoice c: LeftCenterRightChoice.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
