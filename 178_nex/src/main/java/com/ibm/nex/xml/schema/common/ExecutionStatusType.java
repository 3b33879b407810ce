/*
 * Two-valued outcome type for XML, SUCCESS and FAILURE, each tied to its capitalised XML text and
 * converted in both directions by value() and fromValue.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExecutionStatusType simple type.
 */
@XmlType(name = "ExecutionStatusType")
@XmlEnum
public enum ExecutionStatusType {

    @XmlEnumValue("Success")
    SUCCESS("Success"),
    @XmlEnumValue("Failure")
    FAILURE("Failure");

    private final String value;

    ExecutionStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search over both constants: "Failure" returns FAILURE on the second check, while
     * "FAILURE" or null matches neither and throws.
     */
    public static ExecutionStatusType fromValue(String v) {
        for (ExecutionStatusType c: ExecutionStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
