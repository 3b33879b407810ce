/*
 * Declares an XML enumeration type with no constants, so a field of this type can never hold a
 * value other than null.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConfigurationActionsEnum simple type.
 */
@XmlType(name = "ConfigurationActionsEnum")
@XmlEnum
public enum ConfigurationActionsEnum {

    // no values are known for this type yet
    ;

    private final String value;

    ConfigurationActionsEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * values() is empty here, so the loop never runs and every call throws
     * IllegalArgumentException carrying the input text, null included.
     */
    public static ConfigurationActionsEnum fromValue(String v) {
        for (ConfigurationActionsEnum c: ConfigurationActionsEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
