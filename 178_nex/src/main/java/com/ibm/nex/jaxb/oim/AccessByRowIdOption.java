/*
 * Maps each XML text of this schema simple type to one enum constant and back; fromValue searches
 * the constants in declaration order.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessByRowIdOption simple type.
 */
@XmlType(name = "AccessByRowIdOption")
@XmlEnum
public enum AccessByRowIdOption {

    @XmlEnumValue("A")
    A("A"),
    @XmlEnumValue("D")
    D("D"),
    @XmlEnumValue("N")
    N("N"),
    @XmlEnumValue("NULL")
    NULL("NULL");

    private final String value;

    AccessByRowIdOption(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static AccessByRowIdOption fromValue(String v) {
        for (AccessByRowIdOption c: AccessByRowIdOption.values()) {
            // Uses equals on the stored text, so matching is case-sensitive: "a" matches no
            // constant, while "A" returns A.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any text that matches no constant, null included, with that text as the
        // message.
        throw new IllegalArgumentException(v);
    }

}
