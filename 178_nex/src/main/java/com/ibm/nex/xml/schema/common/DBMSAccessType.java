/*
 * Binds the XML simple type DBMSAccessType to one constant whose XML text is "Cursor Scan";
 * value() and fromValue convert between the constant and that text.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DBMSAccessType simple type.
 */
@XmlType(name = "DBMSAccessType")
@XmlEnum
public enum DBMSAccessType {

    @XmlEnumValue("Cursor Scan")
    CURSOR_SCAN("Cursor Scan");

    private final String value;

    DBMSAccessType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact string "Cursor Scan" succeeds, while "CURSOR_SCAN", text with extra spaces,
     * or null all reach the throw.
     */
    public static DBMSAccessType fromValue(String v) {
        for (DBMSAccessType c: DBMSAccessType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
