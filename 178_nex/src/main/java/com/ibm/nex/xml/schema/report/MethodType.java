/*
 * Binds the single schema string "Primary Key" to one constant. value() returns that text and
 * fromValue() maps it back.
 */
package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MethodType simple type.
 */
@XmlType(name = "MethodType")
@XmlEnum
public enum MethodType {

    @XmlEnumValue("Primary Key")
    PRIMARY_KEY("Primary Key");

    private final String value;

    MethodType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact text "Primary Key", space included, succeeds; "PrimaryKey", "primary key" or
     * null throws IllegalArgumentException.
     */
    public static MethodType fromValue(String v) {
        for (MethodType c: MethodType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
