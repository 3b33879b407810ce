/*
 * Declares a schema enumeration for JAXB with an empty constant list, so the type can be named but
 * never holds a value.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimUtilityDefinitionsEnum simple type.
 */
@XmlType(name = "OptimUtilityDefinitionsEnum")
@XmlEnum
public enum OptimUtilityDefinitionsEnum {

    // no values are known for this type yet
    ;

    private final String value;

    OptimUtilityDefinitionsEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Because values() is empty, nothing is compared and each call ends in
     * IllegalArgumentException with the input as its message.
     */
    public static OptimUtilityDefinitionsEnum fromValue(String v) {
        for (OptimUtilityDefinitionsEnum c: OptimUtilityDefinitionsEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
