package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CommandLineActionsEnum simple type.
 */
@XmlType(name = "CommandLineActionsEnum")
@XmlEnum
public enum CommandLineActionsEnum {

    // no values are known for this type yet
    ;

    private final String value;

    CommandLineActionsEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The enum has no constants, so the loop never runs and this always throws
     * IllegalArgumentException, for null too.
     */
    public static CommandLineActionsEnum fromValue(String v) {
        for (CommandLineActionsEnum c: CommandLineActionsEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
