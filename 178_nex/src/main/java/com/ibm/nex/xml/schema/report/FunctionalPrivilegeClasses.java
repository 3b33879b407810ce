/*
 * Maps thirteen privilege class names to enum constants for JAXB binding. Each constant's
 * annotation string and constructor argument hold the same text. XML binding reads the annotation,
 * while value() and fromValue() use the stored field.
 */
package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FunctionalPrivilegeClasses simple type.
 */
@XmlType(name = "FunctionalPrivilegeClasses")
@XmlEnum
public enum FunctionalPrivilegeClasses {

    @XmlEnumValue("Action")
    ACTION("Action"),
    /**
     * Labels with spaces are matched verbatim: fromValue("Action Editor") yields ACTION_EDITOR,
     * but "ActionEditor" or "action editor" throws.
     */
    @XmlEnumValue("Action Editor")
    ACTION_EDITOR("Action Editor"),
    @XmlEnumValue("Command Line Action")
    COMMAND_LINE_ACTION("Command Line Action"),
    @XmlEnumValue("Configuration Action")
    CONFIGURATION_ACTION("Configuration Action"),
    @XmlEnumValue("Edit Definition")
    EDIT_DEFINITION("Edit Definition"),
    @XmlEnumValue("Editor Options")
    EDITOR_OPTIONS("Editor Options"),
    @XmlEnumValue("File Maintenance")
    FILE_MAINTENANCE("File Maintenance"),
    @XmlEnumValue("New Definition")
    NEW_DEFINITION("New Definition"),
    @XmlEnumValue("Options")
    OPTIONS("Options"),
    @XmlEnumValue("Security Definition")
    SECURITY_DEFINITION("Security Definition"),
    @XmlEnumValue("Security Task")
    SECURITY_TASK("Security Task"),
    @XmlEnumValue("Utility")
    UTILITY("Utility"),
    @XmlEnumValue("Utility Definition")
    UTILITY_DEFINITION("Utility Definition");

    private final String value;

    FunctionalPrivilegeClasses(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order using case-sensitive equals. A null or unknown string
     * matches nothing and raises IllegalArgumentException, with the input as its message.
     */
    public static FunctionalPrivilegeClasses fromValue(String v) {
        for (FunctionalPrivilegeClasses c: FunctionalPrivilegeClasses.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
