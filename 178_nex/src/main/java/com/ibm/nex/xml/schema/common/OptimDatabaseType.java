/*
 * Distinguishes two lower-case XML words, "database" and "optim", as the constants DATABASE and
 * OPTIM, converting each way with value() and fromValue.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimDatabaseType simple type.
 */
@XmlType(name = "OptimDatabaseType")
@XmlEnum
public enum OptimDatabaseType {

    @XmlEnumValue("database")
    DATABASE("database"),
    @XmlEnumValue("optim")
    OPTIM("optim");

    private final String value;

    OptimDatabaseType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the lower-case forms match: fromValue("Optim") throws IllegalArgumentException, while
     * fromValue("optim") returns OPTIM after first testing DATABASE.
     */
    public static OptimDatabaseType fromValue(String v) {
        for (OptimDatabaseType c: OptimDatabaseType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
