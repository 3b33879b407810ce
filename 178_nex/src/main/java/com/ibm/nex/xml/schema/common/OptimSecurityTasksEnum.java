package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimSecurityTasksEnum simple type.
 */
@XmlType(name = "OptimSecurityTasksEnum")
@XmlEnum
public enum OptimSecurityTasksEnum {

    // no values are known for this type yet
    ;

    private final String value;

    OptimSecurityTasksEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Without constants, this always throws IllegalArgumentException and value() is never
     * reachable on an instance.
     */
    public static OptimSecurityTasksEnum fromValue(String v) {
        for (OptimSecurityTasksEnum c: OptimSecurityTasksEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
