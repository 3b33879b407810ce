/*
 * Maps the four XML strings of DormantInitialSelectedChoice to constants with the same names;
 * value() returns the string JAXB writes, and fromValue reverses it.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DormantInitialSelectedChoice simple type.
 */
@XmlType(name = "DormantInitialSelectedChoice")
@XmlEnum
public enum DormantInitialSelectedChoice {

    @XmlEnumValue("D")
    D("D"),
    @XmlEnumValue("I")
    I("I"),
    @XmlEnumValue("NULL")
    NULL("NULL"),
    @XmlEnumValue("S")
    S("S");

    /**
     * The field is final and set once by the constructor, so each constant's string is fixed for
     * the life of the program.
     */
    private final String value;

    DormantInitialSelectedChoice(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Needs an exact, case-sensitive match, and unknown strings or null throw
     * IllegalArgumentException.
     */
    public static DormantInitialSelectedChoice fromValue(String v) {
        for (DormantInitialSelectedChoice c: DormantInitialSelectedChoice.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
