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

    @XmlEnumValue("CONTINUE_ON_ERROR")
    CONTINUE_ON_ERROR("CONTINUE_ON_ERROR"),
    @XmlEnumValue("OPEN_DATA_MANAGER_ODM_MACHINE")
    OPEN_DATA_MANAGER_ODM_MACHINE("OPEN_DATA_MANAGER_ODM_MACHINE"),
    @XmlEnumValue("OPEN_DATA_MANAGER_ODM_USER_ID")
    OPEN_DATA_MANAGER_ODM_USER_ID("OPEN_DATA_MANAGER_ODM_USER_ID"),
    @XmlEnumValue("OVERWRITE")
    OVERWRITE("OVERWRITE");
    private final String value;

    AuditKeysEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static AuditKeysEnum fromValue(String v) {
        for (AuditKeysEnum c: AuditKeysEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
