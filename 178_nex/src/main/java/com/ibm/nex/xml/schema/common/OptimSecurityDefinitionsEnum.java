/*
 * Declares a bindable schema enumeration that has no constants, so JAXB knows the type but no text
 * maps to an instance of it.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimSecurityDefinitionsEnum simple type.
 */
@XmlType(name = "OptimSecurityDefinitionsEnum")
@XmlEnum
public enum OptimSecurityDefinitionsEnum {

    // no values are known for this type yet
    ;

    private final String value;

    OptimSecurityDefinitionsEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * With no constants the loop body never runs, so every call throws IllegalArgumentException
     * carrying the given text.
     */
    public static OptimSecurityDefinitionsEnum fromValue(String v) {
        for (OptimSecurityDefinitionsEnum c: OptimSecurityDefinitionsEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
