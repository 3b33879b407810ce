/*
 * Binds seven XML tokens to constants, pairing value() for writing with fromValue for reading.
 * Short and long tokens such as "L" and "LOCAL" are separate constants.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NoneLocalNamedChoice simple type.
 */
@XmlType(name = "NoneLocalNamedChoice")
@XmlEnum
public enum NoneLocalNamedChoice {

    @XmlEnumValue("F")
    F("F"),
    @XmlEnumValue("L")
    L("L"),
    @XmlEnumValue("LOCAL")
    LOCAL("LOCAL"),
    @XmlEnumValue("N")
    N("N"),
    @XmlEnumValue("NAMED")
    NAMED("NAMED"),
    @XmlEnumValue("NONE")
    NONE("NONE"),
    @XmlEnumValue("NULL")
    NULL("NULL");

    private final String value;

    NoneLocalNamedChoice(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The comparison uses the whole token, so "LOC" matches nothing and throws, while "L" returns
     * L and not LOCAL.
     */
    public static NoneLocalNamedChoice fromValue(String v) {
        for (NoneLocalNamedChoice c: NoneLocalNamedChoice.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
