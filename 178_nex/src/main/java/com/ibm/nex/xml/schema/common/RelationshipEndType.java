/*
 * Binds the parent and child ends of a relationship to enum constants, keeping the XML text in
 * value for value() and fromValue.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RelationshipEndType simple type.
 */
@XmlType(name = "RelationshipEndType")
@XmlEnum
public enum RelationshipEndType {

    @XmlEnumValue("Parent")
    PARENT("Parent"),
    @XmlEnumValue("Child")
    CHILD("Child");

    private final String value;

    RelationshipEndType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares exactly: "Child" returns CHILD, while "child" or null matches nothing and throws
     * IllegalArgumentException.
     */
    public static RelationshipEndType fromValue(String v) {
        for (RelationshipEndType c: RelationshipEndType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
