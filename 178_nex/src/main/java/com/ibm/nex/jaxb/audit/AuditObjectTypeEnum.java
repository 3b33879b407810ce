/*
 * Lists the kinds of object an audit record can refer to; each constant keeps the display text
 * that is also its XML value, so value() and fromValue convert between constant and text in both
 * directions.
 */
package com.ibm.nex.jaxb.audit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AuditObjectTypeEnum simple type.
 */
@XmlType(name = "AuditObjectTypeEnum")
@XmlEnum
public enum AuditObjectTypeEnum {

    @XmlEnumValue("Access Control Domain")
    ACCESS_CONTROL_DOMAIN("Access Control Domain"),
    @XmlEnumValue("Access Control Type")
    ACCESS_CONTROL_TYPE("Access Control Type"),
    @XmlEnumValue("Archive File")
    ARCHIVE_FILE("Archive File"),
    @XmlEnumValue("Archive Maintenance")
    ARCHIVE_MAINTENANCE("Archive Maintenance"),
    @XmlEnumValue("Column Access Control List")
    COLUMN_ACCESS_CONTROL_LIST("Column Access Control List"),
    @XmlEnumValue("Create")
    CREATE("Create"),
    @XmlEnumValue("DDL")
    DDL("DDL"),
    @XmlEnumValue("File Access Definition")
    FILE_ACCESS_DEFINITION("File Access Definition"),
    @XmlEnumValue("Import")
    IMPORT("Import"),
    @XmlEnumValue("Open Data Manager (ODM)")
    OPEN_DATA_MANAGER_ODM("Open Data Manager (ODM)"),
    @XmlEnumValue("Role")
    ROLE("Role"),
    @XmlEnumValue("Security XML")
    SECURITY_XML("Security XML");

    /**
     * Holds the same text as the XmlEnumValue annotation above each constant; changing one without
     * the other makes value() disagree with what JAXB writes.
     */
    private final String value;

    AuditObjectTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search over values(); equals is called on the constant's text, so a null argument
     * fails every match and fromValue(null) ends in IllegalArgumentException rather than
     * NullPointerException.
     */
    public static AuditObjectTypeEnum fromValue(String v) {
        for (AuditObjectTypeEnum c: AuditObjectTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
