/*
 * Binds three XML tokens to constants. value() returns the stored token, and fromValue maps a
 * token back to its constant by linear search.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NameLabelChoice simple type.
 */
@XmlType(name = "NameLabelChoice")
@XmlEnum
public enum NameLabelChoice {

    @XmlEnumValue("L")
    L("L"),
    @XmlEnumValue("N")
    N("N"),
    @XmlEnumValue("NULL")
    NULL("NULL");

    private final String value;

    NameLabelChoice(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only exact, case-sensitive matches succeed. Any other string, including null, reaches the
     * IllegalArgumentException with the input as its message.
     */
    public static NameLabelChoice fromValue(String v) {
        for (NameLabelChoice c: NameLabelChoice.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
