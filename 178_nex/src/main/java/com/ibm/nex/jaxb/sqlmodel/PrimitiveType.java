/*
 * Binds SQL primitive type names used in XML to enum constants, each tied to a string equal to its
 * own name; value() returns that string and fromValue maps the text back to a constant.
 */
package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PrimitiveType simple type.
 */
@XmlType(name = "PrimitiveType")
@XmlEnum
public enum PrimitiveType {

    /**
     * Keep each XmlEnumValue text equal to its constructor argument: JAXB binding reads the
     * annotation, while fromValue compares against the stored field.
     */
    @XmlEnumValue("CHARACTER")
    CHARACTER("CHARACTER"),
    @XmlEnumValue("CHARACTER_VARYING")
    CHARACTER_VARYING("CHARACTER_VARYING"),
    @XmlEnumValue("CHARACTER_LARGE_OBJECT")
    CHARACTER_LARGE_OBJECT("CHARACTER_LARGE_OBJECT"),
    @XmlEnumValue("NATIONAL_CHARACTER")
    NATIONAL_CHARACTER("NATIONAL_CHARACTER"),
    @XmlEnumValue("NATIONAL_CHARACTER_VARYING")
    NATIONAL_CHARACTER_VARYING("NATIONAL_CHARACTER_VARYING"),
    @XmlEnumValue("NATIONAL_CHARACTER_LARGE_OBJECT")
    NATIONAL_CHARACTER_LARGE_OBJECT("NATIONAL_CHARACTER_LARGE_OBJECT"),
    @XmlEnumValue("BINARY")
    BINARY("BINARY"),
    @XmlEnumValue("BINARY_VARYING")
    BINARY_VARYING("BINARY_VARYING"),
    @XmlEnumValue("BINARY_LARGE_OBJECT")
    BINARY_LARGE_OBJECT("BINARY_LARGE_OBJECT"),
    @XmlEnumValue("NUMERIC")
    NUMERIC("NUMERIC"),
    @XmlEnumValue("DECIMAL")
    DECIMAL("DECIMAL"),
    @XmlEnumValue("SMALLINT")
    SMALLINT("SMALLINT"),
    @XmlEnumValue("INTEGER")
    INTEGER("INTEGER"),
    @XmlEnumValue("BIGINT")
    BIGINT("BIGINT"),
    @XmlEnumValue("FLOAT")
    FLOAT("FLOAT"),
    @XmlEnumValue("REAL")
    REAL("REAL"),
    @XmlEnumValue("DOUBLE_PRECISION")
    DOUBLE_PRECISION("DOUBLE_PRECISION"),
    @XmlEnumValue("BOOLEAN")
    BOOLEAN("BOOLEAN"),
    @XmlEnumValue("DATE")
    DATE("DATE"),
    @XmlEnumValue("TIME")
    TIME("TIME"),
    @XmlEnumValue("TIMESTAMP")
    TIMESTAMP("TIMESTAMP"),
    @XmlEnumValue("INTERVAL")
    INTERVAL("INTERVAL"),
    @XmlEnumValue("DATALINK")
    DATALINK("DATALINK"),
    @XmlEnumValue("XML_TYPE")
    XML_TYPE("XML_TYPE");

    private final String value;

    PrimitiveType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all 24 constants in declaration order with an exact, case-sensitive equals; for
     * example, "INTEGER" returns INTEGER, while "integer" or null matches nothing.
     */
    public static PrimitiveType fromValue(String v) {
        for (PrimitiveType c: PrimitiveType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Input that matches no constant ends here, with the rejected text as the exception
        // message.
        throw new IllegalArgumentException(v);
    }

}
