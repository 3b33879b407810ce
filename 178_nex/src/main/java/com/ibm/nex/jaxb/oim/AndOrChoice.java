/*
 * Maps the three XML strings of the AndOrChoice simple type to constants whose value equals their
 * name, and value() and fromValue convert in each direction.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AndOrChoice simple type.
 */
@XmlType(name = "AndOrChoice")
@XmlEnum
public enum AndOrChoice {

    @XmlEnumValue("A")
    A("A"),
    @XmlEnumValue("NULL")
    NULL("NULL"),
    @XmlEnumValue("O")
    O("O");

    private final String value;

    AndOrChoice(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is linear and case-sensitive: "NULL" returns the NULL constant, while Java null
     * or "a" throws IllegalArgumentException.
     */
    public static AndOrChoice fromValue(String v) {
        for (AndOrChoice c: AndOrChoice.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
