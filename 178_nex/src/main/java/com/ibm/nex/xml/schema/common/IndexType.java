/*
 * Two index kinds, ARCHIVE and DATABASE, bound to the XML words "Archive" and "Database";
 * Index.type holds one of them.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IndexType simple type.
 */
@XmlType(name = "IndexType")
@XmlEnum
public enum IndexType {

    @XmlEnumValue("Archive")
    ARCHIVE("Archive"),
    @XmlEnumValue("Database")
    DATABASE("Database");

    private final String value;

    IndexType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is case-sensitive: "Database" yields DATABASE and "database" throws, even though
     * OptimDatabaseType accepts that lower-case word.
     */
    public static IndexType fromValue(String v) {
        for (IndexType c: IndexType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
