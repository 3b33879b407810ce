/*
 * Binds the two relationship access modes to enum constants whose @XmlEnumValue text, spaces
 * included, is also stored in value for lookup.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RelationshipAccessType simple type.
 */
@XmlType(name = "RelationshipAccessType")
@XmlEnum
public enum RelationshipAccessType {

    @XmlEnumValue("Forced Lookup")
    FORCED_LOOKUP("Forced Lookup"),
    @XmlEnumValue("No Keys")
    NO_KEYS("No Keys");

    private final String value;

    RelationshipAccessType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by that exact text: "No Keys" yields NO_KEYS, but "NO_KEYS" or "no keys" throws
     * IllegalArgumentException.
     */
    public static RelationshipAccessType fromValue(String v) {
        for (RelationshipAccessType c: RelationshipAccessType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
