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

    @XmlEnumValue("ACCESS_CONTROL_DOMAIN")
    ACCESS_CONTROL_DOMAIN("ACCESS_CONTROL_DOMAIN"),
    @XmlEnumValue("ACCESS_CONTROL_TYPE")
    ACCESS_CONTROL_TYPE("ACCESS_CONTROL_TYPE"),
    @XmlEnumValue("ARCHIVE_FILE")
    ARCHIVE_FILE("ARCHIVE_FILE"),
    @XmlEnumValue("ARCHIVE_MAINTENANCE")
    ARCHIVE_MAINTENANCE("ARCHIVE_MAINTENANCE"),
    @XmlEnumValue("COLUMN_ACCESS_CONTROL_LIST")
    COLUMN_ACCESS_CONTROL_LIST("COLUMN_ACCESS_CONTROL_LIST"),
    @XmlEnumValue("CREATE")
    CREATE("CREATE"),
    @XmlEnumValue("DDL")
    DDL("DDL"),
    @XmlEnumValue("FILE_ACCESS_DEFINITION")
    FILE_ACCESS_DEFINITION("FILE_ACCESS_DEFINITION"),
    @XmlEnumValue("IMPORT")
    IMPORT("IMPORT"),
    @XmlEnumValue("OPEN_DATA_MANAGER_ODM")
    OPEN_DATA_MANAGER_ODM("OPEN_DATA_MANAGER_ODM"),
    @XmlEnumValue("ROLE")
    ROLE("ROLE"),
    @XmlEnumValue("SECURITY_XML")
    SECURITY_XML("SECURITY_XML");
    private final String value;

    AuditObjectTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static AuditObjectTypeEnum fromValue(String v) {
        for (AuditObjectTypeEnum c: AuditObjectTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
