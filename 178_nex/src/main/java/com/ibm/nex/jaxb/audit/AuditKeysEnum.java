/*
 * Lists the audit key labels as constants, each holding its exact XML text, which JAXB maps to and
 * from through the XmlEnumValue annotations; fromValue gives the reverse lookup by that text.
 */
package com.ibm.nex.jaxb.audit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AuditKeysEnum simple type.
 */
@XmlType(name = "AuditKeysEnum")
@XmlEnum
public enum AuditKeysEnum {

    @XmlEnumValue("Continue On Error")
    CONTINUE_ON_ERROR("Continue On Error"),
    @XmlEnumValue("Open Data Manager (ODM) Machine")
    OPEN_DATA_MANAGER_ODM_MACHINE("Open Data Manager (ODM) Machine"),
    @XmlEnumValue("Open Data Manager (ODM) User ID")
    OPEN_DATA_MANAGER_ODM_USER_ID("Open Data Manager (ODM) User ID"),
    @XmlEnumValue("Overwrite")
    OVERWRITE("Overwrite");

    private final String value;

    AuditKeysEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant and needs an exact, case-sensitive match: "Overwrite" gives OVERWRITE,
     * but "overwrite" or null matches none and throws, with the text as message.
     */
    public static AuditKeysEnum fromValue(String v) {
        for (AuditKeysEnum c: AuditKeysEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
