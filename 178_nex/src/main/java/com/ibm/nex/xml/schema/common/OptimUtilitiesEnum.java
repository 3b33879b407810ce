package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimUtilitiesEnum simple type.
 */
@XmlType(name = "OptimUtilitiesEnum")
@XmlEnum
public enum OptimUtilitiesEnum {

    // no values are known for this type yet
    ;

    private final String value;

    OptimUtilitiesEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * With no constants declared, the loop never runs, so every call, even with null, throws
     * IllegalArgumentException carrying the given value.
     */
    public static OptimUtilitiesEnum fromValue(String v) {
        for (OptimUtilitiesEnum c: OptimUtilitiesEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
