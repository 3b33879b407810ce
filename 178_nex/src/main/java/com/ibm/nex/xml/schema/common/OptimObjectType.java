/*
 * Binds the schema's eight object kinds to enum constants: JAXB writes and reads each constant as
 * its @XmlEnumValue text, and the same text is kept in value for value() and fromValue.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimObjectType simple type.
 */
@XmlType(name = "OptimObjectType")
@XmlEnum
public enum OptimObjectType {

    @XmlEnumValue("Access Definition")
    ACCESS_DEFINITION("Access Definition"),
    @XmlEnumValue("Archive")
    ARCHIVE("Archive"),
    @XmlEnumValue("Convert")
    CONVERT("Convert"),
    @XmlEnumValue("Delete")
    DELETE("Delete"),
    @XmlEnumValue("Extract")
    EXTRACT("Extract"),
    @XmlEnumValue("Insert")
    INSERT("Insert"),
    @XmlEnumValue("Load")
    LOAD("Load"),
    @XmlEnumValue("Restore")
    RESTORE("Restore");

    private final String value;

    OptimObjectType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches on the XML text, case-sensitively, not on the constant name: "Access Definition"
     * gives ACCESS_DEFINITION, while "ACCESS_DEFINITION" or null throws IllegalArgumentException.
     */
    public static OptimObjectType fromValue(String v) {
        for (OptimObjectType c: OptimObjectType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
