/*
 * Maps the four XML strings of DefaultKeyScanChoice to constants with the same names, so JAXB and
 * code reading value() see identical strings.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DefaultKeyScanChoice simple type.
 */
@XmlType(name = "DefaultKeyScanChoice")
@XmlEnum
public enum DefaultKeyScanChoice {

    @XmlEnumValue("D")
    D("D"),
    @XmlEnumValue("K")
    K("K"),
    @XmlEnumValue("NULL")
    NULL("NULL"),
    @XmlEnumValue("S")
    S("S");

    private final String value;

    DefaultKeyScanChoice(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the first constant whose value equals v, so "K" gives K, while "k", a blank string
     * or null throws IllegalArgumentException carrying v.
     */
    public static DefaultKeyScanChoice fromValue(String v) {
        for (DefaultKeyScanChoice c: DefaultKeyScanChoice.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
