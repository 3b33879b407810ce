/*
 * An XML enumeration with an empty constant list, so a field of this type can only be null.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileMaintenanceOptionsEnum simple type.
 */
@XmlType(name = "FileMaintenanceOptionsEnum")
@XmlEnum
public enum FileMaintenanceOptionsEnum {

    // no values are known for this type yet
    ;

    private final String value;

    FileMaintenanceOptionsEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * values() returns an empty array here, so nothing can match and every argument ends at the
     * IllegalArgumentException, whose message is the argument itself.
     */
    public static FileMaintenanceOptionsEnum fromValue(String v) {
        for (FileMaintenanceOptionsEnum c: FileMaintenanceOptionsEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
