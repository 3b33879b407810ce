/*
 * A single-constant XML enumeration whose only value, OK, is written as "OK" in XML.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ObjectExtractStatusType simple type.
 */
@XmlType(name = "ObjectExtractStatusType")
@XmlEnum
public enum ObjectExtractStatusType {

    @XmlEnumValue("OK")
    OK("OK");

    /**
     * Holds the XML text for each constant, which value() returns unchanged.
     */
    private final String value;

    ObjectExtractStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any text other than "OK", such as "ok" or null, falls through the one-element loop and
     * throws IllegalArgumentException naming that text.
     */
    public static ObjectExtractStatusType fromValue(String v) {
        for (ObjectExtractStatusType c: ObjectExtractStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
