/*
 * Binds the CompressionModel simple type, which has a single constant NULL whose string is "NULL",
 * and value() and fromValue convert between the two.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompressionModel simple type.
 */
@XmlType(name = "CompressionModel")
@XmlEnum
public enum CompressionModel {

    @XmlEnumValue("NULL")
    NULL("NULL");

    private final String value;

    CompressionModel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact string "NULL" succeeds, and any other string, null included, throws
     * IllegalArgumentException.
     */
    public static CompressionModel fromValue(String v) {
        for (CompressionModel c: CompressionModel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
