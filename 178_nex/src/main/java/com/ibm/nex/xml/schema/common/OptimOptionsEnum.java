package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimOptionsEnum simple type.
 */
@XmlType(name = "OptimOptionsEnum")
@XmlEnum
public enum OptimOptionsEnum {

    // no values are known for this type yet
    ;

    private final String value;

    OptimOptionsEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * No constants exist, so this throws IllegalArgumentException for every string, including
     * null.
     */
    public static OptimOptionsEnum fromValue(String v) {
        for (OptimOptionsEnum c: OptimOptionsEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
