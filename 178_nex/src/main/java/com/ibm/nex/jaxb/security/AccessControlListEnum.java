package com.ibm.nex.jaxb.security;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessControlListEnum simple type.
 */
@XmlType(name = "AccessControlListEnum")
@XmlEnum
public enum AccessControlListEnum {

    // no values are known for this type yet
    ;

    /**
     * There are no constants, so no instance ever holds a value.
     */
    private final String value;

    AccessControlListEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * values() is empty here, so every input, null included, ends in IllegalArgumentException.
     */
    public static AccessControlListEnum fromValue(String v) {
        for (AccessControlListEnum c: AccessControlListEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
