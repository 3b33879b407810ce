/*
 * Binds the two processing-state labels to constants. The annotation and the constructor argument
 * must carry the same text, because JAXB reads the former while fromValue() compares the latter.
 */
package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProcessedOrNotEnum simple type.
 */
@XmlType(name = "ProcessedOrNotEnum")
@XmlEnum
public enum ProcessedOrNotEnum {

    @XmlEnumValue("Processed")
    PROCESSED("Processed"),
    @XmlEnumValue("Not Processed")
    NOT_PROCESSED("Not Processed");

    private final String value;

    ProcessedOrNotEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "Not Processed", with its space, maps to NOT_PROCESSED; any other string, including null,
     * throws IllegalArgumentException.
     */
    public static ProcessedOrNotEnum fromValue(String v) {
        for (ProcessedOrNotEnum c: ProcessedOrNotEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
