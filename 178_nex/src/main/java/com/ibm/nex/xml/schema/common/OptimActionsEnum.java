package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimActionsEnum simple type.
 */
@XmlType(name = "OptimActionsEnum")
@XmlEnum
public enum OptimActionsEnum {

    // no values are known for this type yet
    ;

    private final String value;

    OptimActionsEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * With no constants declared, every input, null included, ends in IllegalArgumentException.
     */
    public static OptimActionsEnum fromValue(String v) {
        for (OptimActionsEnum c: OptimActionsEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
