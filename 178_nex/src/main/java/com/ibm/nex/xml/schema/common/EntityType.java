/*
 * Maps four upper-case XML words to constants of the same names; each constant keeps its XML text
 * for value() and for the reverse lookup in fromValue.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EntityType simple type.
 */
@XmlType(name = "EntityType")
@XmlEnum
public enum EntityType {

    @XmlEnumValue("ALIAS")
    ALIAS("ALIAS"),
    @XmlEnumValue("SYNONYM")
    SYNONYM("SYNONYM"),
    @XmlEnumValue("TABLE")
    TABLE("TABLE"),
    @XmlEnumValue("VIEW")
    VIEW("VIEW");

    private final String value;

    EntityType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact, so "TABLE" gives TABLE but "Table" throws IllegalArgumentException,
     * unlike the mixed-case text ExtendedObjectEnum accepts.
     */
    public static EntityType fromValue(String v) {
        for (EntityType c: EntityType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
